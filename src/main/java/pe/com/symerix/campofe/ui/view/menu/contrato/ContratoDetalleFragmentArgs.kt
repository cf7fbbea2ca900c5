/*
 * Carries the single required `contrato` argument and converts it to and from a Bundle or a
 * `SavedStateHandle` under the key "contrato". Writing checks at run time whether `Contrato` is
 * Parcelable or Serializable and stores it that way; any other type throws
 * `UnsupportedOperationException`. Reading accepts either form, but throws
 * `IllegalArgumentException` when the key is absent or holds null. `navArgs` builds the fragment's
 * instance through `fromBundle`.
 */
package pe.com.symerix.campofe.ui.view.menu.contrato

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import pe.com.symerix.campofe.entidad.Contrato

data class ContratoDetalleFragmentArgs(
    val contrato: Contrato,
) : NavArgs {
    /**
     * The warning is silenced because the cast only runs after `isAssignableFrom` has confirmed
     * the interface.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val bundle = Bundle()
        // Parcelable is checked first, so a class implementing both interfaces is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(Contrato::class.java)) {
            bundle.putParcelable("contrato", this.contrato as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Contrato::class.java)) {
            bundle.putSerializable("contrato", this.contrato as Serializable)
        } else {
            throw UnsupportedOperationException(Contrato::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
        }
        return bundle
    }

    /**
     * Uses the same interface order as `toBundle`, so both outputs hold the contract in the same
     * form.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val savedStateHandle = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(Contrato::class.java)) {
            savedStateHandle.set("contrato", this.contrato as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Contrato::class.java)) {
            savedStateHandle.set("contrato", this.contrato as Serializable)
        } else {
            throw UnsupportedOperationException(Contrato::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
        }
        return savedStateHandle
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ContratoDetalleFragmentArgs {
            // Pointing the Bundle at this class's loader lets it unparcel `Contrato` objects.
            bundle.classLoader = ContratoDetalleFragmentArgs::class.java.classLoader
            val __contrato : Contrato?
            if (bundle.containsKey("contrato")) {
                if (Parcelable::class.java.isAssignableFrom(Contrato::class.java) ||
                        Serializable::class.java.isAssignableFrom(Contrato::class.java)) {
                    // `get` returns an untyped value; a non-`Contrato` value under this key fails
                    // here with a ClassCastException.
                    __contrato = bundle.get("contrato") as Contrato?
                } else {
                    throw UnsupportedOperationException(Contrato::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected, because `contrato` is non-null
                // in the data class.
                if (__contrato == null) {
                    throw IllegalArgumentException("Argument \"contrato\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"contrato\" is missing and does not have an android:defaultValue")
            }
            return ContratoDetalleFragmentArgs(__contrato)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ContratoDetalleFragmentArgs {
            val __contrato : Contrato?
            if (savedStateHandle.contains("contrato")) {
                if (Parcelable::class.java.isAssignableFrom(Contrato::class.java) ||
                        Serializable::class.java.isAssignableFrom(Contrato::class.java)) {
                    // The typed `get` does not check the stored value's type here, so the value is
                    // read without verification.
                    __contrato = savedStateHandle.get<Contrato?>("contrato")
                } else {
                    throw UnsupportedOperationException(Contrato::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__contrato == null) {
                    throw IllegalArgumentException("Argument \"contrato\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"contrato\" is missing and does not have an android:defaultValue")
            }
            return ContratoDetalleFragmentArgs(__contrato)
        }
    }
}
