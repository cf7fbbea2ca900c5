/*
 * Builds the navigation actions that start from the start menu destination, with one factory per
 * action id. Each factory returns an ActionOnlyNavDirections, so no arguments travel with the
 * action and the destination depends entirely on the id. MasFragment uses the principal activity
 * action after logout. The other actions are returned for callers to pass to a NavController.
 */
package pe.com.symerix.campofe.ui.view.menu.mas

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import pe.com.symerix.campofe.R

/**
 * The private constructor leaves the companion factories as the only way to use this class.
 */
@Suppress("NAME_SHADOWING")
class MasFragmentDirections private constructor() {
  companion object {
    fun actionInicioFragmentToMiPerfilFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_inicioFragment_to_miPerfilFragment)

    fun actionInicioFragmentToInhumacionDiaFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_inicioFragment_to_inhumacionDiaFragment)

    fun actionInicioFragmentToPreguntasFrecuentesFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_inicioFragment_to_preguntasFrecuentesFragment)

    fun actionInicioFragmentToCampoSantoFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_inicioFragment_to_campoSantoFragment)

    fun actionInicioFragmentToUbicarBeneficiarioFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_inicioFragment_to_ubicarBeneficiarioFragment)

    /**
     * MasFragment calls this after a confirmed logout, just before it finishes its activity.
     */
    fun actionInicioFragmentToPrincipalActivity(): NavDirections =
        ActionOnlyNavDirections(R.id.action_inicioFragment_to_principalActivity)

    fun actionInicioFragmentToSeguimientoBeneficiarioFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_inicioFragment_to_seguimientoBeneficiarioFragment)

    fun actionInicioFragmentToSolicitudAtencionFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_inicioFragment_to_solicitudAtencionFragment)
  }
}
