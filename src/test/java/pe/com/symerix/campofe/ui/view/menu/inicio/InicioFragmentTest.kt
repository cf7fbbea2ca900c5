/*
 * Exercises the home screen after login: the contract carousel and its card buttons, the
 * beneficiary option list, the news list, the start-up popups and the burial certificate dialog.
 * The assertions fix the card positions: 0 is H-1001 with debt, 1 is N-1002 with no debt, and 2 is
 * the new-contract card. Most checks leave home, confirm where navigation landed, then come back
 * with atras before reaching the next card. One test logs in twice, because a mark sent to the
 * server during the first session changes which popup the second one shows.
 */
package pe.com.symerix.campofe.ui.view.menu.inicio

import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import pe.com.symerix.campofe.R
import pe.com.symerix.campofe.fila
import pe.com.symerix.campofe.dialogo
import pe.com.symerix.campofe.pulsar
import pe.com.symerix.campofe.Servidores
import pe.com.symerix.campofe.destino
import pe.com.symerix.campofe.esperar
import pe.com.symerix.campofe.iniciarSesion
import pe.com.symerix.campofe.nuevoInicio
import pe.com.symerix.campofe.textos

@RunWith(AndroidJUnit4::class)
class InicioFragmentTest {

    @Before
    fun inicio() = nuevoInicio()

    @Test
    fun contractCardsOpenTheirJobs() {
        iniciarSesion().use { scenario ->
            scenario.onActivity { activity ->
                val conDeuda = tarjeta(activity, 0)
                val texto = textos(conDeuda)
                // These are the first three texts of the H-1001 card. The fourth, checked next,
                // holds both a soles amount and a dollar amount.
                assertEquals(listOf("H-1001", "Cantidad Adendas: 1", "Cuotas del mes (4)"), texto.take(3))
                // The amount text is passed as the failure message, so a mismatch prints it.
                assertTrue(texto[3], texto[3].startsWith("S/") && "US$" in texto[3])
                assertTrue(conDeuda.findViewById<View>(R.id.btn_ir_a_pagar)!!.isShown)

                // The new-contract card starts an ACTION_VIEW chat link, which Robolectric records
                // instead of launching.
                pulsar(tarjeta(activity, 2), R.id.btn_nuevo_contrato)
                val chat = shadowOf(activity).nextStartedActivity
                assertEquals(Intent.ACTION_VIEW, chat.action)
                // The link carries a prefilled message with the client's document number. Only the
                // link's start and that number are checked.
                assertTrue(chat.dataString, chat.dataString!!.startsWith("https://wa.me/51900000000?text=Soy ") && "45678912" in chat.dataString!!)

                val opciones = activity.findViewById<RecyclerView>(R.id.rv_opciones_beneficiario)!!
                // Each option row yields one text, so flattening rows 0 to 2 gives the three
                // option titles in order.
                assertEquals(listOf("Seguimiento del servicio", "Ubicar beneficiario", "Solicitud de atención"), (0..2).flatMap { textos(fila(opciones, it)) })
                // Row 1 is Ubicar beneficiario.
                fila(opciones, 1).performClick()
                esperar { destino(activity, R.id.nav_host_fragment) == R.id.ubicarBeneficiarioFragment }
                atras(activity)

                pulsar(tarjeta(activity, 0), R.id.btn_beneficiario)
                esperar { destino(activity, R.id.nav_host_fragment) == R.id.administrarBeneficiariosFragment }
                atras(activity)
                pulsar(tarjeta(activity, 0), R.id.btn_cargo_cuenta)
                esperar { destino(activity, R.id.nav_host_fragment) == R.id.cargoCuentaFragment }
                atras(activity)

                // Paying from a card also moves the bottom navigation to the pago item, not only
                // the nav host destination.
                pulsar(tarjeta(activity, 0), R.id.btn_ir_a_pagar)
                esperar { destino(activity, R.id.nav_host_fragment) == R.id.pagoFragment }
                assertEquals(R.id.nav_pago, activity.findViewById<BottomNavigationView>(R.id.nav_view)!!.selectedItemId)
            }
        }
    }

    @Test
    fun aContractWithoutDebtShowsNoPendingInstalments() {
        iniciarSesion().use { scenario ->
            scenario.onActivity { activity ->
                val sinDeuda = tarjeta(activity, 1)
                // With no debt, the card shows a zero balance and the up-to-date message in place
                // of the instalment amounts, followed by its four option labels.
                assertEquals(listOf("N-1002", "Cantidad Adendas: 0", "Cuotas vencidas (0)", "S/0.00", "Está al día en sus pagos",
                    "Administrar beneficiarios", "Cargo en cuenta", "Certificado de Derecho de Sepultura", "Ver adendas"), textos(sinDeuda))

                verContrato(activity, 1)
                // already affiliated to direct debit and without a certificate: only the beneficiaries card
                assertEquals(listOf("N-1002", "NICHO EN MAUSOLEO", "10/01/2024", "Administrar beneficiarios"),
                    textos(pagina(activity, pe.com.symerix.campofe.ui.view.menu.contrato.ContratoDetalleFragment::class.java)))
            }
        }
    }

    @Test
    fun aClientWithNoContractsSeesOnlyTheNewContractCard() {
        // Logs in with a different account and document type, one that has no contracts.
        iniciarSesion("001234567", "clave456", "C.E.").use { scenario ->
            scenario.onActivity { activity ->
                val unica = tarjeta(activity, 0)
                // The single adapter item is the new-contract card.
                assertEquals(1, activity.findViewById<RecyclerView>(R.id.rv_contratos)!!.adapter!!.itemCount)
                assertEquals(listOf("Adquiera un nuevo servicio con Campo Fe", "Nuevo contrato"), textos(unica))
                // no service under way: the option cards leave out the follow-up
                assertEquals(listOf("Ubicar beneficiario", "Solicitud de atención"),
                    (0..1).flatMap { textos(fila(activity.findViewById<RecyclerView>(R.id.rv_opciones_beneficiario)!!, it)) })
                // pb_carga is hidden, so loading ended even though there was nothing to list.
                assertFalse(activity.findViewById<View>(R.id.pb_carga)!!.isShown)
                assertEquals("Maria Rossi", activity.findViewById<android.widget.TextView>(R.id.lbl_nombre_usuario)!!.text.toString())
            }
        }
    }

    @Test
    fun newsOpenInTheImageViewer() {
        iniciarSesion().use { scenario ->
            scenario.onActivity { activity ->
                fila(activity.findViewById<RecyclerView>(R.id.rv_novedades)!!, 0).performClick()
                esperar { destino(activity, R.id.nav_host_fragment) == R.id.imagenFragment }
                assertEquals("Novedad", activity.supportActionBar!!.title)
                // Unlike the PDFs, the image goes to the WebView as the plain backend URL, without
                // the document viewer address around it.
                assertEquals("${Servidores.backend.url}/novedades/novedades/navidad.png",
                    shadowOf(activity.findViewById<WebView>(R.id.wv_contenido)!!).lastLoadedUrl)
            }
        }
    }

    @Test
    fun aPopupMarkedNotToShowAgainGivesWayToTheNext() {
        iniciarSesion().use { scenario ->
            scenario.onActivity {
                // The first session opens with the banner popup, located by its img_banner view.
                val banner = dialogo(id = R.id.img_banner)
                // Ticking cb_no_mostrar before accepting is what keeps this banner from coming
                // back at the next login.
                banner.findViewById<CheckBox>(R.id.cb_no_mostrar)!!.performClick()
                banner.findViewById<View>(R.id.btn_aceptar)!!.performClick()
                assertFalse(banner.isShowing)
                // the mark travels to the server before this screen closes
                val fin = System.currentTimeMillis() + 1000
                // fin lies 1000 ms ahead, and the condition only turns true once the clock passes
                // it, so the activity stays open for that second.
                esperar { System.currentTimeMillis() > fin }
            }
        }
        // A second login in the same test. With the banner marked, the next popup, a message
        // dialog with btn_accion, shows instead.
        iniciarSesion().use { scenario ->
            scenario.onActivity { activity ->
                val mensaje = dialogo(id = R.id.btn_accion)
                // The popup's title, body and both button labels, in screen order.
                assertEquals(listOf("Paga tus cuotas", "Paga desde la app.", "Ver mas", "Cerrar"), textos(mensaje.window!!.decorView))
                mensaje.findViewById<View>(R.id.btn_accion)!!.performClick()
                val enlace = shadowOf(activity).nextStartedActivity
                assertEquals(Intent.ACTION_VIEW, enlace.action)
                // The action button opens the message's link as an ACTION_VIEW.
                assertEquals("https://www.example/pagos", enlace.dataString)
            }
        }
    }

    @Test
    fun burialCertificateIsViewedOrShared() {
        iniciarSesion().use { scenario ->
            scenario.onActivity { activity ->
                pulsar(tarjeta(activity, 0), R.id.btn_certificado)
                val opciones = dialogo(id = R.id.btn_ver)
                assertTrue(textos(opciones.window!!.decorView).contains("Certificado de Derecho de Sepultura del contrato H-1001"))

                // Sharing runs first, while the dialog is still open, and the copy is saved under
                // the contract number with .pdf.
                compartir(activity, opciones.findViewById<View>(R.id.btn_compartir)!!)
                assertTrue(descargado(activity, "H-1001.pdf").contains("Documento CDS-H-1001.pdf"))

                // Viewing then closes the dialog and opens the in-app PDF viewer.
                opciones.findViewById<View>(R.id.btn_ver)!!.performClick()
                esperar { destino(activity, R.id.nav_host_fragment) == R.id.pdfFragment }
                assertFalse(opciones.isShowing)
                assertEquals("https://docs.google.com/gview?embedded=true&url=${Servidores.backend.url}/archivos/certificados/CDS-H-1001.pdf",
                    shadowOf(activity.findViewById<WebView>(R.id.wv_contenido)!!).lastLoadedUrl)
            }
        }
    }

    @Test
    fun aCertificateTheServerCannotFindShowsAWarning() {
        iniciarSesion().use { scenario ->
            scenario.onActivity { activity ->
                pulsar(tarjeta(activity, 1), R.id.btn_certificado)
                val aviso = dialogo(texto = "No se encontró el documento solicitado.")
                assertEquals(listOf("Advertencia", "No se encontró el documento solicitado.", "Aceptar"), textos(aviso.window!!.decorView))
                assertEquals(R.id.inicioFragment, destino(activity, R.id.nav_host_fragment))
            }
        }
    }
}
