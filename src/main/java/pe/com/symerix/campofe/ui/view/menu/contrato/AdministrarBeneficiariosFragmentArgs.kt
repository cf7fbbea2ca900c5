/*
 * Packs and unpacks the one required Contrato argument for the beneficiary screen, using the key
 * "contrato" in a Bundle or a SavedStateHandle. Saving chooses Parcelable or else Serializable by
 * checking the Contrato type at run time. Restoring reads the stored value back as Contrato. If
 * Contrato supports neither interface, every conversion throws UnsupportedOperationException. If
 * the key is absent or holds null, restoring throws IllegalArgumentException instead of building
 * an instance.
 */
package pe.com.symerix.campofe.ui.view.menu.contrato

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import pe.com.symerix.campofe.entidad.Contrato

data class AdministrarBeneficiariosFragmentArgs(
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
    public fun fromBundle(bundle: Bundle): AdministrarBeneficiariosFragmentArgs {
      // Set before any read so that a parcelled Contrato can be recreated with this class's
      // loader.
      bundle.setClassLoader(AdministrarBeneficiariosFragmentArgs::class.java.classLoader)
      val __contrato : Contrato?
      if (bundle.containsKey("contrato")) {
        if (Parcelable::class.java.isAssignableFrom(Contrato::class.java) ||
            Serializable::class.java.isAssignableFrom(Contrato::class.java)) {
          // The cast to a nullable type lets a stored null pass through. The check just below then
          // rejects it with a message that names the argument.
          __contrato = bundle.get("contrato") as Contrato?
        } else {
          throw UnsupportedOperationException(Contrato::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__contrato == null) {
          throw IllegalArgumentException("Argument \"contrato\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"contrato\" is missing and does not have an android:defaultValue")
      }
      return AdministrarBeneficiariosFragmentArgs(__contrato)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        AdministrarBeneficiariosFragmentArgs {
      val __contrato : Contrato?
      if (savedStateHandle.contains("contrato")) {
        if (Parcelable::class.java.isAssignableFrom(Contrato::class.java) ||
            Serializable::class.java.isAssignableFrom(Contrato::class.java)) {
          // If the stored object is not a Contrato, the typed get can fail with a cast error
          // before the null check runs.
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
      return AdministrarBeneficiariosFragmentArgs(__contrato)
    }
  }
}
