/*
 * Robolectric tests of the signed-in menu after a login through iniciarSesion. One test walks the
 * bottom navigation bar, checking the start screen of each tab and the logo that only the home tab
 * shows. The other presses back twice and expects a toast first, then an exit dialog.
 */
package pe.com.symerix.campofe.ui.view.menu

import android.view.KeyEvent
import android.view.View
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowToast
import pe.com.symerix.campofe.R
import pe.com.symerix.campofe.destino
import pe.com.symerix.campofe.dialogo
import pe.com.symerix.campofe.esperar
import pe.com.symerix.campofe.iniciarSesion
import pe.com.symerix.campofe.nuevoInicio
import pe.com.symerix.campofe.pulsar

@RunWith(AndroidJUnit4::class)
class MenuPrincipalActivityTest {

    @Before
    fun inicio() = nuevoInicio()

    @Test
    fun eachTabOpensItsStartScreenWithTheLogoOnlyOnInicio() {
        iniciarSesion().use { scenario ->
            scenario.onActivity { activity ->
                val barra = activity.findViewById<BottomNavigationView>(R.id.nav_view)!!
                val logo = activity.findViewById<View>(R.id.img_logo_inicio)!!
                esperar { destino(activity, R.id.nav_host_fragment) == R.id.inicioFragment }
                assertEquals(View.VISIBLE, logo.visibility)
                // Each pair maps a bar item to the destination it must reach. Home comes last, so
                // the logo is seen to return after being hidden.
                for ((tab, inicioTab) in listOf(R.id.nav_pago to R.id.pagoFragment, R.id.nav_mas to R.id.masFragment,
                        R.id.nav_perfil to R.id.perfilFragment, R.id.nav_inicio to R.id.inicioFragment)) {
                    barra.selectedItemId = tab
                    esperar { destino(activity, R.id.nav_host_fragment) == inicioTab }
                    assertEquals(if (tab == R.id.nav_inicio) View.VISIBLE else View.GONE, logo.visibility)
                }
            }
        }
    }

    @Test
    fun backTwiceOnATabAsksToExitTheApp() {
        iniciarSesion().use { scenario ->
            scenario.onActivity { activity ->
                esperar { destino(activity, R.id.nav_host_fragment) == R.id.inicioFragment }
                // The same key event is fed straight to onKeyDown twice. The first press only
                // shows a toast and keeps the activity, and the second asks before finishing.
                val atras = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)
                activity.onKeyDown(KeyEvent.KEYCODE_BACK, atras)
                assertEquals("Pulse atrás otra vez para salir", ShadowToast.getTextOfLatestToast())
                assertFalse(activity.isFinishing)
                activity.onKeyDown(KeyEvent.KEYCODE_BACK, atras)
                pulsar(dialogo("¿Desea salir de la aplicación?"))
                assertTrue(activity.isFinishing)
            }
        }
    }
}
