/*
 * Tests the guest payment-link screen for initial instalments: consult a document, open its debt
 * list, then generate, open and share a link that a later visit shows again. Each test starts
 * fresh through nuevoInicio, reaches the screen through the private comoInvitado, fills the form
 * with consultar and opens the link dialog with pagoLink. Going by the assertions, document
 * 48888888 has debts and 45678912 has none.
 */
package pe.com.symerix.campofe.ui.view.invitado.pagolink

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import pe.com.symerix.campofe.R
import pe.com.symerix.campofe.actividad
import pe.com.symerix.campofe.destino
import pe.com.symerix.campofe.dialogo
import pe.com.symerix.campofe.escribir
import pe.com.symerix.campofe.esperar
import pe.com.symerix.campofe.mes
import pe.com.symerix.campofe.nuevoInicio
import pe.com.symerix.campofe.pulsar
import pe.com.symerix.campofe.texto
import pe.com.symerix.campofe.textos
import pe.com.symerix.campofe.ui.view.PrincipalActivity

@RunWith(AndroidJUnit4::class)
class CuoiPagoLinkFragmentTest {

    @Before
    fun inicio() = nuevoInicio()

    /**
     * The current destination of the main navigation host, or null when there is none.
     */
    private fun pantalla(activity: PrincipalActivity) = destino(activity, R.id.nav_host_fragment_content_main)

    /** From the login screen, the guest card, then the card "Pago de cuota inicial por link". */
    private fun comoInvitado(prueba: (PrincipalActivity) -> Unit) = ActivityScenario.launch(PrincipalActivity::class.java).use { scenario ->
        val activity = scenario.actividad()
        esperar { pantalla(activity) == R.id.loginFragment }
        pulsar(activity, R.id.btn_invitado)
        esperar { pantalla(activity) == R.id.opcionesInvitadoFragment }
        val opciones = activity.findViewById<RecyclerView>(R.id.rv_opciones)!!
        // Waits until the first card is laid out.
        esperar { opciones.findViewHolderForAdapterPosition(0) != null }
        val tarjeta = opciones.findViewHolderForAdapterPosition(0)!!.itemView
        // The card is taken by position and its title is checked, so a reordered guest menu fails
        // here.
        assertEquals("Pago de cuota inicial por link", tarjeta.findViewById<TextView>(R.id.lbl_titulo)!!.text.toString())
        // A bare click with no idle; consultar's first wait runs the looper.
        tarjeta.performClick()
        // The test body runs before use closes the scenario.
        prueba(activity)
    }

    /** Fills the document (DNI comes chosen), accepts the terms when told and consults. */
    private fun consultar(activity: PrincipalActivity, numero: String, acepta: Boolean = true) {
        esperar { pantalla(activity) == R.id.cuoiPagoLinkFragment }
        // Waits until the type field is filled, as the login helper does.
        esperar { activity.findViewById<TextInputLayout>(R.id.txt_tipo_documento)!!.editText!!.text.isNotEmpty() }
        escribir(activity, R.id.txt_num_documento, numero)
        // Toggles the switch only when its state differs from acepta, so the call works from
        // either starting state.
        if (acepta != activity.findViewById<SwitchMaterial>(R.id.sw_terminos_condiciones)!!.isChecked) pulsar(activity, R.id.sw_terminos_condiciones)
        pulsar(activity, R.id.btn_consultar)
    }

    /** Taps "Pago Link" on the oldest month and returns the link dialog. */
    private fun pagoLink(activity: PrincipalActivity) = mes(activity, 0).findViewById<Button>(R.id.btn_pagar)!!.let { boton ->
        assertEquals("Pago Link", boton.text.toString())
        // The link dialog is a destination of the navigation graph, so its arrival is awaited like
        // a screen.
        boton.performClick()
        esperar { pantalla(activity) == R.id.linkPagoDialog }
        // The most recently created dialog, taken once the destination shows.
        ShadowDialog.getLatestDialog()
    }

    /**
     * Generates a link for the first month of document 48888888, checks that opening and sharing
     * use the same link, then consults again.
     */
    @Test
    fun generatesAPaymentLinkAndShowsItAgainOnTheNextVisit() {
        comoInvitado { activity ->
            consultar(activity, "48888888")
            // Consulting a document with debts opens the debt list.
            esperar { pantalla(activity) == R.id.cuoiPagoLinkDeudaFragment }
            val dialogo = pagoLink(activity)
            // Opening the link starts an ACTION_VIEW intent whose data is the link; the next line
            // takes it off the recorded queue.
            dialogo.findViewById<View>(R.id.v_abrir_link)!!.performClick()
            val abrir = shadowOf(activity).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, abrir.action)
            val link = abrir.dataString!!
            // The dialog's information text names the same link and the CUOI order.
            assertTrue(dialogo.texto(R.id.lbl_informacion_transaccion).let { it.contains(link) && it.contains("pedido CUOI") })
            // The amount is shown with a leading dollar sign.
            assertTrue(dialogo.texto(R.id.lbl_monto).startsWith("$"))
            dialogo.findViewById<View>(R.id.v_compartir_link)!!.performClick()
            // Sharing starts a chooser, and the actual share intent sits inside it as
            // EXTRA_INTENT.
            val compartir = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            assertEquals(Intent.ACTION_SEND, compartir.action)
            // The shared text is exactly the opened link.
            assertEquals(link, compartir.getStringExtra(Intent.EXTRA_TEXT))

            // Cancelling the dialog returns to the debt list.
            dialogo.cancel()
            esperar { pantalla(activity) == R.id.cuoiPagoLinkDeudaFragment }
            // Back returns to the consult form, which is filled in and sent again.
            activity.onBackPressedDispatcher.onBackPressed()
            consultar(activity, "48888888")
            esperar { pantalla(activity) == R.id.cuoiPagoLinkDeudaFragment }
            val otraVez = pagoLink(activity).texto(R.id.lbl_informacion_transaccion)
            // The second visit finds the link made earlier, since the backend keeps it until the
            // next nuevoInicio, and the message ends with that same link.
            assertTrue(otraVez, otraVez.startsWith("Ya tiene un link de pago") && otraVez.endsWith(link))
        }
    }

    /**
     * Document 45678912 has no initial instalments.
     */
    @Test
    fun showsNoDebtsForADocumentWithoutInitialInstalments() {
        comoInvitado { activity ->
            consultar(activity, "45678912")
            esperar { pantalla(activity) == R.id.cuoiPagoLinkDeudaFragment }
            // Waits for the no-results view rather than for the list.
            esperar { activity.findViewById<View>(R.id.v_sin_resultados)!!.isShown }
            // The no-debts message is the view's only visible text.
            assertEquals(listOf(activity.getString(R.string.sin_deudas_cuoi)), textos(activity.findViewById<View>(R.id.v_sin_resultados)!!))
            // No adapter was ever set on the list.
            assertNull(activity.findViewById<RecyclerView>(R.id.rv_deuda)!!.adapter)
        }
    }

    /**
     * With the terms switch off, the consult is refused.
     */
    @Test
    fun asksToAcceptTheTermsBeforeConsulting() {
        comoInvitado { activity ->
            consultar(activity, "48888888", acepta = false)
            // Waits for the dialog with the terms message; the test fails if it does not show
            // within 15 s.
            dialogo("Para poder continuar debe leer y aceptar los Términos y Condiciones de Pago.")
            // The form is still the destination, so the consult did not go ahead.
            assertEquals(R.id.cuoiPagoLinkFragment, pantalla(activity))
            // The button stays enabled, so the consult can be tried again after accepting.
            assertTrue(activity.findViewById<View>(R.id.btn_consultar)!!.isEnabled)
        }
    }
}
