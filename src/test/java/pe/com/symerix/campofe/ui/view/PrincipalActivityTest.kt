/*
 * Starts PrincipalActivity and checks the path from the splash to the login screen in two cases.
 * In the first the start is undisturbed and the default document type comes from the server; in
 * the second the activity is recreated during the splash. The second test gathers any exception
 * thrown on any thread into a list, asserts that the list stays empty, and restores the previous
 * handler whatever happens.
 */
package pe.com.symerix.campofe.ui.view

import android.os.Looper
import android.widget.AutoCompleteTextView
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.android.material.textfield.TextInputLayout
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import pe.com.symerix.campofe.R
import pe.com.symerix.campofe.destino
import pe.com.symerix.campofe.esperar
import pe.com.symerix.campofe.nuevoInicio
import pe.com.symerix.campofe.textos

@RunWith(AndroidJUnit4::class)
class PrincipalActivityTest {

    @Before
    fun inicio() = nuevoInicio()

    /** The app's start: the splash, then the login screen with its fields and the document types of the server. */
    @Test
    fun startsWithTheSplashThenTheLoginScreen() {
        // Right after launch no looper time has passed, so the splash must still be the
        // destination.
        ActivityScenario.launch(PrincipalActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                assertEquals(R.id.splashFragment, destino(activity, R.id.nav_host_fragment_content_main))
                // Prints the screen's texts to the test output; nothing is asserted on them.
                println("Splash: " + textos(activity.window.decorView))
                esperar { destino(activity, R.id.nav_host_fragment_content_main) == R.id.loginFragment }
                val tipo = activity.findViewById<TextInputLayout>(R.id.txt_tipo_documento)!!
                // Waits for at least one type in the adapter; this reads as (count ?: 0) > 0,
                // since the elvis operator binds tighter than the comparison.
                esperar { (tipo.editText as AutoCompleteTextView).adapter?.count ?: 0 > 0 }
                println("Login: " + textos(activity.window.decorView))
                // The first type, DNI, shows as chosen without any tap.
                assertEquals("DNI", tipo.editText!!.text.toString())
                // Both fields must exist; a missing one throws here.
                activity.findViewById<TextInputLayout>(R.id.txt_num_documento)!!
                activity.findViewById<TextInputLayout>(R.id.txt_clave)!!
            }
        }
    }

    /** A turn of the screen during the splash: the app still goes on to the login screen, and nothing fails. */
    @Test
    fun aTurnDuringTheSplashStillEndsOnTheLoginScreen() {
        val fallos = mutableListOf<Throwable>()
        val anterior = Thread.getDefaultUncaughtExceptionHandler()
        // Uncaught exceptions from any thread go into the list, so a failure away from the test's
        // own path still fails the test.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> fallos += e }
        try {
            ActivityScenario.launch(PrincipalActivity::class.java).use { scenario ->
                scenario.recreate()
                scenario.onActivity { activity ->
                    esperar { destino(activity, R.id.nav_host_fragment_content_main) == R.id.loginFragment }
                    // Three more simulated seconds let any delayed splash work run after the login
                    // shows, so a late failure is still caught.
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
                }
            }
        } finally {
            // Restored so that later tests use the handler they had before.
            Thread.setDefaultUncaughtExceptionHandler(anterior)
        }
        // Compared with an empty list so that a failure prints the collected exceptions.
        assertEquals(emptyList<Throwable>(), fallos)
    }
}
