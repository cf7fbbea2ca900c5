/*
 * Builds the NavDirections for the action
 * R.id.action_recuperarMedioFragment_to_recuperarCambiarFragment. The companion factory wraps a
 * UsuarioRecupera and a mensaje string in a private data class. That class's arguments getter
 * packs both values into a new Bundle. Because the constructor and the nested class are private,
 * callers can only get the action through the factory.
 */
package pe.com.symerix.campofe.ui.view.login.recuperar

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import pe.com.symerix.campofe.R
import pe.com.symerix.campofe.entidad.UsuarioRecupera

class RecuperarMedioFragmentDirections private constructor() {
  private data class ActionRecuperarMedioFragmentToRecuperarCambiarFragment(
    val usuarioRecupera: UsuarioRecupera,
    val mensaje: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_recuperarMedioFragment_to_recuperarCambiarFragment

    /**
     * The getter builds a fresh Bundle on every access. The destination has to read the keys
     * "usuarioRecupera" and "mensaje" exactly as written here.
     */
    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(UsuarioRecupera::class.java)) {
          result.putParcelable("usuarioRecupera", this.usuarioRecupera as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UsuarioRecupera::class.java)) {
          result.putSerializable("usuarioRecupera", this.usuarioRecupera as Serializable)
        } else {
          throw UnsupportedOperationException(UsuarioRecupera::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // mensaje is non-null and is stored as a plain string, with no presence or null checks
        // like the ones made for usuarioRecupera.
        result.putString("mensaje", this.mensaje)
        return result
      }
  }

  companion object {
    fun actionRecuperarMedioFragmentToRecuperarCambiarFragment(
      usuarioRecupera: UsuarioRecupera,
      mensaje: String
    ): NavDirections =
        ActionRecuperarMedioFragmentToRecuperarCambiarFragment(usuarioRecupera, mensaje)
  }
}
