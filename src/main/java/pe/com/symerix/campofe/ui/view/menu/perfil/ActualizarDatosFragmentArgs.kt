/*
 * Carries the arguments for a navigation destination, a required ActualizarDatos and an optional
 * description string, and moves them into and out of a Bundle or a SavedStateHandle. Both writers
 * and both readers use the same two keys, "actualiza" and "dsc_actualiza", so a value written by
 * one form can be read back by the matching reader. When reading, a missing description falls back
 * to an empty string, but a missing or null actualiza throws IllegalArgumentException.
 */
package pe.com.symerix.campofe.ui.view.menu.perfil

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import pe.com.symerix.campofe.entidad.ActualizarDatos

/**
 * dscActualiza defaults to "" so callers may omit it; actualiza has no default and must always be
 * supplied.
 */
data class ActualizarDatosFragmentArgs(
    val actualiza: ActualizarDatos,
    val dscActualiza: String = ""
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("dsc_actualiza", this.dscActualiza)
        // Chooses the put method with a runtime check of whether ActualizarDatos implements
        // Parcelable, then Serializable; if it implements neither, every call throws
        // UnsupportedOperationException and no bundle is returned.
        if (Parcelable::class.java.isAssignableFrom(ActualizarDatos::class.java)) {
            result.putParcelable("actualiza", this.actualiza as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ActualizarDatos::class.java)) {
            result.putSerializable("actualiza", this.actualiza as Serializable)
        } else {
            throw UnsupportedOperationException(ActualizarDatos::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Mirrors toBundle with the same keys and the same Parcelable-then-Serializable order, so
     * fromSavedStateHandle can rebuild an equal instance.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["dsc_actualiza"] = this.dscActualiza
        if (Parcelable::class.java.isAssignableFrom(ActualizarDatos::class.java)) {
            result["actualiza"] = this.actualiza as Parcelable
        } else if (Serializable::class.java.isAssignableFrom(ActualizarDatos::class.java)) {
            result["actualiza"] = this.actualiza as Serializable
        } else {
            throw UnsupportedOperationException(ActualizarDatos::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ActualizarDatosFragmentArgs {
            // The class loader is set before any read so that the bundle can restore the app's own
            // ActualizarDatos class when it unparcels the value.
            bundle.classLoader = ActualizarDatosFragmentArgs::class.java.classLoader
            val dscActualiza: String?
            if (bundle.containsKey("dsc_actualiza")) {
                dscActualiza = bundle.getString("dsc_actualiza")
                if (dscActualiza == null) {
                    throw IllegalArgumentException("Argument \"dsc_actualiza\" is marked as non-null but was passed a null value.")
                }
            } else {
                dscActualiza = ""
            }
            if (bundle.containsKey("actualiza")) {
                if (Parcelable::class.java.isAssignableFrom(ActualizarDatos::class.java) ||
                    Serializable::class.java.isAssignableFrom(ActualizarDatos::class.java)
                ) {
                    // bundle.get is untyped, so a value stored under "actualiza" with an unrelated
                    // type fails here with a ClassCastException rather than the
                    // IllegalArgumentException below.
                    val actualiza = bundle.get("actualiza") as ActualizarDatos?
                        ?: throw IllegalArgumentException("Argument \"actualiza\" is marked as non-null but was passed a null value.")
                    return ActualizarDatosFragmentArgs(actualiza, dscActualiza)
                } else {
                    throw UnsupportedOperationException(ActualizarDatos::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // The required argument has no fallback value, so building these args from a
                // bundle without "actualiza" always fails.
                throw IllegalArgumentException("Required argument \"actualiza\" is missing and does not have an android:defaultValue")
            }
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ActualizarDatosFragmentArgs {
            val dscActualiza: String?
            if (savedStateHandle.contains("dsc_actualiza")) {
                // Same rule as fromBundle: the description is optional, but if the key is present
                // its value must not be null.
                dscActualiza = savedStateHandle["dsc_actualiza"]
                if (dscActualiza == null) {
                    throw IllegalArgumentException("Argument \"dsc_actualiza\" is marked as non-null but was passed a null value")
                }
            } else {
                dscActualiza = ""
            }
            if (savedStateHandle.contains("actualiza")) {
                if (Parcelable::class.java.isAssignableFrom(ActualizarDatos::class.java) ||
                    Serializable::class.java.isAssignableFrom(ActualizarDatos::class.java)
                ) {
                    // The cast accepts null, and the explicit check below then turns a stored null
                    // into an IllegalArgumentException.
                    val actualiza = savedStateHandle["actualiza"] as ActualizarDatos?
                    if (actualiza == null) {
                        throw IllegalArgumentException("Argument \"actualiza\" is marked as non-null but was passed a null value")
                    }
                    return ActualizarDatosFragmentArgs(actualiza, dscActualiza)
                } else {
                    throw UnsupportedOperationException(ActualizarDatos::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"actualiza\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
