/*
 * Carries the two required strings of the PDF screen, titulo and url, into a Bundle and back under
 * the same keys, so toBundle and fromBundle round-trip.
 */
package pe.com.symerix.campofe.ui.view.menu

import android.os.Bundle
import androidx.navigation.NavArgs

data class PdfFragmentArgs(
    val titulo: String,
    val url: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("titulo", this.titulo)
        result.putString("url", this.url)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PdfFragmentArgs {
            bundle.classLoader = PdfFragmentArgs::class.java.classLoader
            // A missing key, or one stored as null, fails with IllegalArgumentException instead of
            // building args that hold null.
            val __titulo = bundle.getString("titulo")
                ?: throw IllegalArgumentException("Required argument \"titulo\" is missing and does not have an android:defaultValue")
            val __url = bundle.getString("url")
                ?: throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
            return PdfFragmentArgs(__titulo, __url)
        }
    }
}
