/*
 * Builds the navigation directions for leaving the login screen. One direction carries an
 * AccionLogin argument under the key "accion". The other three carry only an action id. Callers
 * hand the returned NavDirections to a NavController, which reads actionId and arguments.
 */
package pe.com.symerix.campofe.ui.view.login

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import pe.com.symerix.campofe.R
import pe.com.symerix.campofe.entidad.AccionLogin

class LoginFragmentDirections private constructor() {
  /**
   * Being a data class, two instances with equal accion values compare equal.
   */
  private data class ActionLoginFragmentToRegistrateFragment(
    public val accion: AccionLogin
  ) : NavDirections {
    public override val actionId: Int = R.id.action_loginFragment_to_registrateFragment

    /**
     * A new Bundle is built on each read of arguments.
     */
    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // Parcelable is checked first, so a type that implements both interfaces is stored as
        // Parcelable. A type that implements neither fails only when arguments is read, not when
        // the direction is created.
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
  }

  public companion object {
    public fun actionLoginFragmentToRegistrateFragment(accion: AccionLogin): NavDirections =
        ActionLoginFragmentToRegistrateFragment(accion)

    public fun actionLoginFragmentToOpcionesInvitadoFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_loginFragment_to_opcionesInvitadoFragment)

    public fun actionLoginFragmentToMenuPrincipalActivity(): NavDirections =
        ActionOnlyNavDirections(R.id.action_loginFragment_to_menuPrincipalActivity)

    public fun actionLoginFragmentToRecuperarFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_loginFragment_to_recuperarFragment)
  }
}
