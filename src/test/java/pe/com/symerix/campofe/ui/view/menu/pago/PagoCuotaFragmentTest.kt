/*
 * Walks the monthly-fee payment flow of a signed-in user. enDeudas logs in, opens the Pago tab,
 * checks the agreement page the WebView loaded, accepts the terms and reaches the debt list, then
 * runs the test body. seleccionar picks months, which must be taken oldest first. The pay-all
 * button starts a card-payment screen for result, and pagarConTarjeta finds that request, runs the
 * card activity under Robolectric, pays or backs out, and hands the result back to the app.
 * Servidores.gateway.approve decides the fake gateway's answer, and the tests check the receipt,
 * denial, cancel and ten-minute timeout outcomes.
 */
package pe.com.symerix.campofe.ui.view.menu.pago

import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.android.material.card.MaterialCardView
import com.selrinix.selrinix_pw_sdk.model.data.ConfigRequest
import com.selrinix.selrinix_pw_sdk.ui.ContainerActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import pe.com.symerix.campofe.R
import pe.com.symerix.campofe.Servidores
import pe.com.symerix.campofe.actividad
import pe.com.symerix.campofe.destino
import pe.com.symerix.campofe.dialogo
import pe.com.symerix.campofe.esperar
import pe.com.symerix.campofe.iniciarSesion
import pe.com.symerix.campofe.mes
import pe.com.symerix.campofe.network.host
import pe.com.symerix.campofe.nuevoInicio
import pe.com.symerix.campofe.pulsar
import pe.com.symerix.campofe.texto
import pe.com.symerix.campofe.textos
import pe.com.symerix.campofe.ui.view.menu.MenuPrincipalActivity

@RunWith(AndroidJUnit4::class)
class PagoCuotaFragmentTest {

    @Before
    fun inicio() = nuevoInicio()

    /** Logs in, opens the Pago tab, accepts the terms and continues to the debt list, its notice accepted. */
    private fun enDeudas(prueba: (MenuPrincipalActivity) -> Unit) = iniciarSesion().use { scenario ->
        val activity = scenario.actividad()
        esperar { destino(activity, R.id.nav_host_fragment) == R.id.inicioFragment }
        pulsar(activity, R.id.nav_pago)
        esperar { destino(activity, R.id.nav_host_fragment) == R.id.pagoFragment }
        // The agreement page must have been the last URL the WebView loaded before the terms are
        // accepted.
        assertEquals(host("https://portal.example//legal/acuerdo?num_acuerdo=12&flg_alternativo=NO"),
            shadowOf(activity.findViewById<WebView>(R.id.wv_contenido)!!).lastLoadedUrl)
        // Turning on acceptance brings up the terms dialog, which is confirmed before Continuar
        // leads to the debt list.
        pulsar(activity, R.id.sw_acepta)
        pulsar(dialogo(activity.getString(R.string.terminos_condiciones)))
        pulsar(activity, R.id.btn_continuar)
        esperar { destino(activity, R.id.nav_host_fragment) == R.id.pagoCuotaFragment }
        // The debt list opens with a notice, which is dismissed before the test body runs.
        pulsar(dialogo("Lista los pagos disponibles"))
        prueba(activity)
    }

    private fun seleccionar(activity: MenuPrincipalActivity, posicion: Int) {
        mes(activity, posicion).findViewById<View>(R.id.btn_pagar)!!.performClick()
        // Idling runs what the tap posted, so the selection state and the totals are current when
        // the caller reads them.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun etiqueta(vista: View, id: Int) = vista.findViewById<TextView>(id)!!.text.toString()

    /** Opens the card screen the app started, pays there and hands its answer back; returns the order number. */
    private fun pagarConTarjeta(activity: MenuPrincipalActivity, pagar: Boolean = true): String {
        // the started activities recorded since the app's start (the login's too) come first
        var encontrado: Intent? = null
        esperar {
            // Started requests are drained oldest first, and those without the RESQUEST extra are
            // discarded. The break leaves the loop when the queue is empty, so the wait can retry
            // once the app has started the card screen.
            while (encontrado == null) encontrado = (shadowOf(activity).nextStartedActivityForResult ?: break).intent.takeIf { it.hasExtra("RESQUEST") }
            encontrado != null
        }
        val pedido = encontrado!!
        // The card activity is built from the exact intent the app sent, so it receives the same
        // ConfigRequest extra.
        Robolectric.buildActivity(ContainerActivity::class.java, pedido).setup().use { controlador ->
            val pago = controlador.get()
            // With pagar false, the card screen is left through Back without entering a card.
            if (pagar) {
                esperar { pago.findViewById<View>(R.id.btPay) != null }
                pago.findViewById<EditText>(R.id.etCardNum)!!.setText("4111111111111111")
                pago.findViewById<EditText>(R.id.etExpiryDate)!!.setText("12/30")
                pago.findViewById<EditText>(R.id.etCVV)!!.setText("123")
                pulsar(pago, R.id.btPay)
            } else pago.onBackPressedDispatcher.onBackPressed()
            esperar { pago.isFinishing }
            // The card screen's result code and intent are delivered to the app as the answer to
            // its request.
            shadowOf(activity).receiveResult(pedido, shadowOf(pago).resultCode, shadowOf(pago).resultIntent)
        }
        // The request's transactionId is the order number that the receipt and the denial message
        // must show.
        return (pedido.getSerializableExtra("RESQUEST") as ConfigRequest).transactionId
    }

    @Test
    fun paysTheTwoOldestMonthsWhenTheGatewayApproves() {
        Servidores.gateway.approve = true
        enDeudas { activity ->
            val rv = activity.findViewById<RecyclerView>(R.id.rv_deuda)!!
            val meses = (0 until rv.adapter!!.itemCount).map { etiqueta(mes(activity, it), R.id.lbl_mes) }
            // Each total label loses its S/ prefix before parsing, so S/120.50 becomes 120.5. The
            // sum of the first two months must match the combined total formatted with two
            // decimals.
            val total = (0..1).sumOf { etiqueta(mes(activity, it), R.id.lbl_total).removePrefix("S/").toDouble() }
            val contratos = mes(activity, 0).findViewById<RecyclerView>(R.id.rv_deuda_contrato)!!
            esperar { contratos.findViewHolderForAdapterPosition(0) != null }
            // Tapping the first contract row of the oldest month opens its detail dialog, which is
            // dismissed before selecting.
            contratos.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            pulsar(dialogo("Detalle Contrato: H-1001-0"))
            seleccionar(activity, 0)
            seleccionar(activity, 1)
            assertEquals(String.format("S/%.2f", total), etiqueta(activity.window.decorView, R.id.lbl_total_total))
            pulsar(activity, R.id.btn_pagar_todo)
            val pedido = pagarConTarjeta(activity)

            val comprobante = dialogo("Comprobante de Pago Generado")
            assertTrue(comprobante.texto(R.id.lbl_informacion_transaccion).contains(pedido))
            // Clearing earlier started activities makes the next one read the receipt viewer.
            shadowOf(activity).clearNextStartedActivities()
            comprobante.findViewById<View>(R.id.imv_ver_p)!!.performClick()
            // The view icon opens the PDF receipt named after the order number.
            assertEquals("https://portal.example//comprobantes/CP-$pedido.pdf", shadowOf(activity).nextStartedActivity.dataString)
            comprobante.findViewById<View>(R.id.imv_sendmail_p)!!.performClick()
            esperar { shadowOf(activity).peekNextStartedActivity() != null }
            // The mail icon starts a chooser, and the wrapped share intent carries the PDF as a
            // stream.
            val compartir = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            assertEquals("application/pdf", compartir.type)
            assertTrue(compartir.hasExtra(Intent.EXTRA_STREAM))

            pulsar(comprobante) // Continuar Pagando
            pulsar(dialogo("Lista los pagos disponibles"))
            // Continuing reloads the list without the two paid months, and the remaining months
            // keep their order.
            esperar { rv.adapter!!.itemCount == meses.size - 2 }
            assertEquals(meses.drop(2), (0 until rv.adapter!!.itemCount).map { etiqueta(mes(activity, it), R.id.lbl_mes) })
        }
    }

    @Test
    fun showsTheDenialWhenTheGatewayDenies() {
        enDeudas { activity ->
            seleccionar(activity, 0)
            pulsar(activity, R.id.btn_pagar_todo)
            val pedido = pagarConTarjeta(activity)
            // the order number comes back from /pasarelapago/pago/rechazadounificado
            val denegado = dialogo("Transacción Denegada")
            // The denial message holds the reason and the same order number the card screen
            // received.
            assertTrue(denegado.texto(android.R.id.message).contains("Motivo: Operación denegada\nNúmero de Pedido: $pedido\n"))
            pulsar(denegado)
            // Confirming the denial goes back to the terms screen.
            esperar { destino(activity, R.id.nav_host_fragment) == R.id.pagoFragment }
        }
    }

    @Test
    fun warnsAndGoesBackWhenTheCardScreenIsLeftWithoutPaying() {
        enDeudas { activity ->
            seleccionar(activity, 0)
            pulsar(activity, R.id.btn_pagar_todo)
            pagarConTarjeta(activity, pagar = false)
            pulsar(dialogo("Error en la operación"))
            esperar { destino(activity, R.id.nav_host_fragment) == R.id.pagoFragment }
            // the terms accepted before are not asked again
            assertTrue(activity.findViewById<SwitchCompat>(R.id.sw_acepta)!!.isChecked)
            val terminos = activity.getString(R.string.terminos_condiciones)
            // No showing dialog may contain the terms title.
            assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing && terminos in textos(it.window!!.decorView) })
        }
    }

    @Test
    fun refusesASelectionThatSkipsTheOldestMonth() {
        enDeudas { activity ->
            seleccionar(activity, 1)
            pulsar(dialogo("Para selecccionar una deuda primero debe iniciar con las más antiguas."))
            assertFalse(activity.findViewById<View>(R.id.v_pago_total)!!.isShown)
            seleccionar(activity, 0)
            seleccionar(activity, 1)
            // With both months selected, deselecting the oldest is refused, so both cards stay
            // checked.
            seleccionar(activity, 0)
            pulsar(dialogo("Para deseleccionar una deuda primero debe deseleccionar las deudas más recientes."))
            assertTrue((mes(activity, 0) as MaterialCardView).isChecked)
            assertTrue((mes(activity, 1) as MaterialCardView).isChecked)
        }
    }

    @Test
    fun leavesTheDebtListWhenTheTenMinutesRunOut() {
        enDeudas { activity ->
            val tiempo = activity.findViewById<TextView>(R.id.lbl_tiempo)!!
            // The countdown starts green, is yellow after six minutes, and after ten minutes shows
            // the expiry text and a dialog.
            assertTrue(tiempo.text.startsWith("Tiempo restante "))
            assertEquals(ContextCompat.getColor(activity, R.color.verde_campofe), tiempo.currentTextColor)
            // idleFor advances the main looper's clock, running the countdown's delayed work for
            // that span without real waiting.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(6))
            assertEquals(ContextCompat.getColor(activity, R.color.amarillo_campofe), tiempo.currentTextColor)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(4))
            val aviso = dialogo("El tiempo a terminado")
            assertEquals("Se terminó el tiempo", tiempo.text.toString())
            pulsar(aviso)
            esperar { destino(activity, R.id.nav_host_fragment) == R.id.pagoFragment }
        }
    }
}
