package pe.com.symerix.campofe

import android.app.Activity
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The row of a list whose texts contain the given text, scrolling the list as a person does until it shows. */
fun fila(lista: RecyclerView, texto: String): View {
    var vista: View? = null
    esperar {
        vista = (0 until lista.childCount).map { lista.getChildAt(it) }.find { v -> textos(v).any { it.contains(texto, true) } }
        if (vista == null) if (lista.canScrollVertically(1)) lista.scrollBy(0, lista.height / 2) else lista.scrollToPosition(0)
        vista != null
    }
    return vista!!
}

/** The dialog on top once it shows a message containing the text (Material dialogs are androidx AlertDialogs). */
fun dialogo(texto: String): AlertDialog {
    esperar {
        (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }
            ?.let { d -> textos(d.window!!.decorView).any { it.contains(texto, true) } } == true
    }
    return ShadowDialog.getLatestDialog() as AlertDialog
}

/** Taps the dialog's accept button. */
fun aceptar(dialogo: AlertDialog) {
    dialogo.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

/** Taps a button inside a row or a dialog. */
fun pulsar(vista: View, boton: Int) {
    vista.findViewById<View>(boton)!!.performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

/** From the signed-in home, the beneficiaries of contract H-1001 through its card's button. */
fun abrirBeneficiarios(activity: Activity) {
    esperar { destino(activity, R.id.nav_host_fragment) == R.id.inicioFragment }
    pulsar(fila(activity.requireViewById(R.id.rv_contratos), "H-1001"), R.id.btn_beneficiario)
    esperar { destino(activity, R.id.nav_host_fragment) == R.id.administrarBeneficiariosFragment }
}

fun texto(activity: Activity, id: Int): String = activity.findViewById<TextView>(id)!!.text.toString()
