/*
 * Holds the one required Contrato argument for AdendasFragment and converts it to and from a
 * Bundle or SavedStateHandle under the key "contrato". The writers pick Parcelable first and
 * Serializable second by checking the Contrato class at run time. The readers accept either form
 * and cast it back. Every method throws UnsupportedOperationException when Contrato is neither.
 * The readers also throw IllegalArgumentException when the key is missing or holds null, so they
 * return only with a non-null contract.
 */
package pe.com.symerix.campofe.ui.view.menu.contrato

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import pe.com.symerix.campofe.entidad.Contrato

data class AdendasFragmentArgs(
  val contrato: Contrato
) : NavArgs {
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

  companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): AdendasFragmentArgs {
      // Lets the Bundle find the Contrato class when it unparcels a Parcelable value.
      bundle.setClassLoader(AdendasFragmentArgs::class.java.classLoader)
      val __contrato : Contrato?
      if (bundle.containsKey("contrato")) {
        if (Parcelable::class.java.isAssignableFrom(Contrato::class.java) ||
            Serializable::class.java.isAssignableFrom(Contrato::class.java)) {
          // get returns the value in whatever form it was stored. The nullable cast lets a stored
          // null reach the explicit check below, so the caller gets a clear message instead of a
          // cast failure.
          __contrato = bundle.get("contrato") as Contrato?
        } else {
          throw UnsupportedOperationException(Contrato::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__contrato == null) {
          throw IllegalArgumentException("Argument \"contrato\" is marked as non-null but was passed a null value.")
        }
      } else {
        // The argument has no default, so an absent key is an error and never yields an empty
        // contract.
        throw IllegalArgumentException("Required argument \"contrato\" is missing and does not have an android:defaultValue")
      }
      return AdendasFragmentArgs(__contrato)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AdendasFragmentArgs {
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
      return AdendasFragmentArgs(__contrato)
    }
  }
}
