/*
 * Factories for the argument-free navigation actions that leave the profile screen. Each one wraps
 * a single action ID in ActionOnlyNavDirections, so the destination receives no arguments.
 * PerfilFragment uses the PrincipalActivity action after logout.
 */
package pe.com.symerix.campofe.ui.view.menu.perfil

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import pe.com.symerix.campofe.R

class PerfilFragmentDirections private constructor() {
  public companion object {
    public fun actionPerfilFragmentToMiPerfilFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_perfilFragment_to_miPerfilFragment)

    /**
     * This target is an activity rather than a fragment, and the caller finishes its own activity
     * after navigating.
     */
    public fun actionPerfilFragmentToPrincipalActivity(): NavDirections =
        ActionOnlyNavDirections(R.id.action_perfilFragment_to_principalActivity)

    public fun actionPerfilFragmentToPreguntasFrecuentesFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_perfilFragment_to_preguntasFrecuentesFragment)

    public fun actionPerfilFragmentToTerminosCondicionesFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_perfilFragment_to_terminosCondicionesFragment)

    public fun actionPerfilFragmentToCargoCuentaContratoAplicaFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_perfilFragment_to_cargoCuentaContratoAplicaFragment)
  }
}
