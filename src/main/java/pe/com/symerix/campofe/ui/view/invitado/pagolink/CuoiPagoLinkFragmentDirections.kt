/*
 * Builds the navigation action from this screen to the debt screen, carrying a Usuario. Instances
 * come only from the companion function, because both constructors are private. Each read of
 * arguments builds a new Bundle that holds the user under "usuario".
 */
package pe.com.symerix.campofe.ui.view.invitado.pagolink

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import pe.com.symerix.campofe.R
import pe.com.symerix.campofe.entidad.Usuario

class CuoiPagoLinkFragmentDirections private constructor() {
  private data class ActionCuoiPagoLinkFragmentToCuoiPagoLinkDeudaFragment(
    public val usuario: Usuario
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_cuoiPagoLinkFragment_to_cuoiPagoLinkDeudaFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // Parcelable is checked first, so a type implementing both interfaces is stored as
        // Parcelable; a type implementing neither throws only when arguments is read, not when the
        // action is created.
        if (Parcelable::class.java.isAssignableFrom(Usuario::class.java)) {
          result.putParcelable("usuario", this.usuario as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Usuario::class.java)) {
          result.putSerializable("usuario", this.usuario as Serializable)
        } else {
          throw UnsupportedOperationException(Usuario::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    public fun actionCuoiPagoLinkFragmentToCuoiPagoLinkDeudaFragment(usuario: Usuario):
        NavDirections = ActionCuoiPagoLinkFragmentToCuoiPagoLinkDeudaFragment(usuario)
  }
}
