/*
 * Tests the profile tab of a signed-in user: the options list, editing address, phone and email,
 * changing the password, and rejecting a mismatched email repeat. Edits follow a fixed order.
 * editar opens the update screen for one section, guardar keeps that change and returns to the
 * profile, and only enviar, after the update policy is accepted, sends the kept changes to the
 * fake backend in Servidores. The password test then clears the singleton's current user and
 * relaunches the app, to show that the stored new password makes the automatic login succeed.
 */
package pe.com.symerix.campofe.ui.view.menu.perfil

import android.app.Activity
import android.view.View
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pe.com.symerix.campofe.R
import pe.com.symerix.campofe.Servidores
import pe.com.symerix.campofe.pulsar
import pe.com.symerix.campofe.destino
import pe.com.symerix.campofe.dialogo
import pe.com.symerix.campofe.elegir
import pe.com.symerix.campofe.enPestana
import pe.com.symerix.campofe.escribir
import pe.com.symerix.campofe.esperar
import pe.com.symerix.campofe.network.dataStore
import pe.com.symerix.campofe.nuevoInicio
import pe.com.symerix.campofe.pulsar
import pe.com.symerix.campofe.pulsarFila
import pe.com.symerix.campofe.repository.UserPreferencesRepository
import pe.com.symerix.campofe.texto
import pe.com.symerix.campofe.textos
import pe.com.symerix.campofe.ui.view.PrincipalActivity
import pe.com.symerix.campofe.ui.view.menu.MenuPrincipalActivity
import pe.com.symerix.campofe.util.Singleton

@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w360dp-h800dp")
class MiPerfilFragmentTest {

    @Before
    fun inicio() = nuevoInicio()

    @Test
    fun updatesAddressPhoneAndEmailAndTheServerKeepsThem() {
        enPestana(R.id.nav_perfil, R.id.perfilFragment).use { scenario ->
            scenario.onActivity { activity ->
                assertEquals("JC", texto(activity, R.id.lbl_letranombre))
                assertEquals("Juan Carlos Perez Gomez", texto(activity, R.id.lbl_nombre_usuario))
                val opciones = activity.findViewById<RecyclerView>(R.id.rv_opciones)!!
                // The seven option rows, in this exact order, are the localized strings listed
                // below.
                esperar { opciones.childCount == 7 }
                assertEquals(listOf(R.string.nav_mi_informacion, R.string.nav_mi_informacion_detalle, R.string.nav_cargo_cuenta,
                    R.string.nav_cargo_cuenta_detalle, R.string.terminos_condiciones, R.string.nav_preguntas_frecuentes,
                    R.string.nav_cerrar_sesion).map(activity::getString), textos(opciones))

                abrirMiInformacion(activity)
                // The address label joins the street and the district, then puts the reference on
                // a new line after Ref.:.
                assertEquals("AV. LOS PINOS 123 LIMA - ATE\n(Ref.:FRENTE AL PARQUE)", texto(activity, R.id.lbl_direccion))
                assertEquals("987654321", texto(activity, R.id.lbl_telefono))
                assertTrue(activity.findViewById<RadioButton>(R.id.rb_dependiente)!!.isChecked)

                editar(activity, R.id.btn_direccion_datos)
                elegir(activity, R.id.txt_distrito, "LIMA - SAN ISIDRO")
                escribir(activity, R.id.txt_direccion, "CALLE LOS OLIVOS 456")
                escribir(activity, R.id.txt_referencia, "ESQUINA CON LA AV. ARAMBURU")
                guardar(activity)
                assertEquals("CALLE LOS OLIVOS 456 LIMA - SAN ISIDRO\n(Ref.:ESQUINA CON LA AV. ARAMBURU)", texto(activity, R.id.lbl_direccion))

                editar(activity, R.id.btn_telefono_datos)
                escribir(activity, R.id.txt_telefono, "912345678")
                guardar(activity)

                editar(activity, R.id.btn_email_datos)
                escribir(activity, R.id.txt_correo, "juan.nuevo@correo.example")
                escribir(activity, R.id.txt_rcorreo, "juan.nuevo@correo.example")
                // Validating a new email asks the backend to send a code. The code field then
                // shows and is filled with the code the fake backend recorded for the document
                // number.
                pulsar(activity, R.id.btn_validar)
                esperar { activity.findViewById<View>(R.id.txt_codvalidacion)!!.isShown }
                escribir(activity, R.id.txt_codvalidacion, Servidores.backend.codigoEnviado("45678912")!!)
                guardar(activity)

                enviar(activity)
                // After sending, the in-memory current user already holds the new email.
                assertEquals("juan.nuevo@correo.example", Singleton.getInstance().currentUsuario!!.dsc_email)
                abrirMiInformacion(activity)
                esperar { texto(activity, R.id.lbl_email) == "juan.nuevo@correo.example" }
                assertEquals("912345678", texto(activity, R.id.lbl_telefono))
                assertEquals("CALLE LOS OLIVOS 456 LIMA - SAN ISIDRO\n(Ref.:ESQUINA CON LA AV. ARAMBURU)", texto(activity, R.id.lbl_direccion))
            }
        }
    }

    @Test
    fun changesThePasswordAndTheNextLogInUsesTheNewOne() {
        enPestana(R.id.nav_perfil, R.id.perfilFragment).use { scenario ->
            scenario.onActivity { activity ->
                abrirMiInformacion(activity)
                editar(activity, R.id.btn_clave_datos)
                escribir(activity, R.id.txt_clave_actual, "campo123")
                escribir(activity, R.id.txt_nueva_clave, "nueva456")
                escribir(activity, R.id.txt_repetir_nueva_clave, "nueva456")
                guardar(activity)
                enviar(activity)
                // The new password reaches the DataStore preferences asynchronously, so it is read
                // again until it matches.
                esperar { runBlocking { UserPreferencesRepository(activity.dataStore).userPreferences.first().clave } == "nueva456" }
            }
        }
        // the next start logs in by itself with the stored password, which the server now asks for
        Singleton.getInstance().currentUsuario = null
        // With no current user, PrincipalActivity logs in from the stored credentials, and success
        // starts MenuPrincipalActivity.
        ActivityScenario.launch(PrincipalActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                esperar { shadowOf(activity).peekNextStartedActivity()?.component?.className == MenuPrincipalActivity::class.java.name }
                assertEquals("45678912", Singleton.getInstance().currentUsuario!!.dsc_documento_identidad)
            }
        }
    }

    @Test
    fun mismatchedEmailRepeatIsRejected() {
        enPestana(R.id.nav_perfil, R.id.perfilFragment).use { scenario ->
            scenario.onActivity { activity ->
                abrirMiInformacion(activity)
                editar(activity, R.id.btn_email_datos)
                escribir(activity, R.id.txt_correo, "juan.nuevo@correo.example")
                // The repeat differs from the email by one letter.
                escribir(activity, R.id.txt_rcorreo, "juan.nueva@correo.example")
                pulsar(activity, R.id.btn_validar)
                dialogo(activity.getString(R.string.error_correo_no_coinciden))
                assertFalse(activity.findViewById<View>(R.id.txt_codvalidacion)!!.isShown)
                // The mismatch is caught before any code is requested, so the backend has recorded
                // none for the account.
                assertNull(Servidores.backend.codigoEnviado("45678912"))
            }
        }
    }

    private fun abrirMiInformacion(activity: Activity) {
        pulsarFila(activity.findViewById<RecyclerView>(R.id.rv_opciones)!!, activity.getString(R.string.nav_mi_informacion))
        esperar { destino(activity, R.id.nav_host_fragment) == R.id.miPerfilFragment }
        // The email label is filled once the profile data arrives, which marks the screen as
        // ready.
        esperar { texto(activity, R.id.lbl_email).isNotEmpty() }
    }

    private fun editar(activity: Activity, boton: Int) {
        pulsar(activity, boton)
        esperar { destino(activity, R.id.nav_host_fragment) == R.id.actualizarDatosFragment }
    }

    /** Keeps the section's change (until the profile is sent) and goes back to the profile. */
    private fun guardar(activity: Activity) {
        pulsar(activity, R.id.btn_actualizar)
        pulsar(dialogo("pulse Actualizar"))
        esperar { destino(activity, R.id.nav_host_fragment) == R.id.miPerfilFragment }
    }

    /** Accepts the update policy and sends the kept changes; the profile closes on success. */
    private fun enviar(activity: Activity) {
        pulsar(activity, R.id.cb_politicaactualizacion_datos)
        pulsar(activity, R.id.btn_actualizar_datos)
        // Two dialogs follow in order: the update confirmation, then the success message.
        pulsar(dialogo(activity.getString(R.string.msj_actualizacion_datos)))
        pulsar(dialogo("Sus datos fueron actualizados correctamente."))
        esperar { destino(activity, R.id.nav_host_fragment) == R.id.perfilFragment }
    }
}
