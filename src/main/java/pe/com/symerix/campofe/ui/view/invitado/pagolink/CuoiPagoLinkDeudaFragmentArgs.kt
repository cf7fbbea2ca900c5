/*
 * Carries the single required Usuario argument for the pago-link deuda screen and converts it to
 * and from a Bundle or a SavedStateHandle under the key "usuario". The writers pick the Parcelable
 * or Serializable form by checking at run time which interface Usuario implements, and the readers
 * accept either form. A type implementing neither throws UnsupportedOperationException on every
 * path. Reading throws IllegalArgumentException when the key is absent or holds null, so a round
 * trip succeeds only for a non-null Usuario.
 */
package pe.com.symerix.campofe.ui.view.invitado.pagolink

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import kotlin.jvm.JvmStatic
import pe.com.symerix.campofe.entidad.Usuario

data class CuoiPagoLinkDeudaFragmentArgs(
    val usuario: Usuario
) : NavArgs {
    /**
     * Parcelable is checked first, so a Usuario implementing both interfaces is stored as
     * Parcelable. fromBundle reads it back under the same key.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(Usuario::class.java)) {
            result.putParcelable("usuario", this.usuario as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Usuario::class.java)) {
            result.putSerializable("usuario", this.usuario as Serializable)
        } else {
            throw UnsupportedOperationException(Usuario::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Mirrors toBundle for a SavedStateHandle, with the same key and the same
     * Parcelable-before-Serializable order.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(Usuario::class.java)) {
            result.set("usuario", this.usuario as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Usuario::class.java)) {
            result.set("usuario", this.usuario as Serializable)
        } else {
            throw UnsupportedOperationException(Usuario::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CuoiPagoLinkDeudaFragmentArgs {
            // Sets the class loader so Parcelable values in the bundle are rebuilt with this
            // class's loader.
            bundle.classLoader = CuoiPagoLinkDeudaFragmentArgs::class.java.classLoader
            val __usuario : Usuario?
            if (bundle.containsKey("usuario")) {
                if (Parcelable::class.java.isAssignableFrom(Usuario::class.java) ||
                        Serializable::class.java.isAssignableFrom(Usuario::class.java)) {
                    // bundle.get returns whatever is stored, and this cast turns it into a
                    // Usuario. A value of another type under "usuario" fails here with
                    // ClassCastException.
                    __usuario = bundle.get("usuario") as Usuario?
                } else {
                    throw UnsupportedOperationException(Usuario::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected, because the constructor needs
                // a non-null Usuario.
                if (__usuario == null) {
                    throw IllegalArgumentException("Argument \"usuario\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"usuario\" is missing and does not have an android:defaultValue")
            }
            return CuoiPagoLinkDeudaFragmentArgs(__usuario)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CuoiPagoLinkDeudaFragmentArgs {
            val __usuario : Usuario?
            if (savedStateHandle.contains("usuario")) {
                if (Parcelable::class.java.isAssignableFrom(Usuario::class.java) ||
                        Serializable::class.java.isAssignableFrom(Usuario::class.java)) {
                    __usuario = savedStateHandle.get<Usuario?>("usuario")
                } else {
                    throw UnsupportedOperationException(Usuario::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__usuario == null) {
                    throw IllegalArgumentException("Argument \"usuario\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"usuario\" is missing and does not have an android:defaultValue")
            }
            return CuoiPagoLinkDeudaFragmentArgs(__usuario)
        }
    }
}
