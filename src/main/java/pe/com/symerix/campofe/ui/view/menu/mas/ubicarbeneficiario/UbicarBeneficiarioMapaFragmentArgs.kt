/*
 * Wraps the single required Beneficiario argument of the map screen and converts it to and from a
 * Bundle or a SavedStateHandle, always under the key "beneficiario". The to-methods prefer
 * Parcelable over Serializable when storing, and the companion's from-methods read the value back,
 * rejecting a missing key or a null value with IllegalArgumentException. If Beneficiario is
 * neither Parcelable nor Serializable, every conversion throws UnsupportedOperationException.
 */
package pe.com.symerix.campofe.ui.view.menu.mas.ubicarbeneficiario

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import pe.com.symerix.campofe.entidad.Beneficiario

data class UbicarBeneficiarioMapaFragmentArgs(
  val beneficiario: Beneficiario
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(Beneficiario::class.java)) {
      result.putParcelable("beneficiario", this.beneficiario as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Beneficiario::class.java)) {
      result.putSerializable("beneficiario", this.beneficiario as Serializable)
    } else {
      throw UnsupportedOperationException(Beneficiario::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Mirrors toBundle for a SavedStateHandle, keeping the Parcelable-before-Serializable order so
   * both paths store the object the same way.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(Beneficiario::class.java)) {
      result.set("beneficiario", this.beneficiario as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Beneficiario::class.java)) {
      result.set("beneficiario", this.beneficiario as Serializable)
    } else {
      throw UnsupportedOperationException(Beneficiario::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): UbicarBeneficiarioMapaFragmentArgs {
      // Uses the app's class loader for the bundle so an app-defined Parcelable such as
      // Beneficiario can be unmarshalled when it is read.
      bundle.classLoader = UbicarBeneficiarioMapaFragmentArgs::class.java.classLoader
      val __beneficiario : Beneficiario?
      if (bundle.containsKey("beneficiario")) {
        if (Parcelable::class.java.isAssignableFrom(Beneficiario::class.java) ||
            Serializable::class.java.isAssignableFrom(Beneficiario::class.java)) {
          // The untyped get returns whatever was stored, so a value of another type fails this
          // cast with ClassCastException rather than IllegalArgumentException.
          __beneficiario = bundle.get("beneficiario") as Beneficiario?
        } else {
          throw UnsupportedOperationException(Beneficiario::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected too, so the non-null constructor
        // parameter always receives a real object.
        if (__beneficiario == null) {
          throw IllegalArgumentException("Argument \"beneficiario\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"beneficiario\" is missing and does not have an android:defaultValue")
      }
      return UbicarBeneficiarioMapaFragmentArgs(__beneficiario)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        UbicarBeneficiarioMapaFragmentArgs {
      val __beneficiario : Beneficiario?
      if (savedStateHandle.contains("beneficiario")) {
        if (Parcelable::class.java.isAssignableFrom(Beneficiario::class.java) ||
            Serializable::class.java.isAssignableFrom(Beneficiario::class.java)) {
          __beneficiario = savedStateHandle.get<Beneficiario?>("beneficiario")
        } else {
          throw UnsupportedOperationException(Beneficiario::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // As in fromBundle, a present key mapped to null still throws, so the returned args never
        // hold null.
        if (__beneficiario == null) {
          throw IllegalArgumentException("Argument \"beneficiario\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"beneficiario\" is missing and does not have an android:defaultValue")
      }
      return UbicarBeneficiarioMapaFragmentArgs(__beneficiario)
    }
  }
}
