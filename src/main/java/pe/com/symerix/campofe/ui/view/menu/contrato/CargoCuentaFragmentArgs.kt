/*
 * Holds the one required contrato argument and converts it to and from a Bundle or a
 * SavedStateHandle under the key contrato. toBundle pairs with fromBundle, and toSavedStateHandle
 * pairs with fromSavedStateHandle, and each pair round-trips the value. Reading back throws
 * IllegalArgumentException when the key is absent or maps to null. Every conversion picks
 * Parcelable or Serializable storage from Contrato's class and throws
 * UnsupportedOperationException when the class implements neither.
 */
package pe.com.symerix.campofe.ui.view.menu.contrato

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import pe.com.symerix.campofe.entidad.Contrato

public data class CargoCuentaFragmentArgs(
  public val contrato: Contrato
) : NavArgs {
  /**
   * Parcelable is tested before Serializable, so a class that implements both is stored as
   * Parcelable.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toBundle(): Bundle {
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

  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toSavedStateHandle(): SavedStateHandle {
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

  public companion object {
    @JvmStatic
    @JvmName("fromBundle")
    public fun fromBundle(bundle: Bundle): CargoCuentaFragmentArgs {
      // Setting the class loader lets the Bundle rebuild app classes such as Contrato when it
      // unparcels. Without it, unmarshalling may fail with ClassNotFoundException.
      bundle.setClassLoader(CargoCuentaFragmentArgs::class.java.classLoader)
      val __contrato : Contrato?
      if (bundle.containsKey("contrato")) {
        if (Parcelable::class.java.isAssignableFrom(Contrato::class.java) ||
            Serializable::class.java.isAssignableFrom(Contrato::class.java)) {
          // bundle.get returns the stored object whichever put method was used, so one cast covers
          // both storage forms.
          __contrato = bundle.get("contrato") as Contrato?
          if (__contrato == null) {
            throw IllegalArgumentException("Argument \"contrato\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(Contrato::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // Example: a Bundle with no contrato key throws here. A Bundle with contrato mapped to
        // null throws the non-null error above instead.
        throw IllegalArgumentException("Required argument \"contrato\" is missing and does not have an android:defaultValue")
      }
      return CargoCuentaFragmentArgs(__contrato)
    }

    @JvmStatic
    @JvmName("fromSavedStateHandle")
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CargoCuentaFragmentArgs {
      val __contrato : Contrato?
      if (savedStateHandle.contains("contrato")) {
        if (Parcelable::class.java.isAssignableFrom(Contrato::class.java) ||
            Serializable::class.java.isAssignableFrom(Contrato::class.java)) {
          __contrato = savedStateHandle.get<Contrato?>("contrato")
          if (__contrato == null) {
            throw IllegalArgumentException("Argument \"contrato\" is marked as non-null but was passed a null value")
          }
        } else {
          throw UnsupportedOperationException(Contrato::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"contrato\" is missing and does not have an android:defaultValue")
      }
      // Reaching this line means __contrato passed the null check, so the non-null constructor
      // parameter is satisfied.
      return CargoCuentaFragmentArgs(__contrato)
    }
  }
}
