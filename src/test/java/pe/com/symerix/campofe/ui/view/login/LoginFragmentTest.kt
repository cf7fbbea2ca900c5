package pe.com.symerix.campofe.ui.view.login

import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import pe.com.symerix.campofe.R
import pe.com.symerix.campofe.destino
import pe.com.symerix.campofe.esperar
import pe.com.symerix.campofe.iniciarSesion
import pe.com.symerix.campofe.nuevoInicio
import pe.com.symerix.campofe.util.Singleton

@RunWith(AndroidJUnit4::class)
class LoginFragmentTest {

    @Before
    fun inicio() = nuevoInicio()

    @Test
    fun logsInAndOpensTheSignedInArea() {
        iniciarSesion().use { scenario ->
            scenario.onActivity { activity ->
                esperar { destino(activity, R.id.nav_host_fragment) == R.id.inicioFragment }
                assertEquals("45678912", Singleton.getInstance().currentUsuario!!.dsc_documento_identidad)
            }
        }
    }
}
