/*
 * Checks the cemetery list on two paths: as a guest through comoInvitado and the plan button, and
 * as a client from the Más tab through the maintenance button. Both paths end in the image viewer,
 * whose title names the cemetery and whose WebView loads the image straight from the backend media
 * path. The guest flow sits under nav_host_fragment_content_main, a different nav host from the
 * client menu's.
 */
package pe.com.symerix.campofe.ui.view.menu.mas.camposanto

import android.view.View
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pe.com.symerix.campofe.R
import pe.com.symerix.campofe.Servidores
import pe.com.symerix.campofe.comoInvitado
import pe.com.symerix.campofe.destino
import pe.com.symerix.campofe.enPestana
import pe.com.symerix.campofe.esperar
import pe.com.symerix.campofe.fila
import pe.com.symerix.campofe.nuevoInicio
import pe.com.symerix.campofe.pulsarFila
import pe.com.symerix.campofe.textos

@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w360dp-h800dp")
class CampoSantoFragmentTest {

    @Before
    fun inicio() = nuevoInicio()

    @Test
    fun guestOpensTheCemeteryPlan() {
        comoInvitado(R.string.nav_planos_mantenimiento).use { scenario ->
            scenario.onActivity { activity ->
                esperar { destino(activity, R.id.nav_host_fragment_content_main) == R.id.campoSantoFragment }
                val lista = activity.findViewById<RecyclerView>(R.id.rv_camposanto)!!
                // Rows are picked by cemetery name, and the hours and address are then looked for
                // among all the row's texts.
                val huachipa = fila(lista, "CAMPO FE HUACHIPA")
                assertTrue(textos(huachipa).containsAll(listOf("8:00 - 17:00", "AV. LAS TORRES 1500, LURIGANCHO")))
                // Three cemeteries are listed.
                assertEquals(3, lista.adapter!!.itemCount)
                // btn_plano opens the plan image, while btn_mantenimiento, used in the other test,
                // opens the maintenance image.
                huachipa.findViewById<View>(R.id.btn_plano)!!.performClick()
                esperar { destino(activity, R.id.nav_host_fragment_content_main) == R.id.imagenFragment }
                assertEquals("Plano de CAMPO FE HUACHIPA", activity.supportActionBar!!.title)
                assertEquals("${Servidores.backend.url}/media/camposantos/huachipa-plano.png",
                    shadowOf(activity.findViewById<WebView>(R.id.wv_contenido)!!).lastLoadedUrl)
            }
        }
    }

    @Test
    fun clientOpensTheMaintenanceImageFromTheMasTab() {
        enPestana(R.id.nav_mas, R.id.masFragment).use { scenario ->
            scenario.onActivity { activity ->
                pulsarFila(activity.findViewById<RecyclerView>(R.id.rv_opciones)!!, activity.getString(R.string.nav_planos_mantenimiento))
                esperar { destino(activity, R.id.nav_host_fragment) == R.id.campoSantoFragment }
                fila(activity.findViewById<RecyclerView>(R.id.rv_camposanto)!!, "CAMPO FE NORTE PUENTE PIEDRA").findViewById<View>(R.id.btn_mantenimiento)!!.performClick()
                esperar { destino(activity, R.id.nav_host_fragment) == R.id.imagenFragment }
                assertEquals("Mantenimiento de CAMPO FE NORTE PUENTE PIEDRA", activity.supportActionBar!!.title)
                assertEquals("${Servidores.backend.url}/media/camposantos/norte-mant.png",
                    shadowOf(activity.findViewById<WebView>(R.id.wv_contenido)!!).lastLoadedUrl)
            }
        }
    }
}
