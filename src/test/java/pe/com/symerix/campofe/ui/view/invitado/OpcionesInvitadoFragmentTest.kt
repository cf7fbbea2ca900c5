/*
 * Checks the guest menu reached from the login screen: it has five cards, and each of the first
 * four opens its screen and comes back with the back button. The expected destinations are listed
 * in the adapter's order, so index i in the list is the card at position i.
 */
package pe.com.symerix.campofe.ui.view.invitado

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import pe.com.symerix.campofe.R
import pe.com.symerix.campofe.destino
import pe.com.symerix.campofe.enLogin
import pe.com.symerix.campofe.esperar
import pe.com.symerix.campofe.nuevoInicio
import pe.com.symerix.campofe.pulsar
import pe.com.symerix.campofe.textos

@RunWith(AndroidJUnit4::class)
class OpcionesInvitadoFragmentTest {

    @Before
    fun inicio() = nuevoInicio()

    /** The guest card of the login screen opens the guest menu; each card opens its guest screen, and back returns. */
    @Test
    fun guestCardsOpenTheirScreens() = enLogin { activity ->
        pulsar(activity, R.id.btn_invitado)
        esperar { destino(activity, R.id.nav_host_fragment_content_main) == R.id.opcionesInvitadoFragment }
        println("Invitado: " + textos(activity.window.decorView))
        // Counts adapter items rather than attached rows, so cards off screen count too.
        assertEquals(5, activity.findViewById<RecyclerView>(R.id.rv_opciones)!!.adapter!!.itemCount)
        // the fifth card (planos y mantenimiento) is followed in CampoSantoFragmentTest
        listOf(R.id.cuoiPagoLinkFragment, R.id.ubicarBeneficiarioFragment, R.id.solicitudAtencionFragment, R.id.inhumacionDiaFragment)
            .forEachIndexed { i, pantalla ->
                val opciones = activity.findViewById<RecyclerView>(R.id.rv_opciones)!!
                // Scrolls and idles first, so the row's holder is laid out and
                // findViewHolderForAdapterPosition returns it.
                opciones.scrollToPosition(i)
                shadowOf(Looper.getMainLooper()).idle()
                opciones.findViewHolderForAdapterPosition(i)!!.itemView.performClick()
                esperar { destino(activity, R.id.nav_host_fragment_content_main) == pantalla }
                (activity as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
                // Waits for the menu again before the next card, which looks the list up anew.
                esperar { destino(activity, R.id.nav_host_fragment_content_main) == R.id.opcionesInvitadoFragment }
            }
    }
}
