/*
 * Shared helpers for Robolectric UI tests: they reset the app and the servers, drive screens with
 * taps and typing, and wait for asynchronous results. Every wait goes through esperar, which moves
 * the main looper's clock forward while real time passes so the server threads can answer. Each
 * tap then idles the looper, so the work it posted runs before the next step. Tests call
 * nuevoInicio before each test, reach screens through enLogin or iniciarSesion, and inspect them
 * with textos, fila and dialogo.
 */
package pe.com.symerix.campofe

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.textfield.TextInputLayout
import com.selrinix.selrinix_pw_sdk.stub.GatewayStub
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import pe.com.symerix.campofe.network.dataStore
import pe.com.symerix.campofe.repository.UserPreferencesRepository
import pe.com.symerix.campofe.stub.BackendStub
import pe.com.symerix.campofe.ui.view.PrincipalActivity
import pe.com.symerix.campofe.ui.view.menu.MenuPrincipalActivity
import pe.com.symerix.campofe.util.Singleton

/** The stand-in servers, started once for the whole run; the app reaches them through its settings. */
object Servidores {
    /**
     * The first read starts the server and sets the property the app reads for its address; the
     * property exists only after that read, so the server must be touched before the app starts.
     */
    val backend: BackendStub by lazy { BackendStub.start().also { System.setProperty("campofe.api.url", it.url) } }
    val gateway: GatewayStub by lazy { GatewayStub.start().also { System.setProperty("selrinix.gateway.url", it.url) } }
}

/** A fresh start: the backend's data as in its file, no user in memory, nothing stored on the device. */
fun nuevoInicio() {
    // The reads of Servidores below also start both servers on the first test, before any activity
    // is launched.
    val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    // a device has an ANDROID_ID; Robolectric's has none until it is set
    android.provider.Settings.Secure.putString(context.contentResolver, android.provider.Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60789")
    Servidores.backend.reiniciar()
    // Every test starts with approve off; a test that needs it on sets it itself.
    Servidores.gateway.approve = false
    // Clears the in-memory user, so a user left by an earlier test is not seen.
    Singleton.getInstance().currentUsuario = null
    // FileProvider keeps the folders it resolved first, and each Robolectric test has folders of its own
    FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.let { (it.get(null) as HashMap<*, *>).clear() }
    // runBlocking makes sure the stored preferences are gone before the test launches anything.
    runBlocking { UserPreferencesRepository(context.dataStore).removeAllPreferences() }
}

/** Runs the main looper (and its clock) until the condition holds, while the servers answer on their threads. */
fun esperar(segundos: Long = 15, condicion: () -> Boolean) {
    // The deadline is real time in milliseconds: the default 15 gives 15000 ms.
    val fin = System.currentTimeMillis() + segundos * 1000
    while (!condicion()) {
        // Fails the test with a message when the condition is still false at the deadline.
        if (System.currentTimeMillis() > fin) throw AssertionError("the screen did not reach the expected state")
        // Each round runs the main-looper tasks due in the next 100 ms of simulated time, so
        // delays posted by the app elapse. With at least 10 ms of real sleep per round, the
        // default 15 s allows at most about 1500 rounds, or about 150 s of simulated time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // A short real pause lets the server threads answer.
        Thread.sleep(10)
    }
    // Runs whatever the last step posted for now, so the caller sees a settled state.
    shadowOf(Looper.getMainLooper()).idle()
}

/** The destination shown by the activity's navigation host. */
fun destino(activity: Activity, host: Int): Int? =
    ((activity as AppCompatActivity).supportFragmentManager.findFragmentById(host) as NavHostFragment)
        .navController.currentDestination?.id

fun escribir(activity: Activity, campo: Int, texto: String) {
    // Writes into the field's inner edit text; a missing view or edit text throws.
    activity.findViewById<TextInputLayout>(campo)!!.editText!!.setText(texto)
}

fun pulsar(activity: Activity, boton: Int) {
    activity.findViewById<View>(boton)!!.performClick()
    // Runs the work the click posted, such as navigation or observers, before returning.
    shadowOf(Looper.getMainLooper()).idle()
}

/** Taps a view inside a row or a dialog. */
fun pulsar(vista: View, boton: Int) {
    vista.findViewById<View>(boton)!!.performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

/** The showing dialog whose texts hold the text and that holds the view, once it shows. */
fun dialogo(texto: String? = null, id: Int = View.NO_ID): Dialog {
    var dialogo: Dialog? = null
    esperar {
        // lastOrNull picks the most recently shown matching dialog. The text matches as a
        // substring of any visible text, ignoring case. NO_ID or a null text drops that filter, so
        // dialogo() with no arguments returns the latest showing dialog.
        dialogo = ShadowDialog.getShownDialogs().lastOrNull {
            it.isShowing && (id == View.NO_ID || it.findViewById<View>(id) != null) &&
                (texto == null || textos(it.window!!.decorView).any { t -> t.contains(texto, true) })
        }
        dialogo != null
    }
    return dialogo!!
}

/** Presses a button of an alert dialog (Aceptar by default). */
fun pulsar(dialogo: Dialog, boton: Int = DialogInterface.BUTTON_POSITIVE) {
    (dialogo as AlertDialog).getButton(boton).performClick()
    // The dialog must be an androidx AlertDialog or the cast fails; idling afterwards lets
    // whatever the button's listener posted run.
    shadowOf(Looper.getMainLooper()).idle()
}

/** The row of a list whose texts hold the text, scrolling the list as a person does until it shows. */
fun fila(lista: RecyclerView, texto: String): View {
    var vista: View? = null
    esperar {
        // Only the rows attached now are searched, matching by substring and ignoring case, so the
        // first attached row that holds the text wins.
        vista = (0 until lista.childCount).map(lista::getChildAt).find { v -> textos(v).any { it.contains(texto, true) } }
        // Scrolls by half the list's size on both axes, which moves a vertical or a horizontal
        // list; for example, a list 1200 px tall moves 600 px per round until the row shows or the
        // wait times out.
        if (vista == null) lista.scrollBy(lista.width / 2, lista.height / 2)
        vista != null
    }
    return vista!!
}

/** The error a form field shows, if any. */
fun error(activity: Activity, campo: Int): String? = activity.findViewById<TextInputLayout>(campo)!!.error?.toString()

/**
 * Reads a TextView's text by id; throws if the view is absent.
 */
fun texto(activity: Activity, id: Int): String = activity.findViewById<TextView>(id)!!.text.toString()

/** The texts and hints a person sees on the screen, one a line. */
fun textos(vista: View): List<String> = when {
    // isShown is false when the view or any ancestor is not visible, so hidden parts of the screen
    // add nothing.
    !vista.isShown -> emptyList()
    // Tested before TextView and ViewGroup so that a form field gives one line, hint then text,
    // instead of one line per inner view; for example, hint Clave and text abc give "Clave: abc".
    // With no edit text, the text part reads null.
    vista is TextInputLayout -> listOf("${vista.hint}: ${vista.editText?.text}")
    // Buttons are TextViews too; blank and null texts are dropped.
    vista is TextView -> listOfNotNull(vista.text?.toString()?.takeIf { it.isNotBlank() })
    // Children are visited in order, so the lines follow the layout depth first.
    vista is ViewGroup -> (0 until vista.childCount).flatMap { textos(vista.getChildAt(it)) }
    else -> emptyList()
}

/** Logs in through the login screen as a person does and returns the signed-in area it opens. */
fun iniciarSesion(numero: String = "45678912", clave: String = "campo123", tipo: String? = null): ActivityScenario<MenuPrincipalActivity> {
    var siguiente: Intent? = null
    // Runs inside the login screen. When tipo is given, it is set with filter false so no
    // suggestion list opens. The login's scenario closes when enLogin returns, so only the
    // captured intent outlives it.
    enLogin { activity ->
        tipo?.let { (activity.findViewById<TextInputLayout>(R.id.txt_tipo_documento)!!.editText as AutoCompleteTextView).setText(it, false) }
        escribir(activity, R.id.txt_num_documento, numero)
        escribir(activity, R.id.txt_clave, clave)
        pulsar(activity, R.id.btn_iniciar_sesion)
        // Robolectric records started activities instead of starting them; this waits until the
        // login has asked for the next screen.
        esperar { shadowOf(activity).peekNextStartedActivity() != null }
        // nextStartedActivity takes the intent off the recorded queue.
        siguiente = shadowOf(activity).nextStartedActivity
    }
    // The caller owns the returned scenario and must close it.
    return ActivityScenario.launch(siguiente!!)
}

/** Launches the app, waits for the login screen with its document types, and runs the steps on it. */
fun enLogin(pasos: (Activity) -> Unit) {
    // use closes the scenario, and the activity with it, once the steps return.
    ActivityScenario.launch(PrincipalActivity::class.java).use { scenario ->
        scenario.onActivity { activity ->
            esperar { destino(activity, R.id.nav_host_fragment_content_main) == R.id.loginFragment }
            // The document type field is filled only once the types have loaded, so the steps
            // never run on a half-ready form.
            esperar { activity.findViewById<TextInputLayout>(R.id.txt_tipo_documento)!!.editText!!.text.isNotEmpty() }
            // The steps run on the main thread inside onActivity and get the live activity.
            pasos(activity)
        }
    }
}

/** The row at a position of a list, brought into view. */
fun fila(lista: RecyclerView, posicion: Int): View {
    // Waits for an adapter with more than posicion items; for example, posicion 2 needs at least
    // 3.
    esperar { lista.adapter != null && lista.adapter!!.itemCount > posicion }
    // scrollToPosition only requests a layout, so the holder appears after the looper runs, which
    // the next wait does.
    lista.scrollToPosition(posicion)
    esperar { lista.findViewHolderForAdapterPosition(posicion) != null }
    return lista.findViewHolderForAdapterPosition(posicion)!!.itemView
}
