/*
 * Builds the navigation action from the registration screen to the new-user screen, carrying a
 * UsuarioRegistro. The companion factory wraps the value in a private NavDirections. Its actionId
 * names the navigation-graph action, and its arguments Bundle stores the value under
 * "usuarioRegistro", choosing Parcelable or Serializable at run time.
 */
package pe.com.symerix.campofe.ui.view.login.registrate

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import pe.com.symerix.campofe.R
import pe.com.symerix.campofe.entidad.UsuarioRegistro

/**
 * The private constructor leaves the companion function as the only way to get an action.
 */
class RegistrateFragmentDirections private constructor() {
  companion object {
    fun actionRegistrateFragmentToNuevoUsuarioFragment(usuarioRegistro: UsuarioRegistro):
        NavDirections = 
        ActionRegistrateFragmentToNuevoUsuarioFragment(usuarioRegistro)
  }

  private data class ActionRegistrateFragmentToNuevoUsuarioFragment(
    val usuarioRegistro: UsuarioRegistro
  ) : NavDirections {
    override val actionId: Int = R.id.action_registrateFragment_to_nuevoUsuarioFragment

    /**
     * Rebuilt on every read. Throws UnsupportedOperationException if UsuarioRegistro is neither
     * Parcelable nor Serializable.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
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
  }
}
