/*
 * Carries the single required Adenda argument for a navigation destination and converts it to and
 * from a Bundle or a SavedStateHandle under the key "adenda". The writers and readers must agree
 * on that key and on the storage form. Each picks the form at runtime by testing whether the
 * Adenda class is Parcelable, and otherwise whether it is Serializable. Reading throws
 * IllegalArgumentException when the key is absent or holds null, and UnsupportedOperationException
 * when Adenda implements neither interface.
 */
package pe.com.symerix.campofe.ui.view.menu.contrato.adendas

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import pe.com.symerix.campofe.entidad.Adenda

data class ContratoDocumentoFragmentArgs(
    val adenda: Adenda
) : NavArgs {
    /**
     * Parcelable is tested first, so a class implementing both interfaces is stored with
     * putParcelable.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(Adenda::class.java)) {
            result.putParcelable("adenda", this.adenda as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Adenda::class.java)) {
            result.putSerializable("adenda", this.adenda as Serializable)
        } else {
            // The check is on the Adenda class, not on the instance, so this branch is taken
            // either on every call or on none.
            throw UnsupportedOperationException(Adenda::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Applies the same Parcelable-then-Serializable rule as toBundle, so code reading through a
     * SavedStateHandle finds the same key and value.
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
        fun fromBundle(bundle: Bundle): ContratoDocumentoFragmentArgs {
            // The class loader is set before get so the Bundle can unmarshal the Adenda class with
            // this app's loader; otherwise reading a Parcelable value can fail with
            // ClassNotFoundException.
            bundle.classLoader = ContratoDocumentoFragmentArgs::class.java.classLoader
            val __adenda : Adenda?
            if (bundle.containsKey("adenda")) {
                if (Parcelable::class.java.isAssignableFrom(Adenda::class.java) ||
                    Serializable::class.java.isAssignableFrom(Adenda::class.java)) {
                    // The raw get returns whatever is stored, and the cast to Adenda? throws
                    // ClassCastException if a different type sits under "adenda".
                    __adenda =
                        bundle.get("adenda") as Adenda?
                } else {
                    throw UnsupportedOperationException(Adenda::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A present key holding null is rejected because the adenda property is non-null.
                if (__adenda == null) {
                    throw IllegalArgumentException("Argument \"adenda\" is marked as non-null " +
                            "but was passed a null value.")
                }
            } else {
                // The argument has no default, so a missing key is an error rather than a
                // fallback.
                throw IllegalArgumentException("Required argument \"adenda\" is missing and " +
                        "does not have an android:defaultValue")
            }
            return ContratoDocumentoFragmentArgs(__adenda)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ContratoDocumentoFragmentArgs {
            val __adenda : Adenda?
            if (savedStateHandle.contains("adenda")) {
                if (Parcelable::class.java.isAssignableFrom(Adenda::class.java) ||
                    Serializable::class.java.isAssignableFrom(Adenda::class.java)) {
                    __adenda = savedStateHandle.get<Adenda?>("adenda")
                } else {
                    throw UnsupportedOperationException(Adenda::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Here null covers both an explicitly stored null and a value the handle could not
                // return.
                if (__adenda == null) {
                    throw IllegalArgumentException("Argument \"adenda\" is marked as non-null " +
                            "but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"adenda\" is missing and " +
                        "does not have an android:defaultValue")
            }
            return ContratoDocumentoFragmentArgs(__adenda)
        }
    }
}
