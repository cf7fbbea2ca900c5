/*
 * Converts two required navigation arguments, a UsuarioRecupera object and a message string,
 * between a typed value and a Bundle or a SavedStateHandle. toBundle and toSavedStateHandle write
 * both values under the keys "usuarioRecupera" and "mensaje". fromBundle and fromSavedStateHandle
 * read the same keys back and throw IllegalArgumentException when either key is absent or holds
 * null. The object is stored as Parcelable if its class implements that interface, otherwise as
 * Serializable, otherwise an UnsupportedOperationException is thrown. Every method repeats this
 * class check on each call.
 */
package pe.com.symerix.campofe.ui.view.login.recuperar

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import pe.com.symerix.campofe.entidad.UsuarioRecupera

data class RecuperarCambiarFragmentArgs(
    val usuarioRecupera: UsuarioRecupera,
    val mensaje: String,
    ) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested before Serializable, so a class that implements both is always
        // written as Parcelable. The test looks at the declared class, not the runtime instance.
        if (Parcelable::class.java.isAssignableFrom(UsuarioRecupera::class.java)) {
            result.putParcelable("usuarioRecupera", this.usuarioRecupera as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UsuarioRecupera::class.java)) {
            result.putSerializable("usuarioRecupera", this.usuarioRecupera as Serializable)
        } else {
            throw UnsupportedOperationException(UsuarioRecupera::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // mensaje has a non-null Kotlin type, so putString never stores null here.
        result.putString("mensaje", this.mensaje)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(UsuarioRecupera::class.java)) {
            result.set("usuarioRecupera", this.usuarioRecupera as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UsuarioRecupera::class.java)) {
            result.set("usuarioRecupera", this.usuarioRecupera as Serializable)
        } else {
            throw UnsupportedOperationException(UsuarioRecupera::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.set("mensaje", this.mensaje)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RecuperarCambiarFragmentArgs {
            // The class loader is set before any read so the Bundle can find the app's own classes
            // when it rebuilds the stored object.
            bundle.classLoader = RecuperarCambiarFragmentArgs::class.java.classLoader
            val __usuarioRecupera : UsuarioRecupera?
            if (bundle.containsKey("usuarioRecupera")) {
                if (Parcelable::class.java.isAssignableFrom(UsuarioRecupera::class.java) ||
                        Serializable::class.java.isAssignableFrom(UsuarioRecupera::class.java)) {
                    // This read is a cast, so a value of some other type under this key fails with
                    // ClassCastException instead of one of the messages below.
                    __usuarioRecupera = bundle.get("usuarioRecupera") as UsuarioRecupera?
                } else {
                    throw UnsupportedOperationException(UsuarioRecupera::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but maps to null is rejected just like a missing key, only
                // with a different message.
                if (__usuarioRecupera == null) {
                    throw IllegalArgumentException("Argument \"usuarioRecupera\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"usuarioRecupera\" is missing and does not have an android:defaultValue")
            }
            val __mensaje : String?
            if (bundle.containsKey("mensaje")) {
                // getString returns null both for a stored null and for a value that is not a
                // String, so both cases end in the exception below.
                __mensaje = bundle.getString("mensaje")
                if (__mensaje == null) {
                    throw IllegalArgumentException("Argument \"mensaje\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"mensaje\" is missing and does not have an android:defaultValue")
            }
            return RecuperarCambiarFragmentArgs(__usuarioRecupera, __mensaje)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                RecuperarCambiarFragmentArgs {
            // contains is checked before get because get returns null both for an absent key and
            // for a stored null. Checking first lets the two cases raise different messages.
            val __usuarioRecupera : UsuarioRecupera?
            if (savedStateHandle.contains("usuarioRecupera")) {
                if (Parcelable::class.java.isAssignableFrom(UsuarioRecupera::class.java) ||
                        Serializable::class.java.isAssignableFrom(UsuarioRecupera::class.java)) {
                    __usuarioRecupera = savedStateHandle.get<UsuarioRecupera?>("usuarioRecupera")
                } else {
                    throw UnsupportedOperationException(UsuarioRecupera::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__usuarioRecupera == null) {
                    throw IllegalArgumentException("Argument \"usuarioRecupera\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"usuarioRecupera\" is missing and does not have an android:defaultValue")
            }
            val __mensaje : String?
            if (savedStateHandle.contains("mensaje")) {
                // As in fromBundle, the message must be present and non-null. Either failure
                // throws IllegalArgumentException.
                __mensaje = savedStateHandle.get<String?>("mensaje")
                if (__mensaje == null) {
                    throw IllegalArgumentException("Argument \"mensaje\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"mensaje\" is missing and does not have an android:defaultValue")
            }
            return RecuperarCambiarFragmentArgs(__usuarioRecupera, __mensaje)
        }
    }
}
