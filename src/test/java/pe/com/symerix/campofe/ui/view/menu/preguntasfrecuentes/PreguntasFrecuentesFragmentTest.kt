/*
 * Checks the frequently asked questions screen reached from the profile options. After navigating,
 * it waits for three rows and compares their texts in order with the expected questions. It then
 * taps the first question and waits for a fourth row, whose text must be the answer. It uses the
 * same fixed screen size and enPestana start as the other profile tests.
 */
package pe.com.symerix.campofe.ui.view.menu.preguntasfrecuentes

import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
class PreguntasFrecuentesFragmentTest {

    @Before
    fun inicio() = nuevoInicio()

    @Test
    fun clientReadsTheQuestionsAndOpensAnAnswer() {
        enPestana(R.id.nav_perfil, R.id.perfilFragment).use { scenario ->
            scenario.onActivity { activity ->
                pulsarFila(activity.findViewById<RecyclerView>(R.id.rv_opciones)!!, activity.getString(R.string.nav_preguntas_frecuentes))
                esperar { destino(activity, R.id.nav_host_fragment) == R.id.preguntasFrecuentesFragment }
                val preguntas = activity.findViewById<RecyclerView>(R.id.rv_preguntas_frecuntes)!!
                // The rows appear after the fragment is shown, so the count is polled. Exactly 3
                // rows must be present before textos is compared with the list, in order.
                esperar { preguntas.childCount == 3 }
                assertEquals(listOf("¿Cual es el horario de visita?", "¿Como ubico a un ser querido?", "¿Como pago mis cuotas?"), textos(preguntas))
                pulsarFila(preguntas, "¿Cual es el horario de visita?")
                // Opening a question takes the count from 3 to 4. The answer is then looked for
                // anywhere in textos, not at a fixed position.
                esperar { preguntas.childCount == 4 }
                assertTrue("De lunes a domingo de 8:00 a 17:00." in textos(preguntas))
            }
        }
    }
}
