/*
 * Describes the one navigation action from the contract detail screen to the PDF screen. It
 * carries a title and a URL as string arguments. The private constructor leaves the companion's
 * factory as the only way to get the action.
 */
package pe.com.symerix.campofe.ui.view.menu.contrato

import android.os.Bundle
import androidx.navigation.NavDirections
import pe.com.symerix.campofe.R

class ContratoDetalleFragmentDirections private constructor() {
    private data class ActionContratoDetalleFragmentToPdfFragment(
        val titulo: String,
        val url: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_contratoDetalleFragment_to_pdfFragment
        /**
         * Builds a new Bundle on each read, so changing a returned Bundle never affects the
         * action.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("titulo", this.titulo)
                result.putString("url", this.url)
                return result
            }
    }

    companion object {
        fun actionContratoDetalleFragmentToPdfFragment(titulo: String, url: String): NavDirections =
            ActionContratoDetalleFragmentToPdfFragment(titulo, url)
    }
}
