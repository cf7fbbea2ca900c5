/*
 * Checks the token flow against the backend. Log-in stores no token. The first authorised call
 * answers 401, after which a token is fetched and stored. A second 401 on the retry ends in the
 * dialog asking the user to sign in again.
 */
package pe.com.symerix.campofe.data

import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import pe.com.symerix.campofe.R
import pe.com.symerix.campofe.Servidores
import pe.com.symerix.campofe.dialogo
import pe.com.symerix.campofe.esperar
import pe.com.symerix.campofe.iniciarSesion
import pe.com.symerix.campofe.nuevoInicio
import pe.com.symerix.campofe.token

@RunWith(AndroidJUnit4::class)
class TokenDataSourceTest {

    @Before
    fun inicio() = nuevoInicio()

    /** Log-in gives no token: the first authorised call (the contracts of Inicio) answers 401, a token is fetched and stored, and the call retried. */
    @Test
    fun getsATokenAfterTheFirst401AndRetries() {
        // nuevoInicio cleared the preferences, so nothing is stored before logging in.
        assertEquals("", token())
        iniciarSesion().use { scenario ->
            scenario.onActivity { activity ->
                val contratos = activity.findViewById<RecyclerView>(R.id.rv_contratos)!!
                // esperar fails the test after 15 s if the list never reaches three items.
                esperar { (contratos.adapter?.itemCount ?: 0) == 3 } // two contracts and the "new contract" card
                assertTrue(token().isNotEmpty())
            }
        }
    }

    @Test
    fun asksToSignInAgainWhenTheRetryAlsoAnswers401() {
        // Set before login so that the retry with the new token is refused too.
        Servidores.backend.rechazaTokens = true
        iniciarSesion().use { scenario ->
            scenario.onActivity {
                // Fails if no showing dialog holds this text within the wait.
                dialogo("Cierre la aplicación y vuelva a ingresar")
                // The fetched token stays stored even though the backend refused it.
                assertTrue(token().isNotEmpty())
            }
        }
    }
}
