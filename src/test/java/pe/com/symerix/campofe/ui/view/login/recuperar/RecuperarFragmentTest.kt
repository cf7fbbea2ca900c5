/*
 * Robolectric tests of password recovery. The flow is reached from login and crosses three screens
 * in the nested nav host: document entry, choice of channel, then code plus new password. The
 * private en waits until that host shows a given destination, and every step waits on it before
 * typing into the next screen. The verification code is asked of Servidores.backend by document
 * number, so the happy path can finish and log in with the new password.
 */
package pe.com.symerix.campofe.ui.view.login.recuperar

import android.app.Activity
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import pe.com.symerix.campofe.R
import pe.com.symerix.campofe.Servidores
import pe.com.symerix.campofe.destino
import pe.com.symerix.campofe.dialogo
import pe.com.symerix.campofe.enLogin
import pe.com.symerix.campofe.error
import pe.com.symerix.campofe.escribir
import pe.com.symerix.campofe.esperar
import pe.com.symerix.campofe.nuevoInicio
import pe.com.symerix.campofe.pulsar
import pe.com.symerix.campofe.ui.view.menu.MenuPrincipalActivity

@RunWith(AndroidJUnit4::class)
class RecuperarFragmentTest {

    @Before
    fun inicio() = nuevoInicio()

    /**
     * The recovery screens live in nav_host_fragment_content_main, not in the nav_host_fragment
     * checked after login.
     */
    private fun en(activity: Activity, pantalla: Int) = esperar { destino(activity, R.id.nav_host_fragment_content_main) == pantalla }

    @Test
    fun recoversThePasswordAndLogsInWithTheNewOne() = enLogin { activity ->
        pulsar(activity, R.id.btn_recuperar)
        en(activity, R.id.recuperarFragment)
        escribir(activity, R.id.txt_num_documento, "45678912")
        pulsar(activity, R.id.btn_recuperar)
        en(activity, R.id.recuperarMedioFragment)
        // The phone shows only its first two and last three digits, so 987654321 reads 98****321.
        // The user must then type the full number to confirm it.
        assertEquals("Confirma tu teléfono 98****321", activity.findViewById<TextView>(R.id.lbl_confirma_sms)!!.text.toString())
        pulsar(activity, R.id.v_check_sms)
        escribir(activity, R.id.txt_confirma_telefono, "987654321")
        pulsar(activity, R.id.btn_enviar_codigo)
        en(activity, R.id.recuperarCambiarFragment)
        assertTrue(activity.findViewById<TextView>(R.id.lbl_subtitulo)!!.text.startsWith("Ingrese el código de verificación enviado a 98"))
        // The code comes from Servidores.backend for this document, since the test cannot read a
        // text message.
        escribir(activity, R.id.txt_codigo, Servidores.backend.codigoEnviado("45678912")!!)
        escribir(activity, R.id.txt_nueva_clave, "nueva45")
        escribir(activity, R.id.txt_repetir_nueva_clave, "nueva45")
        // Ticking the consent box opens an agreement dialog, and that dialog must be accepted
        // before the change is sent.
        pulsar(activity, R.id.cb_tratamiento_datos)
        pulsar(ShadowDialog.getLatestDialog() as AlertDialog)
        pulsar(activity, R.id.btn_cambiar)
        pulsar(dialogo("Su contraseña fue actualizada."))
        // After the success dialog the flow returns to the login screen, where the new password
        // must now be accepted.
        en(activity, R.id.loginFragment)
        escribir(activity, R.id.txt_num_documento, "45678912")
        escribir(activity, R.id.txt_clave, "nueva45")
        pulsar(activity, R.id.btn_iniciar_sesion)
        esperar { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(MenuPrincipalActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun recoveryFormsPointOutEachMistake() = enLogin { activity ->
        pulsar(activity, R.id.btn_recuperar)
        en(activity, R.id.recuperarFragment)
        // A seven-digit number gets a length error here, while the login form reports the same
        // input as required.
        escribir(activity, R.id.txt_num_documento, "4567891")
        pulsar(activity, R.id.btn_recuperar)
        assertEquals("Longitud incorrecta", error(activity, R.id.txt_num_documento))
        escribir(activity, R.id.txt_num_documento, "45678912")
        pulsar(activity, R.id.btn_recuperar)
        en(activity, R.id.recuperarMedioFragment)
        // Sending without choosing SMS or email gives a dialog, not a field error.
        pulsar(activity, R.id.btn_enviar_codigo)
        pulsar(dialogo("Debe elegir un medio"))
        pulsar(activity, R.id.v_check_correo)
        pulsar(activity, R.id.btn_enviar_codigo)
        assertEquals("Campo requerido", error(activity, R.id.txt_confirma_correo))
        // A well-formed address that differs from the registered one passes the field check and is
        // then refused in a dialog.
        escribir(activity, R.id.txt_confirma_correo, "otro@correo.example")
        pulsar(activity, R.id.btn_enviar_codigo)
        pulsar(dialogo("El dato ingresado no coincide con el registrado."))
        escribir(activity, R.id.txt_confirma_correo, "juan.perez@correo.example")
        pulsar(activity, R.id.btn_enviar_codigo)
        en(activity, R.id.recuperarCambiarFragment)
        // A two-digit code counts as missing. The passwords tried next differ only in the order of
        // their last two digits.
        escribir(activity, R.id.txt_codigo, "12")
        pulsar(activity, R.id.btn_cambiar)
        assertEquals("Campo requerido", error(activity, R.id.txt_codigo))
        escribir(activity, R.id.txt_codigo, Servidores.backend.codigoEnviado("45678912")!!)
        escribir(activity, R.id.txt_nueva_clave, "nueva45")
        escribir(activity, R.id.txt_repetir_nueva_clave, "nueva54")
        pulsar(activity, R.id.btn_cambiar)
        assertEquals("Las contraseñas no coinciden", error(activity, R.id.txt_repetir_nueva_clave))
    }
}
