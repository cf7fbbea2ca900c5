/*
 * Checks the three tabs of an adenda's detail screen. Each one is reached through adenda, which
 * goes from the home carousel to the first adenda of H-1001 and then selects a tab by position: 0
 * is the account statement, 1 the digital contract and 2 the payment history. The two document
 * tabs share verYCompartir, which requests the PDF, checks the viewer URL, shares it through
 * compartir and reads the saved copy with descargado. The history test reads the instalment rows
 * and the receipt intent recorded by Robolectric.
 */
package pe.com.symerix.campofe.ui.view.menu.contrato.adendas

import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import pe.com.symerix.campofe.R
import pe.com.symerix.campofe.pulsar
import pe.com.symerix.campofe.Servidores
import pe.com.symerix.campofe.destino
import pe.com.symerix.campofe.esperar
import pe.com.symerix.campofe.iniciarSesion
import pe.com.symerix.campofe.nuevoInicio
import pe.com.symerix.campofe.textos
import pe.com.symerix.campofe.ui.view.menu.MenuPrincipalActivity
import pe.com.symerix.campofe.ui.view.menu.contrato.AdendasFragment
import pe.com.symerix.campofe.ui.view.menu.inicio.compartir
import pe.com.symerix.campofe.ui.view.menu.inicio.descargado
import pe.com.symerix.campofe.ui.view.menu.inicio.elegirPestana
import pe.com.symerix.campofe.fila
import pe.com.symerix.campofe.ui.view.menu.inicio.pagina
import pe.com.symerix.campofe.ui.view.menu.inicio.verContrato

@RunWith(AndroidJUnit4::class)
class DetalleAdendaFragmentTest {

    @Before
    fun inicio() = nuevoInicio()

    /** Home → H-1001 → Adendas → H-1001-0, on the tab at this position. */
    private fun adenda(activity: MenuPrincipalActivity, pestana: Int) {
        verContrato(activity, 0)
        elegirPestana(activity, 1)
        // Row 0 of rv_adendas is the adenda opened here, and its number H-1001-0 appears in every
        // expected value below.
        pulsar(fila(pagina(activity, AdendasFragment::class.java).findViewById<RecyclerView>(R.id.rv_adendas)!!, 0), R.id.btn_detalle_adenda)
        esperar { destino(activity, R.id.nav_host_fragment) == R.id.detalleAdendaFragment }
        elegirPestana(activity, pestana)
    }

    /** Asks for the document, checks the viewer loads it from the server, shares it and returns the saved file's text. */
    private fun verYCompartir(activity: MenuPrincipalActivity, pagina: View, ruta: String): String {
        // The share button is hidden before the request, as the statement test checks, so waiting
        // for it to show marks the point where the viewer URL can be read.
        pagina.findViewById<View>(R.id.btn_descarga_estado)!!.performClick()
        esperar { pagina.findViewById<View>(R.id.btn_compartir)!!.isShown }
        assertEquals("https://docs.google.com/gview?embedded=true&url=${Servidores.backend.url}/archivos/$ruta",
            shadowOf(pagina.findViewById<WebView>(R.id.wv_contenido)!!).lastLoadedUrl)
        compartir(activity, pagina.findViewById<View>(R.id.btn_compartir)!!)
        // The saved copy is named after the adenda number, not the server file name, so both
        // document tabs read H-1001-0.pdf.
        return descargado(activity, "H-1001-0.pdf")
    }

    @Test
    fun accountStatementIsShownAndShared() {
        iniciarSesion().use { scenario ->
            scenario.onActivity { activity ->
                adenda(activity, 0)
                val estado = pagina(activity, EstadoCuentaFragment::class.java)
                assertEquals("Estado de Cuenta de la Adenda\nH-1001-0", estado.findViewById<TextView>(R.id.lbl_texto)!!.text.toString())
                assertFalse(estado.findViewById<View>(R.id.btn_compartir)!!.isShown)
                // The server document name found inside the saved file ties the local copy to the
                // statement that was requested.
                assertTrue(verYCompartir(activity, estado, "estadocuenta/EC-H-1001-0.pdf").contains("Documento EC-H-1001-0.pdf"))
            }
        }
    }

    @Test
    fun digitalContractIsShownAndShared() {
        iniciarSesion().use { scenario ->
            scenario.onActivity { activity ->
                adenda(activity, 1)
                val contrato = pagina(activity, ContratoDocumentoFragment::class.java)
                assertEquals("Genera Contrato Digital\nH-1001-0", contrato.findViewById<TextView>(R.id.lbl_texto)!!.text.toString())
                assertTrue(verYCompartir(activity, contrato, "contratos/CD-H-1001-0.pdf").contains("Documento CD-H-1001-0.pdf"))
            }
        }
    }

    @Test
    fun paymentHistoryListsTheCuotasAndOpensAReceipt() {
        iniciarSesion().use { scenario ->
            scenario.onActivity { activity ->
                adenda(activity, 2)
                val cuotas = pagina(activity, HistorialPagosFragment::class.java).findViewById<RecyclerView>(R.id.rv_adenda_cuotas)!!
                // The adapter has six rows although the instalments are numbered 1 to 5, because
                // row 0 yields no text at all.
                assertEquals(6, cuotas.adapter!!.itemCount)
                assertEquals(emptyList<String>(), textos(fila(cuotas, 0)))
                val pagada = fila(cuotas, 1)
                // Text 1 of each row is a due date, so it is left out of the list comparison and
                // checked only by its prefix: Venció on a paid instalment, Vence on a pending one.
                assertEquals(listOf("Cuota N° 1", "S/ 350.00", "Pagado", "Descargar recibo"), textos(pagada).filterIndexed { i, _ -> i != 1 })
                assertTrue(textos(pagada)[1].startsWith("Venció "))
                val pendiente = textos(fila(cuotas, 5))
                assertEquals(listOf("Cuota N° 5", "S/ 350.00", "Pendiente"), pendiente.filterIndexed { i, _ -> i != 1 })
                assertTrue(pendiente[1].startsWith("Vence "))

                // The receipt opens as an ACTION_VIEW on the backend's boletas file for adenda
                // H-1001-0, instalment 1, which Robolectric records instead of launching.
                pulsar(fila(cuotas, 1), R.id.btn_descargar_recibo)
                val recibo = shadowOf(activity).nextStartedActivity
                assertEquals(Intent.ACTION_VIEW, recibo.action)
                assertEquals("${Servidores.backend.url}/archivos/boletas/BO-H-1001-0-1.pdf", recibo.dataString)
            }
        }
    }
}
