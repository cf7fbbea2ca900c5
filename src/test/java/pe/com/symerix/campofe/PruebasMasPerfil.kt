/*
 * Entry helpers that reach a screen as a person would, either as a guest or through a bottom bar
 * tab, plus taps on list rows and choices in dropdowns. comoInvitado and enPestana return a
 * scenario that is still open, so the caller must close it. pulsarFila and elegir idle the main
 * looper after acting, so posted work has run by the time they return.
 */
package pe.com.symerix.campofe

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.ListView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.textfield.TextInputLayout
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import pe.com.symerix.campofe.ui.view.PrincipalActivity
import pe.com.symerix.campofe.ui.view.menu.MenuPrincipalActivity

/** From the app's start as a guest: the login screen's guest card, then the guest option with this title. */
fun comoInvitado(opcion: Int): ActivityScenario<PrincipalActivity> =
    ActivityScenario.launch(PrincipalActivity::class.java).also { scenario ->
        scenario.onActivity { activity ->
            esperar { destino(activity, R.id.nav_host_fragment_content_main) == R.id.loginFragment }
            pulsar(activity, R.id.btn_invitado)
            esperar { destino(activity, R.id.nav_host_fragment_content_main) == R.id.opcionesInvitadoFragment }
            // The option is found by the text of its title string, so a change to that string
            // changes which card is tapped.
            pulsarFila(activity.findViewById<RecyclerView>(R.id.rv_opciones)!!, activity.getString(opcion))
        }
    }

/** Logs in and opens a tab of the bottom bar (nav_mas, nav_perfil), as a person taps it. */
fun enPestana(pestana: Int, destinoInicial: Int): ActivityScenario<MenuPrincipalActivity> =
    iniciarSesion().also { scenario ->
        scenario.onActivity { activity ->
            esperar { destino(activity, R.id.nav_host_fragment) == R.id.inicioFragment }
            // Setting selectedItemId selects the item as a tap does, so the bar's listener
            // navigates.
            activity.findViewById<BottomNavigationView>(R.id.nav_view)!!.selectedItemId = pestana
            esperar { destino(activity, R.id.nav_host_fragment) == destinoInicial }
        }
    }

fun pulsarFila(lista: RecyclerView, texto: String) {
    // Clicks the row view itself, not a button inside it.
    fila(lista, texto).performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

/** Chooses the item of a dropdown field that shows the text, as a tap on the open list does. */
fun elegir(activity: Activity, campo: Int, texto: String) {
    val lista = activity.findViewById<TextInputLayout>(campo)!!.editText as AutoCompleteTextView
    // Compares each item's toString exactly and with case, unlike fila's substring match; a null
    // adapter counts as zero items.
    fun posicion() = (0 until (lista.adapter?.count ?: 0)).firstOrNull { lista.adapter.getItem(it).toString() == texto }
    esperar { posicion() != null }
    val i = posicion()!!
    // With filter false the text is set without opening or filtering the suggestion list.
    lista.setText(texto, false)
    // Calls the listener directly. The parent passed is a new ListView given the same adapter, so
    // a listener that reads the item through its parent gets the chosen one. The id passed equals
    // the position.
    lista.onItemClickListener?.onItemClick(ListView(activity).apply { adapter = lista.adapter }, lista, i, i.toLong())
    shadowOf(Looper.getMainLooper()).idle()
}

