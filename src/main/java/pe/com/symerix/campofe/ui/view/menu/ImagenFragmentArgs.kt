/*
 * Moves url and titulo into and out of a Bundle under the keys "url" and "titulo"; toBundle and
 * fromBundle must keep the same keys.
 */
package pe.com.symerix.campofe.ui.view.menu

import android.os.Bundle
import androidx.navigation.NavArgs

data class ImagenFragmentArgs(
    val url: String,
    val titulo: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("url", this.url)
        result.putString("titulo", this.titulo)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ImagenFragmentArgs {
            // Set before reading so the Bundle is unparcelled with this class's loader.
            bundle.classLoader = ImagenFragmentArgs::class.java.classLoader
            // A missing or null string throws IllegalArgumentException; neither argument has a
            // default.
            val __url = bundle.getString("url")
                ?: throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
            val __titulo = bundle.getString("titulo")
                ?: throw IllegalArgumentException("Required argument \"titulo\" is missing and does not have an android:defaultValue")
            return ImagenFragmentArgs(__url, __titulo)
        }
    }
}
