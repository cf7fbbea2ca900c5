/*
 * Builds the navigation action from the pago-link deuda screen to the pago-link dialog, carrying
 * one InfoPagoLinkCuoi under the key "pagoLinkCuoi". Callers get the action only through the
 * companion factory, because the outer class has a private constructor and the action type is
 * private.
 */
package pe.com.symerix.campofe.ui.view.invitado.pagolink

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import pe.com.symerix.campofe.R
import pe.com.symerix.campofe.entidad.InfoPagoLinkCuoi

class CuoiPagoLinkDeudaFragmentDirections private constructor() {
    private data class ActionCuoiPagoLinkDeudaFragmentToLinkPagoDialog(
        val pagoLinkCuoi: InfoPagoLinkCuoi
    ) : NavDirections {
        override val actionId: Int = R.id.action_cuoiPagoLinkDeudaFragment_to_linkPagoDialog

        /**
         * Builds a new Bundle on each access. Parcelable is tried before Serializable, and a type
         * implementing neither throws UnsupportedOperationException when the arguments are read.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(InfoPagoLinkCuoi::class.java)) {
                    result.putParcelable("pagoLinkCuoi", this.pagoLinkCuoi as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(InfoPagoLinkCuoi::class.java)) {
                    result.putSerializable("pagoLinkCuoi", this.pagoLinkCuoi as Serializable)
                } else {
                    throw UnsupportedOperationException(InfoPagoLinkCuoi::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        fun actionCuoiPagoLinkDeudaFragmentToLinkPagoDialog(pagoLinkCuoi: InfoPagoLinkCuoi):
                NavDirections =
            ActionCuoiPagoLinkDeudaFragmentToLinkPagoDialog(pagoLinkCuoi)
    }
}
