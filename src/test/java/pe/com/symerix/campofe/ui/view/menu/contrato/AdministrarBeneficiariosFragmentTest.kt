/*
 * Robolectric tests of the contract beneficiaries screen, opened after login with
 * abrirBeneficiarios and read through the rows that fila finds by text. Adding, editing or
 * deleting happens on a separate form and only queues the change. A queued change makes the list
 * show an authorisation box, and the changes reach the server once that box is ticked and update
 * is pressed. Rows of buried beneficiaries offer a burial record, shared or viewed as a PDF, and a
 * location that opens a map screen or, without a plate code, a text dialog. buscarWebView digs the
 * agreement's WebView out of a dialog.
 */
package pe.com.symerix.campofe.ui.view.menu.contrato

import android.Manifest
import android.app.Application
import android.content.DialogInterface
import android.content.Intent
import android.location.LocationManager
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.webkit.WebView
import android.widget.AutoCompleteTextView
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import pe.com.symerix.campofe.R
import pe.com.symerix.campofe.Servidores
import pe.com.symerix.campofe.abrirBeneficiarios
import pe.com.symerix.campofe.pulsar
import pe.com.symerix.campofe.destino
import pe.com.symerix.campofe.dialogo
import pe.com.symerix.campofe.escribir
import pe.com.symerix.campofe.esperar
import pe.com.symerix.campofe.fila
import pe.com.symerix.campofe.iniciarSesion
import pe.com.symerix.campofe.nuevoInicio
import pe.com.symerix.campofe.pulsar
import pe.com.symerix.campofe.textos

@RunWith(AndroidJUnit4::class)
class AdministrarBeneficiariosFragmentTest {

    @Before
    fun inicio() = nuevoInicio()

    /** Adds a beneficiary found by document, marks another for deletion, authorises and sends the changes. */
    @Test
    fun addsAndDeletesBeneficiariesThenSendsTheChangesWithTheAuthorisation() {
        iniciarSesion().use { scenario ->
            scenario.onActivity { a ->
                abrirBeneficiarios(a)
                val lista = a.requireViewById<RecyclerView>(R.id.rv_beneficiarios)
                fila(lista, "Perez Gomez Lucia")
                // The list starts with three rows, and the authorisation box is hidden while
                // nothing is pending.
                assertEquals(3, lista.adapter!!.itemCount)
                assertEquals(View.GONE, a.requireViewById<View>(R.id.v_autorizo_actualizacion).visibility)

                pulsar(a, R.id.btn_agregar)
                esperar { destino(a, R.id.nav_host_fragment) == R.id.modAddBeneficiarioFragment }
                val parentesco = a.requireViewById<TextInputLayout>(R.id.txt_parentesco).editText as AutoCompleteTextView
                // The form counts as ready only when the document type defaults to DNI and the
                // relationship dropdown has its options.
                esperar { a.requireViewById<TextInputLayout>(R.id.txt_tipo_documento).editText!!.text.toString() == "DNI" && parentesco.adapter != null }
                // the number is looked up when the field loses focus; the screen fills the form from its second answer on
                val numero = a.requireViewById<TextInputLayout>(R.id.txt_numero_documento).editText!!
                val nombre = a.requireViewById<TextInputLayout>(R.id.txt_nombre).editText!!
                numero.requestFocus()
                numero.setText("41234567")
                nombre.requestFocus()
                numero.requestFocus()
                nombre.requestFocus()
                esperar { nombre.text.toString() == "LUIS" }
                // Passing false to setText picks the option without filtering or opening the
                // dropdown.
                parentesco.setText("HIJO(A)", false)
                escribir(a, R.id.txt_nacimiento, "15/05/1990")
                // The window's texts are printed to help read a failure; nothing is asserted on
                // them.
                println("Nuevo beneficiario: " + textos(a.window.decorView))
                pulsar(a, R.id.btn_guardar)
                // The confirmation names the person returned by the lookup, which shows the
                // looked-up data reached the form.
                pulsar(dialogo("¿Desea agregar como nuevo beneficiario a LUIS TORRES?"))
                esperar { destino(a, R.id.nav_host_fragment) == R.id.administrarBeneficiariosFragment }
                fila(a.requireViewById(R.id.rv_beneficiarios), "Luis")

                // This overload of pulsar takes the row view and presses its edit button, so the
                // deletion acts on that one beneficiary.
                pulsar(fila(a.requireViewById(R.id.rv_beneficiarios), "Perez Gomez Lucia"), R.id.btn_editar)
                esperar { destino(a, R.id.nav_host_fragment) == R.id.modAddBeneficiarioFragment }
                pulsar(a, R.id.btn_eliminar)
                pulsar(dialogo("¿Desea eliminar a su beneficiaro?"))
                esperar { destino(a, R.id.nav_host_fragment) == R.id.administrarBeneficiariosFragment }

                // the pending changes wait for the authorisation box; its link opens agreement 33
                assertEquals(View.VISIBLE, a.requireViewById<View>(R.id.v_autorizo_actualizacion).visibility)
                val enlace = a.requireViewById<TextView>(R.id.lbl_autorizo_publicidad)
                (enlace.text as Spanned).getSpans(0, enlace.text.length, ClickableSpan::class.java).single().onClick(enlace)
                val acuerdo = dialogo("Empresas del grupo empresarial")
                val web = buscarWebView(acuerdo.window!!.decorView)
                // The WebView's last loaded URL is built on Servidores.backend.url.
                assertEquals("${Servidores.backend.url}/portal/legal/acuerdo?num_acuerdo=33", shadowOf(web).lastLoadedUrl)
                pulsar(acuerdo)
                // Closing the agreement leaves the authorisation box ticked, ready for the update.
                assertTrue(a.requireViewById<CheckBox>(R.id.cb_autorizo_publicidad).isChecked)
                pulsar(a, R.id.btn_actualizar)
                pulsar(dialogo("Los beneficiarios del contrato fueron actualizados."))
                // A successful update returns to the home screen, so the list has to be reopened
                // to see the saved state.
                esperar { destino(a, R.id.nav_host_fragment) == R.id.inicioFragment }

                // what the server saved is what the list shows next time
                abrirBeneficiarios(a)
                val nueva = a.requireViewById<RecyclerView>(R.id.rv_beneficiarios)
                fila(nueva, "Torres")
                // There are three rows again, since one was added and one removed.
                assertEquals(3, nueva.adapter!!.itemCount)
                assertFalse(textos(nueva).any { it.contains("Lucia") })
                assertEquals(View.GONE, a.requireViewById<View>(R.id.v_autorizo_actualizacion).visibility)
            }
        }
    }

    /** A birth date in the future is refused on the field; once corrected the change is kept for sending. */
    @Test
    fun refusesAFutureBirthDateThenKeepsTheCorrectedChange() {
        iniciarSesion().use { scenario ->
            scenario.onActivity { a ->
                abrirBeneficiarios(a)
                pulsar(fila(a.requireViewById(R.id.rv_beneficiarios), "Perez Gomez Lucia"), R.id.btn_editar)
                esperar { destino(a, R.id.nav_host_fragment) == R.id.modAddBeneficiarioFragment }
                // The wait ends once the form shows the row's stored relationship. Only then is
                // the stored birth date read.
                esperar { a.requireViewById<TextInputLayout>(R.id.txt_parentesco).editText!!.text.toString() == "HERMANO(A)" }
                assertEquals("20/08/1980", a.requireViewById<TextInputLayout>(R.id.txt_nacimiento).editText!!.text.toString())

                // A future date fails on the field itself: the form stays open and its button
                // stays usable.
                escribir(a, R.id.txt_nacimiento, "01/01/2999")
                pulsar(a, R.id.btn_actualizar)
                assertEquals("Fecha no válida", a.requireViewById<TextInputLayout>(R.id.txt_nacimiento).error)
                assertEquals(R.id.modAddBeneficiarioFragment, destino(a, R.id.nav_host_fragment))
                assertTrue(a.requireViewById<View>(R.id.btn_actualizar).isEnabled)

                escribir(a, R.id.txt_nacimiento, "21/08/1980")
                pulsar(a, R.id.btn_actualizar)
                // a cancelled confirmation leaves the form to be sent later
                pulsar(dialogo("¿Desea actualizar los datos de su beneficiaro?"), DialogInterface.BUTTON_NEGATIVE)
                assertTrue(a.requireViewById<View>(R.id.btn_actualizar).isEnabled)
                pulsar(a, R.id.btn_actualizar)
                pulsar(dialogo("¿Desea actualizar los datos de su beneficiaro?"))
                esperar { destino(a, R.id.nav_host_fragment) == R.id.administrarBeneficiariosFragment }
                // The corrected date shows in the row. The queued change brings the authorisation
                // box back.
                fila(a.requireViewById(R.id.rv_beneficiarios), "21/08/1980")
                assertEquals(View.VISIBLE, a.requireViewById<View>(R.id.v_autorizo_actualizacion).visibility)
            }
        }
    }

    /** The burial record of a buried beneficiary: shared as a PDF file, then seen in the PDF viewer. */
    @Test
    fun sharesTheBurialRecordAndShowsItInThePdfViewer() {
        iniciarSesion().use { scenario ->
            scenario.onActivity { a ->
                abrirBeneficiarios(a)
                pulsar(fila(a.requireViewById(R.id.rv_beneficiarios), "Perez Lopez Rosa"), R.id.btn_constancia_inhumacion)
                val opciones = dialogo("Constancia de Inhumación de Perez Lopez Rosa")

                // The options dialog's buttons are pressed through its own window's view tree, not
                // through the activity's.
                pulsar(opciones.window!!.decorView, R.id.btn_compartir)
                esperar { shadowOf(a).peekNextStartedActivity() != null }
                // The started intent wraps the share intent in EXTRA_INTENT, and that inner intent
                // carries the PDF type and the file.
                val envio = shadowOf(a).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
                assertEquals("application/pdf", envio.type)
                // The shared file is named after the beneficiary in capitals, with each space
                // encoded as %20 in the URI.
                assertTrue(envio.getParcelableExtra(Intent.EXTRA_STREAM, android.net.Uri::class.java).toString().endsWith("PEREZ%20LOPEZ%20ROSA.pdf"))

                pulsar(opciones.window!!.decorView, R.id.btn_ver)
                esperar { destino(a, R.id.nav_host_fragment) == R.id.pdfFragment }
                val visor = a.requireViewById<WebView>(R.id.wv_contenido)
                // The viewer loads a page whose url parameter points at the record's PDF on the
                // backend.
                assertTrue(shadowOf(visor).lastLoadedUrl.endsWith("url=${Servidores.backend.url}/api/constancias/CI-50001.pdf"))
            }
        }
    }

    /** A buried beneficiary with a plate opens the map screen with the place in its detail panel. */
    @Test
    fun locatesABeneficiaryWithAPlateOnTheMap() {
        // Fine location permission and an enabled GPS provider are set on the shadow application
        // before login, so the map screen opens with location allowed.
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        iniciarSesion().use { scenario ->
            scenario.onActivity { a ->
                abrirBeneficiarios(a)
                pulsar(fila(a.requireViewById(R.id.rv_beneficiarios), "Perez Lopez Rosa"), R.id.btn_ubicar_camposanto)
                esperar { destino(a, R.id.nav_host_fragment) == R.id.ubicarBeneficiarioMapaFragment }
                // the map itself needs Google Play services, which this device lacks; the screen around it runs
                println("Mapa: " + textos(a.window.decorView))
                // The detail panel must list the name, the cemetery, and the section, number and
                // kind of the place.
                assertTrue(textos(a.requireViewById(R.id.v_datos)).containsAll(listOf("PEREZ LOPEZ ROSA", "JARDIN LA PAZ", "A", "12", "TIERRA")))
                pulsar(a, R.id.btn_cerar_abrir)
                // The toggle reports its state through isSelected, which is awaited after the
                // press.
                esperar { a.requireViewById<View>(R.id.btn_cerar_abrir).isSelected }
            }
        }
    }

    /** A buried beneficiary without a plate gets the place as text instead of the map. */
    @Test
    fun showsThePlaceAsTextForABeneficiaryWithoutAPlate() {
        iniciarSesion().use { scenario ->
            scenario.onActivity { a ->
                abrirBeneficiarios(a)
                pulsar(fila(a.requireViewById(R.id.rv_beneficiarios), "Perez Ramos Juan"), R.id.btn_ubicar_camposanto)
                val aviso = dialogo("no cuenta con Código de Placa")
                // The dialog gives the platform with its code and the place as section and number,
                // in one text.
                assertTrue(textos(aviso.window!!.decorView).any { it.contains("Plataforma: JARDIN LA PAZ (P01)") && it.contains("A - 13") })
                pulsar(aviso)
                // Closing the notice leaves the list screen where it was.
                assertEquals(R.id.administrarBeneficiariosFragment, destino(a, R.id.nav_host_fragment))
            }
        }
    }

    /**
     * This is a depth-first search for a WebView. A child that is neither a WebView nor a
     * ViewGroup fails the cast, and runCatching turns that failure into null. A subtree with no
     * WebView becomes null the same way, so the other children are still searched. The first match
     * in child order wins, and the top call throws if none exists.
     */
    private fun buscarWebView(vista: View): WebView = if (vista is WebView) vista else
        (0 until (vista as android.view.ViewGroup).childCount).mapNotNull { runCatching { buscarWebView(vista.getChildAt(it)) }.getOrNull() }.first()
}
