/*
 * Robolectric test of logging out from the profile tab. It runs in this order: nuevoInicio runs
 * before the test, iniciarSesion yields a scenario that use closes at the end, and inside
 * onActivity the test switches the bottom navigation to nav_perfil and waits for perfilFragment.
 * It then finds the row titled "Cerrar sesión" in rv_opciones, clicks it and confirms the dialog.
 * Last, it checks the state that sesion() reports, the Singleton's current user, and that
 * PrincipalActivity was started while this activity finishes.
 */
package pe.com.symerix.campofe.ui.view.menu.perfil

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import pe.com.symerix.campofe.R
import pe.com.symerix.campofe.destino
import pe.com.symerix.campofe.dialogo
import pe.com.symerix.campofe.esperar
import pe.com.symerix.campofe.iniciarSesion
import pe.com.symerix.campofe.nuevoInicio
import pe.com.symerix.campofe.pulsar
import pe.com.symerix.campofe.sesion
import pe.com.symerix.campofe.ui.view.PrincipalActivity
import pe.com.symerix.campofe.util.Singleton

@RunWith(AndroidJUnit4::class)
class PerfilFragmentTest {

    @Before
    fun inicio() = nuevoInicio()

    @Test
    fun logsOutFromPerfilAfterConfirming() {
        iniciarSesion().use { scenario ->
            scenario.onActivity { activity ->
                activity.findViewById<BottomNavigationView>(R.id.nav_view)!!.selectedItemId = R.id.nav_perfil
                // rv_opciones is looked up with !!, so the test would throw if perfilFragment were
                // not yet the destination of nav_host_fragment; selecting the item alone does not
                // wait for that.
                esperar { destino(activity, R.id.nav_host_fragment) == R.id.perfilFragment }
                val opciones = activity.findViewById<RecyclerView>(R.id.rv_opciones)!!
                // A RecyclerView only holds child views for rows on screen, so the list is
                // scrolled to its last position, itemCount - 1, before the rows are searched.
                opciones.scrollToPosition(opciones.adapter!!.itemCount - 1)
                // Idling the main Looper runs the pending scroll and layout, so the new children
                // exist before they are read.
                shadowOf(Looper.getMainLooper()).idle()
                // Only attached children, 0 until childCount, are searched; first throws
                // NoSuchElementException if none has an lbl_titulo with that exact text, which
                // fails the test.
                val cerrar = (0 until opciones.childCount).map { opciones.getChildAt(it) }
                    .first { it.findViewById<TextView>(R.id.lbl_titulo)?.text?.toString() == "Cerrar sesión" }
                cerrar.performClick()
                // The dialog is confirmed before anything is checked, as the test name requires;
                // the click alone only starts the logout.
                pulsar(dialogo("cerrar sesión"))
                // The session is polled rather than read once, because the logout may complete
                // after the click returns.
                esperar { !sesion().activo }
                // After logout the stored document number is the empty string, the singleton holds
                // no user, the next started activity is PrincipalActivity and the current one is
                // finishing.
                assertEquals("", sesion().numDocumento)
                assertNull(Singleton.getInstance().currentUsuario)
                assertEquals(PrincipalActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
                assertTrue(activity.isFinishing)
            }
        }
    }
}
