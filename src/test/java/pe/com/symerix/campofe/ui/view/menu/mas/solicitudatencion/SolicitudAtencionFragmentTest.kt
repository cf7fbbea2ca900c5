/*
 * Exercises the attention-request form end to end. A guest or a signed-in client picks a deceased,
 * fills the requester and reason fields, attaches a photo from the gallery or the camera, and
 * sends the request. After that, the fake backend in Servidores must hold exactly one request with
 * the expected fields. The private helpers chain the shared steps: elegirFallecido searches and
 * picks a row, llenarSolicitud fills the relationship, contact and reasons, and elegirFoto opens
 * the photo chooser and picks an option. The jpeg helper writes a small real JPEG the app can
 * decode. Photo results go back through the shadow activity, so each test reads the
 * started-for-result intent before answering it.
 */
package pe.com.symerix.campofe.ui.view.menu.mas.solicitudatencion

import androidx.appcompat.app.AlertDialog
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.android.material.textfield.TextInputLayout
import java.io.File
import java.util.Base64
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pe.com.symerix.campofe.R
import pe.com.symerix.campofe.Servidores
import pe.com.symerix.campofe.pulsar
import pe.com.symerix.campofe.comoInvitado
import pe.com.symerix.campofe.destino
import pe.com.symerix.campofe.dialogo
import pe.com.symerix.campofe.elegir
import pe.com.symerix.campofe.enPestana
import pe.com.symerix.campofe.error
import pe.com.symerix.campofe.escribir
import pe.com.symerix.campofe.esperar
import pe.com.symerix.campofe.nuevoInicio
import pe.com.symerix.campofe.pulsar
import pe.com.symerix.campofe.pulsarFila
import pe.com.symerix.campofe.util.Util

@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w360dp-h800dp")
class SolicitudAtencionFragmentTest {

    @Before
    fun inicio() = nuevoInicio()

    @Test
    fun guestFindsTheDeceasedByNameAndSendsARequestWithAGalleryPhoto() {
        comoInvitado(R.string.nav_solicitud_atencion).use { scenario ->
            scenario.onActivity { activity ->
                esperar { destino(activity, R.id.nav_host_fragment_content_main) == R.id.solicitudAtencionFragment }
                // A guest session does not show the button that lists the user's own
                // beneficiaries.
                assertFalse(activity.findViewById<View>(R.id.btn_mis_beneficiario)!!.isShown)
                elegirFallecido(activity, "rosa", "perez", "PEREZ LOPEZ ROSA")
                // Picking a search row copies the deceased's first name into the name field and
                // locks that field against edits.
                assertEquals("ROSA", activity.findViewById<TextInputLayout>(R.id.txt_nombre)!!.editText!!.text.toString())
                assertFalse(activity.findViewById<TextInputLayout>(R.id.txt_nombre)!!.editText!!.isEnabled)
                escribir(activity, R.id.txt_num_documento_sol, "40111222")
                escribir(activity, R.id.txt_nombre_sol, "ANA")
                escribir(activity, R.id.txt_apellido_paterno_sol, "PEREZ")
                escribir(activity, R.id.txt_apellido_materno_sol, "LOPEZ")
                // The sub-reason is passed here. The client flow instead picks its sub-reason
                // separately, after a notice dialog.
                llenarSolicitud(activity, "HIJO(A)", "MANTENIMIENTO DEL ESPACIO", "CESPED EN MAL ESTADO")

                elegirFoto(activity, 1)
                // The app starts a chooser for result, and the actual gallery request travels
                // inside it as EXTRA_INTENT.
                val pedido = shadowOf(activity).nextStartedActivityForResult
                val galeria = pedido.intent.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
                assertEquals(Intent.ACTION_GET_CONTENT, galeria.action)
                assertEquals("image/*", galeria.type)
                // the gallery app hands back a content address it serves
                val foto = Uri.parse("content://galeria.ejemplo/fotos/1")
                val archivo = File(activity.cacheDir, "galeria.jpg").apply { jpeg(this) }
                // The content resolver is primed with a real JPEG stream at that address, so the
                // app can read the image when the result arrives with the address as its data.
                shadowOf(activity.contentResolver).registerInputStream(foto, archivo.inputStream())
                shadowOf(activity).receiveResult(pedido.intent, Activity.RESULT_OK, Intent().setData(foto))
                // Once the remove-photo button is showing, the picked image has been taken into
                // the form, and only then is it safe to send.
                esperar { activity.findViewById<View>(R.id.btn_eliminar_foto)!!.isShown }

                pulsar(activity, R.id.btn_enviar_solicitud)
                val enviada = dialogo(activity.getString(R.string.solicitud_enviada_ok))
                // single() fails unless exactly one request reached the backend. The order of use
                // and the sub-reason code follow from the picked deceased and the chosen
                // sub-reason.
                val solicitud = Servidores.backend.solicitudes().single()
                assertEquals("50001", solicitud["orden_uso"].asString)
                assertEquals("40111222", solicitud["dsc_doc_solicitante"].asString)
                assertEquals("0101", solicitud["cod_sub_motivo"].asString)
                assertTrue(conFoto(solicitud["img_foto"]?.asString))
                pulsar(enviada)
                // For a guest, confirming the success dialog leads to the guest options screen.
                esperar { destino(activity, R.id.nav_host_fragment_content_main) == R.id.opcionesInvitadoFragment }
            }
        }
    }

    @Test
    fun clientPicksOneOfHisDeceasedAndSendsARequestWithACameraPhoto() {
        // Starting from the Más tab as a signed-in client, the screen lives in nav_host_fragment
        // rather than in the guest's host.
        enPestana(R.id.nav_mas, R.id.masFragment).use { scenario ->
            scenario.onActivity { activity ->
                pulsarFila(activity.findViewById<RecyclerView>(R.id.rv_opciones)!!, activity.getString(R.string.nav_solicitud_atencion))
                esperar { destino(activity, R.id.nav_host_fragment) == R.id.solicitudAtencionFragment }
                pulsar(activity, R.id.btn_mis_beneficiario)
                val beneficiarios = dialogo(activity.getString(R.string.beneficiario))
                // The beneficiaries dialog holds a single RecyclerView, found by its type inside
                // the dialog's window, which holds the client's three deceased.
                val lista = Util.findViewsWithType(beneficiarios.window!!.decorView, RecyclerView::class.java).single()
                esperar { lista.childCount == 3 }
                pulsarFila(lista, "GOMEZ DIAZ CARLOS")
                esperar { activity.findViewById<View>(R.id.v_solicitante)!!.isShown }
                val documento = activity.findViewById<TextInputLayout>(R.id.txt_num_documento_sol)!!.editText!!
                // Choosing one of the client's own deceased fills the requester from the account
                // and disables the document field.
                assertEquals("45678912", documento.text.toString())
                assertFalse(documento.isEnabled)
                assertEquals("JUAN CARLOS", activity.findViewById<TextInputLayout>(R.id.txt_nombre_sol)!!.editText!!.text.toString())
                llenarSolicitud(activity, "TIO(A)", "INFORMACION DE SERVICIOS", null)
                // This reason brings up an advisory dialog, which is dismissed before the
                // sub-reason is chosen.
                pulsar(dialogo("Un asesor le llamara en 48 horas."))
                elegir(activity, R.id.txt_submotivo_sol, "HORARIO DE VISITAS")

                // Robolectric's package manager resolves nothing by default, so a camera activity
                // is registered for ACTION_IMAGE_CAPTURE to give the capture intent a target.
                shadowOf(activity.packageManager).addResolveInfoForIntent(Intent(MediaStore.ACTION_IMAGE_CAPTURE),
                    ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "camara.ejemplo"; name = "Camara" } })
                elegirFoto(activity, 0)
                val pedido = shadowOf(activity).nextStartedActivityForResult
                assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, pedido.intent.action)
                // The camera is handed an output content address, and that address's authority is
                // checked here.
                assertEquals("com.campofe.push.provider", pedido.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri::class.java)!!.authority)
                // the camera writes the photo into the file the app handed over
                jpeg(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!.listFiles()!!.single { it.name.startsWith("JPEG_50003_") })
                // The app created the output file itself, with a name starting from the order of
                // use. A JPEG is written into that file before answering, and the capture result
                // carries no data intent.
                shadowOf(activity).receiveResult(pedido.intent, Activity.RESULT_OK, null)
                esperar { activity.findViewById<View>(R.id.btn_eliminar_foto)!!.isShown }

                pulsar(activity, R.id.btn_enviar_solicitud)
                pulsar(dialogo(activity.getString(R.string.solicitud_enviada_ok)))
                val solicitud = Servidores.backend.solicitudes().single()
                assertEquals("50003", solicitud["orden_uso"].asString)
                assertEquals("45678912", solicitud["dsc_doc_solicitante"].asString)
                // The chosen relationship is sent as its code, not as its label.
                assertEquals("06", solicitud["cod_parentesco"].asString)
                assertTrue(conFoto(solicitud["img_foto"]?.asString))
                // A client goes back to the Más tab after confirming.
                esperar { destino(activity, R.id.nav_host_fragment) == R.id.masFragment }
            }
        }
    }

    @Test
    fun requestWithAMissingFieldIsNotSent() {
        comoInvitado(R.string.nav_solicitud_atencion).use { scenario ->
            scenario.onActivity { activity ->
                esperar { destino(activity, R.id.nav_host_fragment_content_main) == R.id.solicitudAtencionFragment }
                elegirFallecido(activity, "juan", "perez", "PEREZ RAMOS JUAN")
                escribir(activity, R.id.txt_num_documento_sol, "40111222")
                escribir(activity, R.id.txt_nombre_sol, "ANA")
                escribir(activity, R.id.txt_apellido_materno_sol, "LOPEZ")
                llenarSolicitud(activity, "HIJO(A)", "MANTENIMIENTO DEL ESPACIO", "LAPIDA DETERIORADA")
                // The paternal surname is left empty on purpose. Sending must mark only that field
                // as required, keep the send button enabled, and send nothing to the backend.
                pulsar(activity, R.id.btn_enviar_solicitud)
                assertEquals(activity.getString(R.string.campo_requerido), error(activity, R.id.txt_apellido_paterno_sol))
                assertEquals(null, error(activity, R.id.txt_celular_sol))
                assertTrue(activity.findViewById<View>(R.id.btn_enviar_solicitud)!!.isEnabled)
                assertTrue(Servidores.backend.solicitudes().isEmpty())
            }
        }
    }

    @Test
    fun searchWithNoMatchSaysNoDeceasedWasFound() {
        comoInvitado(R.string.nav_solicitud_atencion).use { scenario ->
            scenario.onActivity { activity ->
                esperar { destino(activity, R.id.nav_host_fragment_content_main) == R.id.solicitudAtencionFragment }
                escribir(activity, R.id.txt_nombre, "zoila")
                escribir(activity, R.id.txt_apellido_paterno, "quispe")
                // No fixture matches this name. The search button stays enabled, the no-results
                // dialog shows, and the requester section stays hidden.
                pulsar(activity, R.id.btn_buscar_beneficiario)
                dialogo(activity.getString(R.string.sin_resultado_benef))
                assertTrue(activity.findViewById<View>(R.id.btn_buscar_beneficiario)!!.isEnabled)
                assertFalse(activity.findViewById<View>(R.id.v_solicitante)!!.isShown)
            }
        }
    }

    /** Searches the deceased by name and picks the row that shows it. */
    private fun elegirFallecido(activity: Activity, nombre: String, apellidoPaterno: String, fila: String) {
        escribir(activity, R.id.txt_nombre, nombre)
        escribir(activity, R.id.txt_apellido_paterno, apellidoPaterno)
        pulsar(activity, R.id.btn_buscar_beneficiario)
        val resultados = dialogo(activity.getString(R.string.beneficiario))
        pulsarFila(Util.findViewsWithType(resultados.window!!.decorView, RecyclerView::class.java).single(), fila)
        // Callers rely on the requester section being shown before they fill its fields.
        esperar { activity.findViewById<View>(R.id.v_solicitante)!!.isShown }
    }

    /**
     * Fills the fields both flows share. A null submotivo skips the sub-reason, for flows that
     * pick it after a dialog.
     */
    private fun llenarSolicitud(activity: Activity, parentesco: String, motivo: String, submotivo: String?) {
        elegir(activity, R.id.txt_parentesco_sol, parentesco)
        escribir(activity, R.id.txt_celular_sol, "987654321")
        escribir(activity, R.id.txt_correo_sol, "ana.perez@correo.example")
        elegir(activity, R.id.txt_motivo_sol, motivo)
        submotivo?.let { elegir(activity, R.id.txt_submotivo_sol, it) }
    }

    /** The photo button's choice: 0 camera, 1 gallery. */
    private fun elegirFoto(activity: Activity, opcion: Int) {
        pulsar(activity, R.id.btn_tomar_foto)
        // The chooser must be an AlertDialog with a list. Clicking the item at the given position
        // records the choice, and the dialog is then pressed to confirm it.
        val opciones = dialogo("Seleccionar Foto - Galería") as AlertDialog
        opciones.listView.performItemClick(opciones.listView.getChildAt(opcion), opcion, opcion.toLong())
        pulsar(opciones)
        // Idling lets the app start the camera or gallery request before the caller reads it from
        // the shadow activity.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The photo as sent: base64 of the compressed image (its bytes are Robolectric's stand-in for a JPEG). */
    private fun conFoto(base64: String?) = base64 != null && Base64.getMimeDecoder().decode(base64).isNotEmpty()

    /**
     * Writes an 8x8 ARGB bitmap into the file as a JPEG at quality 90, enough for the app to
     * decode and re-encode as a photo.
     */
    private fun jpeg(archivo: File) = archivo.outputStream().use {
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
    }
}
