/*
 * Follows a funeral service's stages from the Más tab as the default client. The installation
 * stage is expanded when the screen opens. Tapping the pickup header collapses it and shows the
 * pickup timestamps.
 */
package pe.com.symerix.campofe.ui.view.menu.mas.beneficiario

import android.view.View
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import pe.com.symerix.campofe.R
import pe.com.symerix.campofe.destino
import pe.com.symerix.campofe.esperar
import pe.com.symerix.campofe.fila
import pe.com.symerix.campofe.iniciarSesion
import pe.com.symerix.campofe.nuevoInicio
import pe.com.symerix.campofe.pulsar
import pe.com.symerix.campofe.texto
import pe.com.symerix.campofe.textos

@RunWith(AndroidJUnit4::class)
class SeguimientoBeneficiarioFragmentTest {

    @Before
    fun inicio() = nuevoInicio()

    /** A user with a funeral service in progress follows its stages from the Más tab: the latest one opens by itself. */
    @Test
    fun followsTheServiceStagesWithTheLatestOneOpen() {
        iniciarSesion().use { scenario ->
            scenario.onActivity { a ->
                esperar { destino(a, R.id.nav_host_fragment) == R.id.inicioFragment }
                pulsar(a, R.id.nav_mas)
                fila(a.requireViewById(R.id.rv_opciones), "Seguimiento del servicio").performClick()
                esperar { destino(a, R.id.nav_host_fragment) == R.id.seguimientoBeneficiarioFragment }
                // The beneficiary label fills in once the tracking data is shown, so the test
                // waits for it before reading the other values.
                esperar { texto(a, R.id.lbl_beneficiario).isNotEmpty() }
                assertEquals("GOMEZ DIAZ ANA", texto(a, R.id.lbl_beneficiario))
                assertEquals("11/11/1952 - 14/12/2026", texto(a, R.id.lbl_fecha_nacdefun))
                val instalacion = a.requireViewById<View>(R.id.ly_instalacion)
                assertEquals(View.VISIBLE, instalacion.visibility)
                // This only writes every on-screen text to the test output and asserts nothing.
                println("Seguimiento: " + textos(a.window.decorView))
                // A stage with no recorded time shows a dash.
                assertEquals(listOf("Velación programada", "14/12/2026 16:00", "Salida de la funeraria", "14/12/2026 15:20", "Llegada al velatorio", "-"), textos(instalacion))

                // Tapping v_recojo collapses ly_instalacion and shows the four pickup steps with
                // their times.
                pulsar(a, R.id.v_recojo)
                assertEquals(View.GONE, instalacion.visibility)
                assertEquals(listOf("Salida de la funeraria", "14/12/2026 08:10", "Llegada al lugar del deceso", "14/12/2026 09:05",
                    "Salida del lugar del deceso", "14/12/2026 09:40", "Llegada a la funeraria", "14/12/2026 10:30"), textos(a.requireViewById(R.id.ly_recojo)))
            }
        }
    }
}
