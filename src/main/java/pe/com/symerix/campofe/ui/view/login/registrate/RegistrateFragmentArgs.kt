/*
 * Carries the single required navigation argument accion, of type AccionLogin, between a Bundle or
 * SavedStateHandle and a typed object. toBundle and toSavedStateHandle write it under the key
 * "accion", and fromBundle and fromSavedStateHandle read that same key back, so the key string
 * must match in all four places. Each path picks Parcelable or Serializable storage by checking
 * AccionLogin's class at run time, and throws UnsupportedOperationException if it is neither. An
 * enum goes through the Serializable branch because Java enums are Serializable. Reading throws
 * IllegalArgumentException when the key is absent or holds null.
 */
package pe.com.symerix.campofe.ui.view.login.registrate

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import pe.com.symerix.campofe.entidad.AccionLogin

data class RegistrateFragmentArgs(
  val accion: AccionLogin
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested first, so a type that implements both interfaces is stored as a
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(AccionLogin::class.java)) {
      result.putParcelable("accion", this.accion as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(AccionLogin::class.java)) {
      result.putSerializable("accion", this.accion as Serializable)
    } else {
      throw UnsupportedOperationException(AccionLogin::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Uses the same key and the same type checks as toBundle, so either form can be read back by the
   * matching from method.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(AccionLogin::class.java)) {
      result.set("accion", this.accion as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(AccionLogin::class.java)) {
      result.set("accion", this.accion as Serializable)
    } else {
      throw UnsupportedOperationException(AccionLogin::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): RegistrateFragmentArgs {
      // Sets the bundle's class loader to the app's class loader so that a Parcelable AccionLogin
      // can be unmarshalled from it.
      bundle.setClassLoader(RegistrateFragmentArgs::class.java.classLoader)
      val __accion : AccionLogin?
      if (bundle.containsKey("accion")) {
        if (Parcelable::class.java.isAssignableFrom(AccionLogin::class.java) ||
            Serializable::class.java.isAssignableFrom(AccionLogin::class.java)) {
          // The nullable cast lets a null through to the check below, but a value of another type
          // stored under the key fails here with ClassCastException.
          __accion = bundle.get("accion") as AccionLogin?
        } else {
          throw UnsupportedOperationException(AccionLogin::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A present key holding null is rejected, because the property is non-null.
        if (__accion == null) {
          throw IllegalArgumentException("Argument \"accion\" is marked as non-null but was passed a null value.")
        }
      } else {
        // A missing key and a null value fail with different messages, and there is no default, so
        // every caller must supply accion.
        throw IllegalArgumentException("Required argument \"accion\" is missing and does not have an android:defaultValue")
      }
      return RegistrateFragmentArgs(__accion)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RegistrateFragmentArgs {
      val __accion : AccionLogin?
      if (savedStateHandle.contains("accion")) {
        if (Parcelable::class.java.isAssignableFrom(AccionLogin::class.java) ||
            Serializable::class.java.isAssignableFrom(AccionLogin::class.java)) {
          __accion = savedStateHandle.get<AccionLogin?>("accion")
        } else {
          throw UnsupportedOperationException(AccionLogin::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__accion == null) {
          throw IllegalArgumentException("Argument \"accion\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"accion\" is missing and does not have an android:defaultValue")
      }
      return RegistrateFragmentArgs(__accion)
    }
  }
}
