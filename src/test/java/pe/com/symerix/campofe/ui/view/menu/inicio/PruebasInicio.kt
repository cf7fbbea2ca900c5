/*
 * Holds the steps shared by the home and contract screen tests: reaching a card, going back,
 * reading and picking tabs, finding the tab page on view, and checking a share along with its
 * saved file. The helpers that act on the screen call esperar after acting, so the next step reads
 * the screen that results. pagina needs the nav host's current screen to host its tab pages as
 * child fragments.
 */
package pe.com.symerix.campofe.ui.view.menu.inicio

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Environment
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import java.io.File
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import pe.com.symerix.campofe.R
import pe.com.symerix.campofe.fila
import pe.com.symerix.campofe.pulsar
import pe.com.symerix.campofe.destino
import pe.com.symerix.campofe.esperar
import pe.com.symerix.campofe.textos
import pe.com.symerix.campofe.ui.view.menu.MenuPrincipalActivity

/** The contract card at a position of the home carousel. */
fun tarjeta(activity: Activity, posicion: Int): View = fila(activity.findViewById<RecyclerView>(R.id.rv_contratos)!!, posicion)

fun atras(activity: MenuPrincipalActivity) {
    // Going through the dispatcher runs the registered back callbacks, as the system back key
    // would, instead of finishing the activity directly.
    activity.onBackPressedDispatcher.onBackPressed()
    esperar { true }
}

/** The page of the current screen's tabs that is on view, once this class shows it. */
fun pagina(activity: MenuPrincipalActivity, clase: Class<out Fragment>): View {
    var vista: View? = null
    // The lookup runs inside esperar because right after a navigation or a tab change the wanted
    // page may not be resumed yet.
    esperar {
        // The nav host's primary navigation fragment is the current screen, and its child
        // fragments are the tab pages.
        val pantalla = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment
        // Only a resumed instance of the class counts, so any other instance of it among the
        // children is passed over.
        vista = pantalla?.childFragmentManager?.fragments?.firstOrNull { clase.isInstance(it) && it.isResumed }?.view
        vista != null
    }
    return vista!!
}

fun pestanas(activity: Activity): List<String> =
    activity.findViewById<TabLayout>(R.id.tbl_opciones)!!.let { t -> (0 until t.tabCount).map { t.getTabAt(it)!!.text.toString() } }

fun elegirPestana(activity: Activity, posicion: Int) {
    // The tab's own view is clicked, as a user tap would be, rather than selecting the tab in
    // code.
    activity.findViewById<TabLayout>(R.id.tbl_opciones)!!.getTabAt(posicion)!!.view.performClick()
    esperar { true }
}

/** From a home card, the contract screen ("ver adendas"). */
fun verContrato(activity: MenuPrincipalActivity, posicion: Int) {
    pulsar(tarjeta(activity, posicion), R.id.btn_ver_adendas)
    esperar { destino(activity, R.id.nav_host_fragment) == R.id.contratoFragment }
}

/** Taps share and returns the ACTION_SEND the chooser offers, after checking it attaches a PDF through the app's provider. */
fun compartir(activity: Activity, boton: View): Intent {
    boton.performClick()
    // The chooser may start after the click returns, so the check only peeks without taking it,
    // and the next line takes it.
    esperar { shadowOf(activity).peekNextStartedActivity() != null }
    val selector = shadowOf(activity).nextStartedActivity
    assertEquals(Intent.ACTION_CHOOSER, selector.action)
    // Reading the extra without a class argument is deprecated on newer API levels, hence the
    // suppression.
    @Suppress("DEPRECATION")
    val envio = selector.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
    assertEquals(Intent.ACTION_SEND, envio.action)
    assertEquals("application/pdf", envio.type)
    @Suppress("DEPRECATION")
    assertEquals("com.campofe.push.provider", envio.getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM)!!.authority)
    return envio
}

/** The text of a file the app saved in its documents folder. */
fun descargado(activity: Activity, nombre: String): String =
    File(activity.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), nombre).readText(Charsets.ISO_8859_1)
