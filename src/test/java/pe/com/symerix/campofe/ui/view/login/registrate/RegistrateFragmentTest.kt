/*
 * Robolectric tests of self-registration. The registration screen looks up a document, and a
 * client without a user goes on to the new-user form. That form checks the contract key, the
 * passwords, the email and data-treatment consent before it creates the account and logs in.
 * alFormulario leads from login to that form, and aceptarTratamiento ticks consent through its
 * agreement dialog. The happy path ends by relaunching MenuPrincipalActivity with the intent the
 * login activity started, then checks the Singleton user and the stored session.
 */
package pe.com.symerix.campofe.ui.view.login.registrate

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import pe.com.symerix.campofe.R
import pe.com.symerix.campofe.destino
import pe.com.symerix.campofe.dialogo
import pe.com.symerix.campofe.enLogin
import pe.com.symerix.campofe.error
import pe.com.symerix.campofe.escribir
import pe.com.symerix.campofe.esperar
import pe.com.symerix.campofe.nuevoInicio
import pe.com.symerix.campofe.pulsar
import pe.com.symerix.campofe.sesion
import pe.com.symerix.campofe.ui.view.menu.MenuPrincipalActivity
import pe.com.symerix.campofe.util.Singleton

@RunWith(AndroidJUnit4::class)
class RegistrateFragmentTest {

    @Before
    fun inicio() = nuevoInicio()

    /** Login → Regístrate → the document of a client without a user → the new-user form, past its notice. */
    private fun alFormulario(activity: Activity) {
        pulsar(activity, R.id.btn_registrate)
        esperar { destino(activity, R.id.nav_host_fragment_content_main) == R.id.registrateFragment }
        // This document belongs to a client with no user yet. The login account's document is
        // refused further down because it already has a user.
        escribir(activity, R.id.txt_num_documento, "47777777")
        pulsar(activity, R.id.btn_accion)
        esperar { destino(activity, R.id.nav_host_fragment_content_main) == R.id.nuevoUsuarioFragment }
        // The form opens behind a notice that names the client's registered email. The notice is
        // matched by part of its text and closed.
        pulsar(dialogo("a su correo electrónico elena.castro@correo.example, por favor verifique en su Bandeja de entrada"))
    }

    /** Ticks the data-treatment box and accepts agreement 11 in the dialog it opens. */
    private fun aceptarTratamiento(activity: Activity) {
        pulsar(activity, R.id.cb_tratamiento_datos)
        pulsar(ShadowDialog.getLatestDialog() as AlertDialog)
        // Accepting the agreement dialog must leave the box ticked.
        assertTrue(activity.findViewById<MaterialCheckBox>(R.id.cb_tratamiento_datos)!!.isChecked)
    }

    @Test
    fun registersANewUserWhoLandsInTheSignedInArea() {
        // The intent is declared outside enLogin so it outlives the login activity and can launch
        // the next one.
        var siguiente: Intent? = null
        enLogin { activity ->
            alFormulario(activity)
            // The email field starts with the registered address. It is then replaced, so the
            // checks below can show the account keeps the edited value.
            assertEquals("elena.castro@correo.example", activity.findViewById<TextInputLayout>(R.id.txt_correo)!!.editText!!.text.toString())
            escribir(activity, R.id.txt_correo, "elena.ruiz@correo.example")
            escribir(activity, R.id.txt_clave_contrato, "7310")
            escribir(activity, R.id.txt_clave, "elena12")
            escribir(activity, R.id.txt_clave_confirma, "elena12")
            aceptarTratamiento(activity)
            pulsar(activity, R.id.btn_crear)
            pulsar(dialogo("Usuario creado correctamente, ahora se iniciará su sesión."))
            siguiente = shadowOf(activity).nextStartedActivity
            assertTrue(activity.isFinishing)
        }
        // Robolectric does not start the requested activity by itself, so the captured intent is
        // launched here by hand.
        ActivityScenario.launch<MenuPrincipalActivity>(siguiente!!).use { scenario ->
            scenario.onActivity { activity ->
                esperar { destino(activity, R.id.nav_host_fragment) == R.id.inicioFragment }
                // The current user must carry the edited email, not the prefilled one.
                assertEquals("47777777 elena.ruiz@correo.example", Singleton.getInstance().currentUsuario!!.let { "${it.dsc_documento_identidad} ${it.dsc_email}" })
                // The session holds the new document, the password chosen on the form, and the
                // active flag.
                assertEquals("47777777 elena12 true", sesion().let { "${it.numDocumento} ${it.clave} ${it.activo}" })
            }
        }
    }

    @Test
    fun resendsTheContractKeyToTheEmail() = enLogin { activity ->
        alFormulario(activity)
        pulsar(activity, R.id.btn_reenviar_clave_contrato)
        // Only the opening of the message is given, up to where the address begins.
        pulsar(dialogo("Se envió la clave al correo: el"))
        // Once the dialog is closed, the resend button must be usable again.
        assertTrue(activity.findViewById<View>(R.id.btn_reenviar_clave_contrato)!!.isEnabled)
    }

    @Test
    fun registrateAsksForTheDocumentLengthAndRefusesAUserWhoAlreadyHasOne() = enLogin { activity ->
        pulsar(activity, R.id.btn_registrate)
        esperar { destino(activity, R.id.nav_host_fragment_content_main) == R.id.registrateFragment }
        assertEquals("Regístrese en Campo Fe", activity.findViewById<TextView>(R.id.lbl_titulo)!!.text.toString())
        escribir(activity, R.id.txt_num_documento, "4777777")
        pulsar(activity, R.id.btn_accion)
        // A seven-digit document gets the length error on this screen.
        assertEquals("Longitud incorrecta", error(activity, R.id.txt_num_documento))
        escribir(activity, R.id.txt_num_documento, "45678912")
        pulsar(activity, R.id.btn_accion)
        // A document that already has a user is told so, and the screen stays on registration
        // instead of moving to the form.
        pulsar(dialogo("Usted ya cuenta con un usuario"))
        assertEquals(R.id.registrateFragment, destino(activity, R.id.nav_host_fragment_content_main))
    }

    @Test
    fun newUserFormPointsOutEachMistake() = enLogin { activity ->
        alFormulario(activity)
        // A three-digit key counts as missing. Each later step fixes one field and breaks the
        // next, in this order: passwords, email, consent, then the key against the server.
        escribir(activity, R.id.txt_clave_contrato, "731")
        pulsar(activity, R.id.btn_crear)
        assertEquals("Campo requerido", error(activity, R.id.txt_clave_contrato))
        escribir(activity, R.id.txt_clave_contrato, "7310")
        escribir(activity, R.id.txt_clave, "elena12")
        escribir(activity, R.id.txt_clave_confirma, "elena21")
        pulsar(activity, R.id.btn_crear)
        assertEquals("Las contraseñas no coinciden", error(activity, R.id.txt_clave_confirma))
        escribir(activity, R.id.txt_clave_confirma, "elena12")
        escribir(activity, R.id.txt_correo, "elena.castro@")
        pulsar(activity, R.id.btn_crear)
        assertEquals("Correo electrónico no válido", error(activity, R.id.txt_correo))
        escribir(activity, R.id.txt_correo, "elena.castro@correo.example")
        pulsar(activity, R.id.btn_crear)
        pulsar(dialogo("Debe aceptar las condiciones del tratamiento de datos"))
        aceptarTratamiento(activity)
        // With every field valid, a wrong four-digit key is refused only after submitting, in a
        // dialog. The form stays open with its button enabled.
        escribir(activity, R.id.txt_clave_contrato, "0000")
        pulsar(activity, R.id.btn_crear)
        pulsar(dialogo("La contraseña del contrato es incorrecta."))
        assertTrue(activity.findViewById<View>(R.id.btn_crear)!!.isEnabled)
        assertEquals(R.id.nuevoUsuarioFragment, destino(activity, R.id.nav_host_fragment_content_main))
    }
}
