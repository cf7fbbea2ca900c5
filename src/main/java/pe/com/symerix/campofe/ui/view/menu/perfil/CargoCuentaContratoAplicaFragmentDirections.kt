/*
 * Builds the navigation request that carries a Contrato from the contract-selection screen to the
 * account-charge screen. The companion factory wraps the contract in a private NavDirections. Each
 * time its arguments are read, the contract is packed into a fresh Bundle under the key
 * "contrato", with the storage form picked by checking Contrato's class at runtime.
 */
package pe.com.symerix.campofe.ui.view.menu.perfil

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import pe.com.symerix.campofe.R
import pe.com.symerix.campofe.entidad.Contrato

class CargoCuentaContratoAplicaFragmentDirections private constructor() {
  private data class ActionCargoCuentaContratoAplicaFragmentToCargoCuentaFragment(
    public val contrato: Contrato,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_cargoCuentaContratoAplicaFragment_to_cargoCuentaFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is tested first, so a class that implements both interfaces is stored as
        // Parcelable. If it implements neither, the exception is thrown when arguments is read,
        // not when the direction is built.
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
  }

  public companion object {
    public fun actionCargoCuentaContratoAplicaFragmentToCargoCuentaFragment(contrato: Contrato):
        NavDirections = ActionCargoCuentaContratoAplicaFragmentToCargoCuentaFragment(contrato)
  }
}
