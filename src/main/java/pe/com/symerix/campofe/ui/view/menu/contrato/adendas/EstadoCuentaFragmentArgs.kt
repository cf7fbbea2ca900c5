/*
 * Carries one required Adenda between navigation destinations, turning it into a Bundle or a
 * SavedStateHandle and back under the key "adenda". The write methods choose Parcelable storage
 * first and fall back to Serializable. The choice is made on the Adenda class, not on the
 * instance, so it is the same for every value. The read methods need the key to be present with a
 * non-null value, or they throw IllegalArgumentException. They throw UnsupportedOperationException
 * when Adenda implements neither interface.
 */
package pe.com.symerix.campofe.ui.view.menu.contrato.adendas

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import pe.com.symerix.campofe.entidad.Adenda

data class EstadoCuentaFragmentArgs(
    val adenda: Adenda
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The test is on Adenda's class, so if Adenda implements both Parcelable and Serializable,
        // this branch wins and putParcelable is used.
        if (Parcelable::class.java.isAssignableFrom(Adenda::class.java)) {
            result.putParcelable("adenda", this.adenda as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Adenda::class.java)) {
            result.putSerializable("adenda", this.adenda as Serializable)
        } else {
            // Reached only when Adenda implements neither interface; since the test depends on the
            // class alone, every call then throws.
            throw UnsupportedOperationException(Adenda::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(Adenda::class.java)) {
            // The handle stores the object as given; the branch only keeps the key and the
            // accepted types in step with toBundle.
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
        fun fromBundle(bundle: Bundle): EstadoCuentaFragmentArgs {
            // Sets the class loader before reading, so a parcelled Adenda can be rebuilt with this
            // app's classes.
            bundle.classLoader = EstadoCuentaFragmentArgs::class.java.classLoader
            val __adenda : Adenda?
            if (bundle.containsKey("adenda")) {
                if (Parcelable::class.java.isAssignableFrom(Adenda::class.java) ||
                        Serializable::class.java.isAssignableFrom(Adenda::class.java)) {
                    // bundle.get returns the stored value untyped; the nullable cast lets a
                    // present but null value reach the null check below.
                    __adenda = bundle.get("adenda") as Adenda?
                } else {
                    throw UnsupportedOperationException(Adenda::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key can be present with a null value, so containsKey alone does not meet the
                // non-null rule.
                if (__adenda == null) {
                    throw IllegalArgumentException("Argument \"adenda\" is marked as non-null but was passed a null value.")
                }
            } else {
                // There is no default, so a missing key always fails here.
                throw IllegalArgumentException("Required argument \"adenda\" is missing and does not have an android:defaultValue")
            }
            return EstadoCuentaFragmentArgs(__adenda)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EstadoCuentaFragmentArgs {
            val __adenda : Adenda?
            if (savedStateHandle.contains("adenda")) {
                if (Parcelable::class.java.isAssignableFrom(Adenda::class.java) ||
                        Serializable::class.java.isAssignableFrom(Adenda::class.java)) {
                    // No class loader step is needed here; the value under the key is returned
                    // typed by the declared Adenda? variable.
                    __adenda = savedStateHandle.get("adenda")
                } else {
                    throw UnsupportedOperationException(Adenda::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__adenda == null) {
                    throw IllegalArgumentException("Argument \"adenda\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"adenda\" is missing and does not have an android:defaultValue")
            }
            return EstadoCuentaFragmentArgs(__adenda)
        }
    }
}
