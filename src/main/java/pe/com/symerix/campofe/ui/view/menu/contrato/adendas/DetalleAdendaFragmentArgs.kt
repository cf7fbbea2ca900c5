/*
 * Holds the one required Adenda argument that DetalleAdendaFragment reads through navArgs, and
 * moves it in and out of a Bundle or a SavedStateHandle under the key "adenda". The storage form
 * is chosen at runtime: Parcelable if the Adenda class implements it, otherwise Serializable, and
 * otherwise an UnsupportedOperationException. The from-methods accept only a present, non-null
 * value and throw IllegalArgumentException in the other cases, so callers never get an instance
 * with a missing adenda.
 */
package pe.com.symerix.campofe.ui.view.menu.contrato.adendas

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import pe.com.symerix.campofe.entidad.Adenda

data class DetalleAdendaFragmentArgs(
    val adenda: Adenda
) : NavArgs {
    /**
     * Writes the value in the form that fromBundle later reads back with a plain get under the
     * same key.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(Adenda::class.java)) {
            result.putParcelable("adenda", this.adenda as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Adenda::class.java)) {
            result.putSerializable("adenda", this.adenda as Serializable)
        } else {
            // The test depends only on the Adenda type, never on the particular instance being
            // passed.
            throw UnsupportedOperationException(Adenda::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Mirrors toBundle for a SavedStateHandle, with the same key and the same order of checks.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(Adenda::class.java)) {
            result.set("adenda", this.adenda as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Adenda::class.java)) {
            result.set("adenda", this.adenda as Serializable)
        } else {
            throw UnsupportedOperationException(Adenda::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DetalleAdendaFragmentArgs {
            // The class loader must be assigned before get, or unparcelling Adenda with the
            // default loader may not find the class.
            bundle.classLoader = DetalleAdendaFragmentArgs::class.java.classLoader
            val __adenda : Adenda?
            if (bundle.containsKey("adenda")) {
                if (Parcelable::class.java.isAssignableFrom(Adenda::class.java) ||
                    Serializable::class.java.isAssignableFrom(Adenda::class.java)) {
                    // The cast is nullable so that a stored null reaches the explicit null check
                    // below instead of failing inside the cast.
                    __adenda =
                        bundle.get("adenda") as Adenda?
                } else {
                    throw UnsupportedOperationException(Adenda::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The argument is non-null, so a null value is refused even though the key exists.
                if (__adenda == null) {
                    throw IllegalArgumentException("Argument \"adenda\" is marked as non-null " +
                            "but was passed a null value.")
                }
            } else {
                // With no default value to fall back on, an absent key stops construction.
                throw IllegalArgumentException("Required argument \"adenda\" is missing and " +
                        "does not have an android:defaultValue")
            }
            return DetalleAdendaFragmentArgs(__adenda)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DetalleAdendaFragmentArgs {
            val __adenda : Adenda?
            if (savedStateHandle.contains("adenda")) {
                if (Parcelable::class.java.isAssignableFrom(Adenda::class.java) ||
                    Serializable::class.java.isAssignableFrom(Adenda::class.java)) {
                    // Unlike fromBundle, this path sets no class loader, because the handle
                    // returns the stored object directly.
                    __adenda = savedStateHandle.get<Adenda?>("adenda")
                } else {
                    throw UnsupportedOperationException(Adenda::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__adenda == null) {
                    throw IllegalArgumentException("Argument \"adenda\" is marked as non-null " +
                            "but was passed a null value")
                }
            } else {
                // This is the same missing-key rule as fromBundle, so both sources reject an
                // incomplete argument set in the same way.
                throw IllegalArgumentException("Required argument \"adenda\" is missing and " +
                        "does not have an android:defaultValue")
            }
            return DetalleAdendaFragmentArgs(__adenda)
        }
    }
}
