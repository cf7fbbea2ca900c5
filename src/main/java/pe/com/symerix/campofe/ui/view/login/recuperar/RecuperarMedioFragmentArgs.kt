/*
 * Holds the one required UsuarioRecupera argument for RecuperarMedioFragment and converts it to
 * and from the two containers the Navigation library can supply, a Bundle or a SavedStateHandle.
 * toBundle and toSavedStateHandle store the value under the key "usuarioRecupera", and fromBundle
 * and fromSavedStateHandle read that same key back, so the key string has to stay identical on
 * both sides. Each path throws UnsupportedOperationException when UsuarioRecupera is neither
 * Parcelable nor Serializable. The readers also throw IllegalArgumentException when the key is
 * missing or holds null, so an instance built by them never carries a null value.
 */
package pe.com.symerix.campofe.ui.view.login.recuperar

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import pe.com.symerix.campofe.entidad.UsuarioRecupera

data class RecuperarMedioFragmentArgs(
  val usuarioRecupera: UsuarioRecupera
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // The check is made on the declared class, not the runtime object, and Parcelable is tested
    // first, so a class implementing both interfaces is written with putParcelable.
    if (Parcelable::class.java.isAssignableFrom(UsuarioRecupera::class.java)) {
      result.putParcelable("usuarioRecupera", this.usuarioRecupera as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(UsuarioRecupera::class.java)) {
      result.putSerializable("usuarioRecupera", this.usuarioRecupera as Serializable)
    } else {
      // Without either interface there is no Bundle method that can hold the value, so the failure
      // shows up when this method is called and not when the code is compiled.
      throw UnsupportedOperationException(UsuarioRecupera::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(UsuarioRecupera::class.java)) {
      result.set("usuarioRecupera", this.usuarioRecupera as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(UsuarioRecupera::class.java)) {
      result.set("usuarioRecupera", this.usuarioRecupera as Serializable)
    } else {
      throw UnsupportedOperationException(UsuarioRecupera::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): RecuperarMedioFragmentArgs {
      // Setting this class's loader lets the bundle rebuild the stored UsuarioRecupera when it is
      // unparcelled; otherwise reading a Parcelable restored from a parcel can fail to find the
      // class.
      bundle.setClassLoader(RecuperarMedioFragmentArgs::class.java.classLoader)
      val __usuarioRecupera : UsuarioRecupera?
      if (bundle.containsKey("usuarioRecupera")) {
        if (Parcelable::class.java.isAssignableFrom(UsuarioRecupera::class.java) ||
            Serializable::class.java.isAssignableFrom(UsuarioRecupera::class.java)) {
          // The nullable cast lets a stored null through to the check below, while a value of
          // another type under this key throws ClassCastException here.
          __usuarioRecupera = bundle.get("usuarioRecupera") as UsuarioRecupera?
        } else {
          throw UnsupportedOperationException(UsuarioRecupera::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but null is reported separately from a missing key, so the two
        // messages tell the cases apart.
        if (__usuarioRecupera == null) {
          throw IllegalArgumentException("Argument \"usuarioRecupera\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"usuarioRecupera\" is missing and does not have an android:defaultValue")
      }
      return RecuperarMedioFragmentArgs(__usuarioRecupera)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RecuperarMedioFragmentArgs {
      val __usuarioRecupera : UsuarioRecupera?
      if (savedStateHandle.contains("usuarioRecupera")) {
        if (Parcelable::class.java.isAssignableFrom(UsuarioRecupera::class.java) ||
            Serializable::class.java.isAssignableFrom(UsuarioRecupera::class.java)) {
          __usuarioRecupera = savedStateHandle.get<UsuarioRecupera?>("usuarioRecupera")
        } else {
          throw UnsupportedOperationException(UsuarioRecupera::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__usuarioRecupera == null) {
          throw IllegalArgumentException("Argument \"usuarioRecupera\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"usuarioRecupera\" is missing and does not have an android:defaultValue")
      }
      return RecuperarMedioFragmentArgs(__usuarioRecupera)
    }
  }
}
