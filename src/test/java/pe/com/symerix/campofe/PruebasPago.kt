/*
 * Small accessors for payment tests: the activity behind a scenario, a text inside a dialog, and a
 * month card of the debt list.
 */
package pe.com.symerix.campofe

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import org.robolectric.shadows.ShadowDialog

/** The activity of a scenario, to drive it from the test (the test runs on the main thread). */
fun <A : Activity> ActivityScenario<A>.actividad(): A {
    var actividad: A? = null
    // Called on the main thread, onActivity runs the block before it returns, so the variable is
    // set by the next line; the value is the activity current at this call and goes stale after a
    // recreate.
    onActivity { actividad = it }
    return actividad!!
}

/**
 * Throws when the dialog has no view with that id.
 */
fun Dialog.texto(id: Int): String = findViewById<TextView>(id)!!.text.toString()

/** The card of the month at this position of the debt list (rv_deuda), scrolled into view. */
fun mes(activity: Activity, posicion: Int): View = fila(activity.findViewById<RecyclerView>(R.id.rv_deuda)!!, posicion)
