/*
 * Holds the one required UsuarioRegistro argument for NuevoUsuarioFragment and moves it in and out
 * of a Bundle or a SavedStateHandle under the key "usuarioRegistro". The writers, toBundle and
 * toSavedStateHandle, choose Parcelable storage when UsuarioRegistro implements it and fall back
 * to Serializable. If it implements neither, they throw. The readers, fromBundle and
 * fromSavedStateHandle, reject a class with neither interface, an absent key, or a null value
 * before building the instance. This guarantees that the usuarioRegistro they return is non-null.
 */
package pe.com.symerix.campofe.ui.view.login.registrate

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import pe.com.symerix.campofe.entidad.UsuarioRegistro

data class NuevoUsuarioFragmentArgs(
  val usuarioRegistro: UsuarioRegistro
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // The branch depends on UsuarioRegistro's declared class. Testing Parcelable first means it
    // takes priority if the class also implements Serializable.
    if (Parcelable::class.java.isAssignableFrom(UsuarioRegistro::class.java)) {
      result.putParcelable("usuarioRegistro", this.usuarioRegistro as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(UsuarioRegistro::class.java)) {
      result.putSerializable("usuarioRegistro", this.usuarioRegistro as Serializable)
    } else {
      throw UnsupportedOperationException(UsuarioRegistro::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(UsuarioRegistro::class.java)) {
      result.set("usuarioRegistro", this.usuarioRegistro as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(UsuarioRegistro::class.java)) {
      result.set("usuarioRegistro", this.usuarioRegistro as Serializable)
    } else {
      throw UnsupportedOperationException(UsuarioRegistro::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): NuevoUsuarioFragmentArgs {
      // Without the app's class loader, the bundle may be unable to recreate UsuarioRegistro when
      // it unparcels its contents.
      bundle.setClassLoader(NuevoUsuarioFragmentArgs::class.java.classLoader)
      val __usuarioRegistro : UsuarioRegistro?
      if (bundle.containsKey("usuarioRegistro")) {
        if (Parcelable::class.java.isAssignableFrom(UsuarioRegistro::class.java) ||
            Serializable::class.java.isAssignableFrom(UsuarioRegistro::class.java)) {
          // A stored null passes this cast and is caught by the next check. A value of an
          // unrelated type throws ClassCastException instead.
          __usuarioRegistro = bundle.get("usuarioRegistro") as UsuarioRegistro?
        } else {
          throw UnsupportedOperationException(UsuarioRegistro::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Present-but-null and missing keys raise separate messages, so the caller can see which
        // one happened.
        if (__usuarioRegistro == null) {
          throw IllegalArgumentException("Argument \"usuarioRegistro\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"usuarioRegistro\" is missing and does not have an android:defaultValue")
      }
      return NuevoUsuarioFragmentArgs(__usuarioRegistro)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): NuevoUsuarioFragmentArgs {
      val __usuarioRegistro : UsuarioRegistro?
      if (savedStateHandle.contains("usuarioRegistro")) {
        if (Parcelable::class.java.isAssignableFrom(UsuarioRegistro::class.java) ||
            Serializable::class.java.isAssignableFrom(UsuarioRegistro::class.java)) {
          __usuarioRegistro = savedStateHandle.get<UsuarioRegistro?>("usuarioRegistro")
        } else {
          throw UnsupportedOperationException(UsuarioRegistro::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__usuarioRegistro == null) {
          throw IllegalArgumentException("Argument \"usuarioRegistro\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"usuarioRegistro\" is missing and does not have an android:defaultValue")
      }
      return NuevoUsuarioFragmentArgs(__usuarioRegistro)
    }
  }
}
