/*
 * Drives the burials-of-the-day screen as a guest, under Robolectric on a fixed 360x800 dp screen.
 * The test waits for navigation to land on the fragment and checks the two rows the backend
 * serves. It then types into the search box to narrow the list, to empty it, and to restore it.
 * Each query change is followed by idling the main looper, so that work posted by the search view
 * has run before the list is inspected.
 */
package pe.com.symerix.campofe.ui.view.menu.mas.inhumaciondia

import android.os.Looper
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pe.com.symerix.campofe.R
import pe.com.symerix.campofe.comoInvitado
import pe.com.symerix.campofe.destino
import pe.com.symerix.campofe.esperar
import pe.com.symerix.campofe.nuevoInicio
import pe.com.symerix.campofe.textos

@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w360dp-h800dp")
class InhumacionDiaFragmentTest {

    @Before
    fun inicio() = nuevoInicio()

    @Test
    fun guestSeesTodaysBurialsAndFiltersThemByName() {
        comoInvitado(R.string.nav_serv_inhumacion_dia).use { scenario ->
            scenario.onActivity { activity ->
                esperar { destino(activity, R.id.nav_host_fragment_content_main) == R.id.inhumacionDiaFragment }
                val lista = activity.findViewById<RecyclerView>(R.id.rv_inhumados)!!
                // The rows carry both the name and the service-type text, and they are checked
                // only once both are bound. By then the progress bar must no longer be shown.
                esperar { lista.childCount == 2 }
                assertTrue(textos(lista).containsAll(listOf("GOMEZ DIAZ CARLOS", "TRASLADO", "GOMEZ DIAZ ANA", "SERVICIO DE INHUMACIÓN")))
                assertFalse(activity.findViewById<View>(R.id.pb_carga)!!.isShown)

                val busqueda = activity.findViewById<SearchView>(R.id.sv_nombrebusca)!!
                busqueda.setQuery("ana", false)
                // Idling the main looper lets whatever the query change posted run before the rows
                // are counted.
                shadowOf(Looper.getMainLooper()).idle()
                esperar { lista.childCount == 1 }
                assertTrue("GOMEZ DIAZ ANA" in textos(lista))

                busqueda.setQuery("perez", false)
                shadowOf(Looper.getMainLooper()).idle()
                // A query that matches nobody hides the list and shows the no-results view, which
                // holds only the localized message.
                assertFalse(lista.isShown)
                assertEquals(listOf(activity.getString(R.string.mas_sin_resultados_busqueda)), textos(activity.findViewById<View>(R.id.v_sin_resultados)!!))

                // an emptied search shows them all again
                busqueda.setQuery("", false)
                shadowOf(Looper.getMainLooper()).idle()
                esperar { lista.isShown && lista.childCount == 2 }
            }
        }
    }
}
