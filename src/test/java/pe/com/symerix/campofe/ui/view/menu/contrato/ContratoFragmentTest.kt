/*
 * Walks the contract screen opened from the first home card. It checks the detail tab's option
 * cards, the beneficiaries screen, the burial certificate viewer, and the Adendas tab leading to
 * an adenda's own screen. atras returns to the contract screen between steps, and pagina is called
 * again after each return instead of reusing the earlier view, since it only accepts the page
 * instance that is resumed.
 */
package pe.com.symerix.campofe.ui.view.menu.contrato

import android.view.View
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import pe.com.symerix.campofe.R
import pe.com.symerix.campofe.dialogo
import pe.com.symerix.campofe.pulsar
import pe.com.symerix.campofe.Servidores
import pe.com.symerix.campofe.destino
import pe.com.symerix.campofe.esperar
import pe.com.symerix.campofe.iniciarSesion
import pe.com.symerix.campofe.nuevoInicio
import pe.com.symerix.campofe.textos
import pe.com.symerix.campofe.ui.view.menu.inicio.atras
import pe.com.symerix.campofe.ui.view.menu.inicio.elegirPestana
import pe.com.symerix.campofe.fila
import pe.com.symerix.campofe.ui.view.menu.inicio.pagina
import pe.com.symerix.campofe.ui.view.menu.inicio.pestanas
import pe.com.symerix.campofe.ui.view.menu.inicio.verContrato

@RunWith(AndroidJUnit4::class)
class ContratoFragmentTest {

    @Before
    fun inicio() = nuevoInicio()

    @Test
    fun contractDetailShowsItsOptionsAndAdendas() {
        iniciarSesion().use { scenario ->
            scenario.onActivity { activity ->
                verContrato(activity, 0)
                assertEquals(listOf("Contrato", "Adendas"), pestanas(activity))
                val detalle = pagina(activity, ContratoDetalleFragment::class.java)
                // The detail page's texts in screen order: contract number, product, date, then
                // the three option cards this contract offers.
                assertEquals(listOf("H-1001", "SEPULTURA DOBLE EN TIERRA", "15/03/2025", "Cargo en cuenta", "Administrar beneficiarios",
                    "Certificado de Derecho de Sepultura"), textos(detalle))
                pulsar(detalle, R.id.v_admin_beneficiarios)
                esperar { destino(activity, R.id.nav_host_fragment) == R.id.administrarBeneficiariosFragment }
                atras(activity)

                // The certificate card opens a dialog located by its btn_ver, and pressing that
                // button opens the in-app PDF viewer.
                pulsar(pagina(activity, ContratoDetalleFragment::class.java), R.id.v_certificado_sepultura)
                dialogo(id = R.id.btn_ver).findViewById<View>(R.id.btn_ver)!!.performClick()
                esperar { destino(activity, R.id.nav_host_fragment) == R.id.pdfFragment }
                // The viewer wraps the backend file URL in an embedded document viewer address, so
                // the expected value is built from Servidores.backend.url.
                assertEquals("https://docs.google.com/gview?embedded=true&url=${Servidores.backend.url}/archivos/certificados/CDS-H-1001.pdf",
                    shadowOf(activity.findViewById<WebView>(R.id.wv_contenido)!!).lastLoadedUrl)
                atras(activity)

                esperar { destino(activity, R.id.nav_host_fragment) == R.id.contratoFragment }
                // Tab index 1 is Adendas, as the tab list asserted above shows.
                elegirPestana(activity, 1)
                val adendas = pagina(activity, AdendasFragment::class.java).findViewById<RecyclerView>(R.id.rv_adendas)!!
                assertEquals(2, adendas.adapter!!.itemCount)
                // Row 1 holds H-1001-1, and only its first two texts, number and product, are
                // compared. Row 0 is the adenda opened next.
                assertEquals(listOf("H-1001-1", "Mantenimiento Perpetuo"), textos(fila(adendas, 1)).take(2))
                pulsar(fila(adendas, 0), R.id.btn_detalle_adenda)
                esperar { destino(activity, R.id.nav_host_fragment) == R.id.detalleAdendaFragment }
                // The adenda screen shows its own three tabs in place of Contrato and Adendas.
                assertEquals(listOf("Estado de Cuenta", "Contrato", "Historial de Pagos"), pestanas(activity))
            }
        }
    }
}
