/*
 * Builds the navigation action from the recovery screen to the recovery-method screen, carrying a
 * UsuarioRecupera argument. Both the outer constructor and the action class are private, so the
 * companion factory is the only way to get an instance. The arguments Bundle is built afresh on
 * each read and stores the user under the key usuarioRecupera.
 */
package pe.com.symerix.campofe.ui.view.login.recuperar

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import pe.com.symerix.campofe.R
import pe.com.symerix.campofe.entidad.UsuarioRecupera

class RecuperarFragmentDirections private constructor() {
  private data class ActionRecuperarFragmentToRecuperarMedioFragment(
    val usuarioRecupera: UsuarioRecupera
  ) : NavDirections {
    override val actionId: Int = R.id.action_recuperarFragment_to_recuperarMedioFragment

    override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // Chooses the Bundle method from the interfaces the type implements, checking Parcelable
        // first. A type that implements neither throws when arguments is read, not when the action
        // is created.
        if (Parcelable::class.java.isAssignableFrom(UsuarioRecupera::class.java)) {
          result.putParcelable("usuarioRecupera", this.usuarioRecupera as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UsuarioRecupera::class.java)) {
          result.putSerializable("usuarioRecupera", this.usuarioRecupera as Serializable)
        } else {
          throw UnsupportedOperationException(UsuarioRecupera::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    fun actionRecuperarFragmentToRecuperarMedioFragment(usuarioRecupera: UsuarioRecupera):
        NavDirections = ActionRecuperarFragmentToRecuperarMedioFragment(usuarioRecupera)
  }
}
