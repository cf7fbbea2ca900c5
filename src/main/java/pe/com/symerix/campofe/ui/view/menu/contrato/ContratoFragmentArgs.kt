/*
 * Holds one required Contrato argument for a navigation destination and converts it to and from a
 * Bundle or a SavedStateHandle under the key "contrato". Both writing and reading check Contrato's
 * class at runtime and choose Parcelable first, then Serializable. If Contrato is neither, they
 * throw UnsupportedOperationException. Reading also throws IllegalArgumentException when the key
 * is absent or holds null, so a successfully built instance always has a non-null contrato.
 */
package pe.com.symerix.campofe.ui.view.menu.contrato

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import pe.com.symerix.campofe.entidad.Contrato

data class ContratoFragmentArgs(
  val contrato: Contrato
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested before Serializable, so a Contrato implementing both is stored as
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(Contrato::class.java)) {
      result.putParcelable("contrato", this.contrato as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Contrato::class.java)) {
      result.putSerializable("contrato", this.contrato as Serializable)
    } else {
      throw UnsupportedOperationException(Contrato::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Uses the same key and type order as toBundle, so fromSavedStateHandle can read back what this
   * writes.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(Contrato::class.java)) {
      result.set("contrato", this.contrato as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Contrato::class.java)) {
      result.set("contrato", this.contrato as Serializable)
    } else {
      throw UnsupportedOperationException(Contrato::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ContratoFragmentArgs {
      // The bundle needs this class loader to rebuild the stored Contrato when reading it.
      bundle.setClassLoader(ContratoFragmentArgs::class.java.getClassLoader())
      val __contrato : Contrato?
      if (bundle.containsKey("contrato")) {
        if (Parcelable::class.java.isAssignableFrom(Contrato::class.java) ||
            Serializable::class.java.isAssignableFrom(Contrato::class.java)) {
          __contrato = bundle.get("contrato") as Contrato?
        } else {
          throw UnsupportedOperationException(Contrato::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected separately from a missing key, giving a
        // distinct message for each case.
        if (__contrato == null) {
          throw IllegalArgumentException("Argument \"contrato\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"contrato\" is missing and does not have an android:defaultValue")
      }
      return ContratoFragmentArgs(__contrato)
    }

    /**
     * Follows the same rules as fromBundle, reading from the handle's map.
     */
    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        ContratoFragmentArgs {
      val __contrato : Contrato?
      if (savedStateHandle.contains("contrato")) {
        if (Parcelable::class.java.isAssignableFrom(Contrato::class.java) ||
            Serializable::class.java.isAssignableFrom(Contrato::class.java)) {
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
      return ContratoFragmentArgs(__contrato)
    }
  }
}
