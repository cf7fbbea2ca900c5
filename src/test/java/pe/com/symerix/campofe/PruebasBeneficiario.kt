/*
 * Reaches the beneficiary screen from the signed-in home: it waits for Inicio, taps the
 * beneficiary button on the card of contract H-1001, and waits for the new destination.
 */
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

/** From the signed-in home, the beneficiaries of contract H-1001 through its card's button. */
fun abrirBeneficiarios(activity: Activity) {
    esperar { destino(activity, R.id.nav_host_fragment) == R.id.inicioFragment }
    // fila matches by substring and ignores case, so the first attached card holding H-1001 is the
    // one tapped; requireViewById throws if the list is absent.
    pulsar(fila(activity.requireViewById(R.id.rv_contratos), "H-1001"), R.id.btn_beneficiario)
    esperar { destino(activity, R.id.nav_host_fragment) == R.id.administrarBeneficiariosFragment }
}

