/*
 * Robolectric tests of the login screen that drive its fields and buttons through shared helpers,
 * then check navigation, error texts, dialogs, the started intents, the in-memory current user in
 * Singleton and the saved session. Each test starts from the state that nuevoInicio builds. Most
 * tests work inside enLogin on one activity, while two go through iniciarSesion and read the
 * result after the login finishes.
 */
package pe.com.symerix.campofe.ui.view.login

import android.content.Intent
import android.content.pm.ApplicationInfo
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import pe.com.symerix.campofe.R
import pe.com.symerix.campofe.destino
import pe.com.symerix.campofe.dialogo
import pe.com.symerix.campofe.enLogin
import pe.com.symerix.campofe.error
import pe.com.symerix.campofe.escribir
import pe.com.symerix.campofe.esperar
import pe.com.symerix.campofe.iniciarSesion
import pe.com.symerix.campofe.nuevoInicio
import pe.com.symerix.campofe.pulsar
import pe.com.symerix.campofe.sesion
import pe.com.symerix.campofe.ui.view.PrincipalActivity
import pe.com.symerix.campofe.ui.view.menu.MenuPrincipalActivity
import pe.com.symerix.campofe.util.Singleton

@RunWith(AndroidJUnit4::class)
class LoginFragmentTest {

    /**
     * JUnit runs this before every test, so no test relies on a user or session left by another.
     */
    @Before
    fun inicio() = nuevoInicio()

    @Test
    fun logsInAndOpensTheSignedInArea() {
        // The assertions after esperar run only once the nav host's current destination is
        // inicioFragment.
        iniciarSesion().use { scenario ->
            scenario.onActivity { activity ->
                esperar { destino(activity, R.id.nav_host_fragment) == R.id.inicioFragment }
                assertEquals("45678912", Singleton.getInstance().currentUsuario!!.dsc_documento_identidad)
                val guardado = sesion()
                // Joining the four saved fields into one string makes a single failure show every
                // stored value at once.
                assertEquals("DNI 45678912 campo123 true", "${guardado.codDocumento} ${guardado.numDocumento} ${guardado.clave} ${guardado.activo}")
                // the saved password stays out of the device's backups
                assertEquals(0, activity.applicationInfo.flags and ApplicationInfo.FLAG_ALLOW_BACKUP)
            }
        }
    }

    @Test
    fun showsFieldErrorsOnEmptyOrWrongLengthInput() = enLogin { activity ->
        escribir(activity, R.id.txt_num_documento, "4567891")
        escribir(activity, R.id.txt_clave, "campo123")
        pulsar(activity, R.id.btn_iniciar_sesion)
        assertEquals("Campo requerido", error(activity, R.id.txt_num_documento))
        escribir(activity, R.id.txt_num_documento, "45678912")
        escribir(activity, R.id.txt_clave, "")
        pulsar(activity, R.id.btn_iniciar_sesion)
        // Fixing the document clears its error while the empty password gets its own, and the
        // button stays enabled after the rejected attempt.
        assertNull(error(activity, R.id.txt_num_documento))
        assertEquals("Campo requerido", error(activity, R.id.txt_clave))
        assertTrue(activity.findViewById<android.view.View>(R.id.btn_iniciar_sesion)!!.isEnabled)
    }

    @Test
    fun refusesAWrongPassword() = enLogin { activity ->
        escribir(activity, R.id.txt_num_documento, "45678912")
        escribir(activity, R.id.txt_clave, "otra999")
        pulsar(activity, R.id.btn_iniciar_sesion)
        // The dialog is looked up by its exact message and then pressed, which both checks the
        // wording and dismisses it before the next assertions.
        pulsar(dialogo("El documento o la contraseña son incorrectos."))
        assertTrue(activity.findViewById<android.view.View>(R.id.btn_iniciar_sesion)!!.isEnabled)
        assertNull(shadowOf(activity).nextStartedActivity)
        assertFalse(sesion().activo)
    }

    /** The gate of the repository: Fesalud clients are sent to their app, clients without products are warned. */
    @Test
    fun refusesClientsWithoutCampofeProducts() = enLogin { activity ->
        escribir(activity, R.id.txt_num_documento, "41234567")
        escribir(activity, R.id.txt_clave, "salud789")
        pulsar(activity, R.id.btn_iniciar_sesion)
        // Both refusals run in turn on the same activity, so the second case also shows that the
        // first leaves the form usable.
        pulsar(dialogo("usted es cliente de Fesalud, debe ingresar a la App Fesalud"))
        escribir(activity, R.id.txt_num_documento, "40000001")
        escribir(activity, R.id.txt_clave, "nada1234")
        pulsar(activity, R.id.btn_iniciar_sesion)
        pulsar(dialogo("no cuenta con productos activos."))
        assertNull(shadowOf(activity).nextStartedActivity)
        // After either refusal there is no current user, no new activity and no active session.
        assertNull(Singleton.getInstance().currentUsuario)
        assertFalse(sesion().activo)
    }

    @Test
    fun logsInByItselfWithTheStoredCredentials() {
        // A full login first stores the credentials, then the in-memory user is cleared, so the
        // next login can only come from the saved session.
        iniciarSesion().close()
        Singleton.getInstance().currentUsuario = null
        var siguiente: Intent? = null
        ActivityScenario.launch(PrincipalActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                esperar { shadowOf(activity).peekNextStartedActivity() != null }
                siguiente = shadowOf(activity).nextStartedActivity
                assertTrue(activity.isFinishing)
            }
        }
        // The captured intent is checked after the scenario closes, and it must target the main
        // menu activity.
        assertEquals(MenuPrincipalActivity::class.java.name, siguiente!!.component!!.className)
        assertEquals("45678912", Singleton.getInstance().currentUsuario!!.dsc_documento_identidad)
    }

    @Test
    fun contactMenuDialsOrOpensWhatsApp() = enLogin { activity ->
        shadowOf(activity).clickMenuItem(R.id.mbtn_llamar)
        // Each nextStartedActivity call takes out the intent it returns, so the later read gets
        // the intent from the second menu click.
        val llamada = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, llamada.action)
        assertEquals("tel:010000000", llamada.data.toString())
        shadowOf(activity).clickMenuItem(R.id.mbtn_whatsapp)
        val whatsapp = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, whatsapp.action)
        // The expected data string holds the message text without encoding.
        assertEquals("https://wa.me/51900000000?text=Necesito ayuda en la App Campofe", whatsapp.data.toString())
    }
}
