/*
 * Checks that the terms and conditions row of the profile options opens
 * terminosCondicionesFragment, and that its WebView loads the agreement URL built from
 * Servidores.backend.url. The qualifier w360dp-h800dp fixes the screen size Robolectric uses here.
 * enPestana opens the scenario on nav_perfil and perfilFragment, and use closes it when the block
 * ends.
 */
package pe.com.symerix.campofe.ui.view.menu.perfil

import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pe.com.symerix.campofe.R
import pe.com.symerix.campofe.Servidores
import pe.com.symerix.campofe.destino
import pe.com.symerix.campofe.enPestana
import pe.com.symerix.campofe.esperar
import pe.com.symerix.campofe.nuevoInicio
import pe.com.symerix.campofe.pulsarFila

@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w360dp-h800dp")
class TerminosCondicionesFragmentTest {

    @Before
    fun inicio() = nuevoInicio()

    @Test
    fun termsShowTheAgreementOfTheServer() {
        enPestana(R.id.nav_perfil, R.id.perfilFragment).use { scenario ->
            scenario.onActivity { activity ->
                pulsarFila(activity.findViewById<RecyclerView>(R.id.rv_opciones)!!, activity.getString(R.string.terminos_condiciones))
                // The fragment must be the current destination before wv_contenido is looked up
                // with !!, or the lookup throws.
                esperar { destino(activity, R.id.nav_host_fragment) == R.id.terminosCondicionesFragment }
                // The WebView shadow records the last loaded URL, so the whole string is compared,
                // including num_acuerdo=13 and flg_alternativo=NO. A change in the base URL or the
                // query order fails the test.
                assertEquals("${Servidores.backend.url}/portal/legal/acuerdo?num_acuerdo=13&flg_alternativo=NO",
                    shadowOf(activity.findViewById<WebView>(R.id.wv_contenido)!!).lastLoadedUrl)
            }
        }
    }
}
