/*
 * Carries one required Contrato argument for the contract options bottom sheet, under the key
 * "contrato", to and from a Bundle or a SavedStateHandle. Writing goes through toBundle or
 * toSavedStateHandle, and reading goes through the matching fromBundle or fromSavedStateHandle in
 * the companion. Both directions pick the storage form by checking Contrato's class, not the
 * instance, so the same branch runs on every call. A missing key or a null value makes the reading
 * side throw instead of building an instance.
 */
package pe.com.symerix.campofe.ui.view.menu.contrato

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import pe.com.symerix.campofe.entidad.Contrato

data class OpcionesBottomSheetContratoDialogArgs(
  val contrato: Contrato
) : NavArgs {
  /**
   * Parcelable is checked before Serializable, so a Contrato implementing both is stored as
   * Parcelable; if it implements neither, nothing is written and the call throws.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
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
   * Uses the same "contrato" key and type order as toBundle, so fromSavedStateHandle can read back
   * what this writes.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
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
    fun fromBundle(bundle: Bundle): OpcionesBottomSheetContratoDialogArgs {
      // The Bundle is given this class's loader before reading, so an app-defined Parcelable
      // Contrato can be unmarshalled.
      bundle.setClassLoader(OpcionesBottomSheetContratoDialogArgs::class.java.classLoader)
      val __contrato : Contrato?
      if (bundle.containsKey("contrato")) {
        if (Parcelable::class.java.isAssignableFrom(Contrato::class.java) ||
            Serializable::class.java.isAssignableFrom(Contrato::class.java)) {
          // A value of the wrong type under "contrato" fails this cast with a ClassCastException.
          __contrato = bundle.get("contrato") as Contrato?
        } else {
          throw UnsupportedOperationException(Contrato::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key present with a null value is rejected, because the property is non-null.
        if (__contrato == null) {
          throw IllegalArgumentException("Argument \"contrato\" is marked as non-null but was passed a null value.")
        }
      } else {
        // No default value exists, so a Bundle without "contrato" cannot produce an instance.
        throw IllegalArgumentException("Required argument \"contrato\" is missing and does not have an android:defaultValue")
      }
      return OpcionesBottomSheetContratoDialogArgs(__contrato)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): OpcionesBottomSheetContratoDialogArgs {
      val __contrato : Contrato?
      if (savedStateHandle.contains("contrato")) {
        if (Parcelable::class.java.isAssignableFrom(Contrato::class.java) ||
            Serializable::class.java.isAssignableFrom(Contrato::class.java)) {
          // Unlike fromBundle, no class loader is set here; the value is read straight from the
          // handle.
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
      return OpcionesBottomSheetContratoDialogArgs(__contrato)
    }
  }
}
