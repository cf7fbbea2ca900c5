/*
 * Drives the direct-debit affiliation screen end to end, reaching it either from the Perfil tab's
 * option list or from a contract card on the home screen. Each flow fills the holder's details
 * with llenarTitular and picks a charge type. It then either sends through enviar, which ticks the
 * authorisation and answers both dialogs, or stops at the send button to check validation. The
 * card tests build the expiry month and year from the clock when the test instance is created, so
 * the accepted and rejected dates move with the current date.
 */
package pe.com.symerix.campofe.ui.view.menu.contrato

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import pe.com.symerix.campofe.R
import pe.com.symerix.campofe.pulsar
import pe.com.symerix.campofe.destino
import pe.com.symerix.campofe.dialogo
import pe.com.symerix.campofe.elegir
import pe.com.symerix.campofe.enPestana
import pe.com.symerix.campofe.error
import pe.com.symerix.campofe.escribir
import pe.com.symerix.campofe.esperar
import pe.com.symerix.campofe.fila
import pe.com.symerix.campofe.iniciarSesion
import pe.com.symerix.campofe.nuevoInicio
import pe.com.symerix.campofe.pulsar
import pe.com.symerix.campofe.pulsarFila
import pe.com.symerix.campofe.texto
import pe.com.symerix.campofe.textos

/**
 * AndroidJUnit4 runs these tests under Robolectric, whose shadows are imported above, and the
 * qualifiers on the next annotation give every test a screen 360dp wide and 800dp tall.
 */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w360dp-h800dp")
class CargoCuentaFragmentTest {

    /**
     * The current calendar year is read once when JUnit creates the test instance, and the card
     * expiry years passed to tarjeta come from it.
     */
    private val agno = Calendar.getInstance().get(Calendar.YEAR)
    /**
     * Calendar.MONTH counts from 0, so one is added to get a month from 1 to 12. In March MONTH is
     * 2 and mes is 3, which "%02d" later turns into "03" for the month picker.
     */
    private val mes = Calendar.getInstance().get(Calendar.MONTH) + 1

    @Before
    fun inicio() = nuevoInicio()

    /** N-1002 already has a direct debit, so only H-1001 is offered; once affiliated, none is. */
    @Test
    fun affiliatesAContractToABankAccountFromThePerfilTab() {
        // enPestana opens the app on the Perfil tab, and use closes the returned scenario when the
        // block ends, even if an assertion throws.
        enPestana(R.id.nav_perfil, R.id.perfilFragment).use { scenario ->
            scenario.onActivity { activity ->
                pulsarFila(activity.findViewById<RecyclerView>(R.id.rv_opciones)!!, activity.getString(R.string.nav_cargo_cuenta))
                // From the Perfil option the flow lands first on the contract picker, not the
                // form, so the wait targets cargoCuentaContratoAplicaFragment.
                esperar { destino(activity, R.id.nav_host_fragment) == R.id.cargoCuentaContratoAplicaFragment }
                // Waiting for the picker's prompt text keeps the row tap from running before the
                // picker has set its message.
                esperar { texto(activity, R.id.lbl_mensaje) == "Seleccione contrato a afiliar" }
                pulsarFila(activity.findViewById<RecyclerView>(R.id.rv_contratos)!!, "H-1001")
                esperar { destino(activity, R.id.nav_host_fragment) == R.id.cargoCuentaFragment }
                // The form carries the contract number chosen in the picker.
                assertEquals("H-1001", texto(activity, R.id.lbl_contrato))
                llenarTitular(activity)
                // Choosing the bank-account charge type is what shows v_cargo_automatico, so the
                // bank fields are filled only after that section is shown.
                elegir(activity, R.id.txt_tipocargo, "CARGO EN CUENTA BANCARIA")
                esperar { activity.findViewById<View>(R.id.v_cargo_automatico)!!.isShown }
                elegir(activity, R.id.txt_banco, "BANCO DE CREDITO DEL PERU")
                elegir(activity, R.id.txt_tipo_cuenta, "AHORROS")
                escribir(activity, R.id.txt_numero_cuenta, "19412345678901")
                enviar(activity)
                // After a successful send the app returns to the picker. H-1001 is now affiliated
                // and N-1002 already was, so the test ends on the empty-list message.
                esperar { destino(activity, R.id.nav_host_fragment) == R.id.cargoCuentaContratoAplicaFragment }
                esperar { texto(activity, R.id.lbl_mensaje) == "Por el momento, no cuenta con contratos disponibles para afiliación" }
            }
        }
    }

    @Test
    fun affiliatesAContractToACreditCardFromTheContractCard() {
        // iniciarSesion without arguments logs in the client whose home carousel holds H-1001.
        iniciarSesion().use { scenario ->
            scenario.onActivity { activity ->
                esperar { destino(activity, R.id.nav_host_fragment) == R.id.inicioFragment }
                // The card's own btn_cargo_cuenta skips the picker and opens the form for that
                // contract directly.
                fila(activity.findViewById<RecyclerView>(R.id.rv_contratos)!!, "H-1001").findViewById<View>(R.id.btn_cargo_cuenta)!!.performClick()
                esperar { destino(activity, R.id.nav_host_fragment) == R.id.cargoCuentaFragment }
                llenarTitular(activity)
                // The expiry is the current month of next year, which the current-month rule
                // accepts. In March of year Y the picker gets "03" and Y+1.
                tarjeta(activity, "%02d".format(mes), (agno + 1).toString())
                enviar(activity)
                // A send started from the card returns to the home screen rather than to the
                // contract picker.
                esperar { destino(activity, R.id.nav_host_fragment) == R.id.inicioFragment }
            }
        }
    }

    /** A card may not expire in the current month or earlier. */
    @Test
    fun cardExpiringThisMonthIsRejected() {
        iniciarSesion().use { scenario ->
            scenario.onActivity { activity ->
                esperar { destino(activity, R.id.nav_host_fragment) == R.id.inicioFragment }
                fila(activity.findViewById<RecyclerView>(R.id.rv_contratos)!!, "H-1001").findViewById<View>(R.id.btn_cargo_cuenta)!!.performClick()
                esperar { destino(activity, R.id.nav_host_fragment) == R.id.cargoCuentaFragment }
                llenarTitular(activity)
                // The same month and year as today is exactly the boundary the rule rejects. In
                // March of year Y the pair is "03" and Y.
                tarjeta(activity, "%02d".format(mes), agno.toString())
                // The steps are taken by hand instead of through enviar, because enviar waits for
                // a confirmation dialog that must not appear here.
                pulsar(activity, R.id.ckb_cargo_cuenta)
                pulsar(activity, R.id.btn_enviar_solicitud)
                // The rejection shows up as the R.string.error text on the expiry month field.
                assertEquals(activity.getString(R.string.error), error(activity, R.id.txt_mes_vence))
                // No dialog still on screen among those Robolectric recorded may carry the
                // confirmation text, so validation stopped the send before the confirmation step.
                assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing && "Se enviará la confirmación" in textos(it.window!!.decorView).joinToString() })
                // The send button stays enabled, so the user can correct the date and send again.
                assertTrue(activity.findViewById<View>(R.id.btn_enviar_solicitud)!!.isEnabled)
            }
        }
    }

    /**
     * Fills every holder field and the currency with constant values. Both flows call it before
     * choosing a charge type, and the mail typed here, upper-cased, is the one enviar expects in
     * its confirmation dialog.
     */
    private fun llenarTitular(activity: Activity) {
        escribir(activity, R.id.txt_nombre_titular_cuenta, "juan carlos")
        escribir(activity, R.id.txt_apepaterno_titular_cuenta, "perez")
        escribir(activity, R.id.txt_apematerno_titular_cuenta, "gomez")
        escribir(activity, R.id.txt_documento_titular_cuenta, "45678912")
        escribir(activity, R.id.txt_direccion_titular_cuenta, "av. los pinos 123")
        escribir(activity, R.id.txt_correo_titular_cuenta, "juan.perez@correo.example")
        escribir(activity, R.id.txt_telefono1_titular_cuenta, "014567890")
        escribir(activity, R.id.txt_telefono2_titular_cuenta, "987654321")
        elegir(activity, R.id.txt_moneda, "SOLES (S/)")
    }

    /**
     * Selects the credit-card charge type, waits for its section to show, then fills brand, number
     * and the given expiry. The parameters shadow the class fields of the same names, so each
     * caller passes the month and year it means to test.
     */
    private fun tarjeta(activity: Activity, mes: String, agno: String) {
        elegir(activity, R.id.txt_tipocargo, "CARGO EN TARJETA DE CREDITO")
        esperar { activity.findViewById<View>(R.id.v_tarjeta_credito)!!.isShown }
        elegir(activity, R.id.txt_marca_tarjeta, "VISA")
        escribir(activity, R.id.txt_numero_tarjeta, "4111111111111111")
        elegir(activity, R.id.txt_mes_vence, mes)
        elegir(activity, R.id.txt_agno_vence, agno)
    }

    /** Ticks the authorisation, sends, confirms and accepts the server's answer. */
    private fun enviar(activity: Activity) {
        pulsar(activity, R.id.ckb_cargo_cuenta)
        pulsar(activity, R.id.btn_enviar_solicitud)
        // The confirmation dialog quotes the mail that llenarTitular typed, in upper case, so
        // changing that value means changing this text too.
        pulsar(dialogo("Se enviará la confirmación al correo JUAN.PEREZ@CORREO.EXAMPLE"))
        // The second dialog carries the server's acceptance, and callers check the destination
        // only after it has been pressed.
        pulsar(dialogo("Su solicitud de afiliación fue registrada"))
    }
}
