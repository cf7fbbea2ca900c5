/*
 * Opens the Más tab as a logged-in client, checks the five service options in order, then opens
 * the inhumación option.
 */
package pe.com.symerix.campofe.ui.view.menu.mas

import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import pe.com.symerix.campofe.R
import pe.com.symerix.campofe.destino
import pe.com.symerix.campofe.enPestana
import pe.com.symerix.campofe.esperar
import pe.com.symerix.campofe.nuevoInicio
import pe.com.symerix.campofe.pulsarFila
import pe.com.symerix.campofe.textos

@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w360dp-h800dp")
class MasFragmentTest {

    @Before
    fun inicio() = nuevoInicio()

    /** The client has a funeral service in progress, so the follow-up card comes first. */
    @Test
    fun listsTheServiceOptionsAndOpensTheChosenOne() {
        enPestana(R.id.nav_mas, R.id.masFragment).use { scenario ->
            scenario.onActivity { activity ->
                val opciones = activity.findViewById<RecyclerView>(R.id.rv_opciones)!!
                // getChildAt only sees rows the RecyclerView has laid out, so the test waits until
                // five exist. It runs on the 360dp by 800dp screen set by @Config.
                esperar { opciones.childCount == 5 }
                // The first text of each row is its title. It is compared with the string
                // resources rather than with literal text.
                assertEquals(
                    listOf(R.string.nav_seguimiento_beneficario, R.string.nav_ubicar_beneficario, R.string.nav_solicitud_atencion,
                        R.string.nav_serv_inhumacion_dia, R.string.nav_planos_mantenimiento).map(activity::getString),
                    (0 until 5).map { textos(opciones.getChildAt(it)).first() })
                pulsarFila(opciones, activity.getString(R.string.nav_serv_inhumacion_dia))
                esperar { destino(activity, R.id.nav_host_fragment) == R.id.inhumacionDiaFragment }
            }
        }
    }
}
