/*
 * Supplies the NavDirections for the action from nuevoUsuarioFragment to menuPrincipalActivity.
 * ActionOnlyNavDirections carries only the action id and passes no arguments.
 */
package pe.com.symerix.campofe.ui.view.login.registrate

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import pe.com.symerix.campofe.R

class NuevoUsuarioFragmentDirections private constructor() {
  companion object {
    fun actionNuevoUsuarioFragmentToMenuPrincipalActivity(): NavDirections =
        ActionOnlyNavDirections(R.id.action_nuevoUsuarioFragment_to_menuPrincipalActivity)
  }
}
