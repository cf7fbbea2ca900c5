/*
 * Builds the navigation action from the cemetery list to the image screen: the action id plus a
 * Bundle that holds url and titulo.
 */
package pe.com.symerix.campofe.ui.view.menu.mas.camposanto

import android.os.Bundle
import androidx.navigation.NavDirections
import pe.com.symerix.campofe.R

/**
 * The private constructor leaves the companion's factory as the only way to get the action.
 */
public class CampoSantoFragmentDirections private constructor() {
    private data class ActionCampoSantoFragmentToImagenFragment(
        public val url: String,
        public val titulo: String
    ) : NavDirections {
        public override val actionId: Int = R.id.action_campoSantoFragment_to_imagenFragment

        /**
         * A new Bundle is built on every read, so a caller that changes one does not affect the
         * next.
         */
        public override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("url", this.url)
                result.putString("titulo", this.titulo)
                return result
            }
    }

    public companion object {
        public fun actionCampoSantoFragmentToImagenFragment(url: String, titulo: String): NavDirections =
            ActionCampoSantoFragmentToImagenFragment(url, titulo)
    }
}
