/*
 * Builds the NavDirections for five actions from OpcionesInvitadoFragment, each an
 * ActionOnlyNavDirections holding just an action id from R and no arguments. The private
 * constructor leaves the companion functions as the only way in. navigate throws
 * IllegalArgumentException when the current destination has no action with the given id, so these
 * ids must match the navigation graph.
 */
package pe.com.symerix.campofe.ui.view.invitado

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import pe.com.symerix.campofe.R

class OpcionesInvitadoFragmentDirections private constructor() {
  companion object {
    fun actionOpcionesInvitadoFragmentToCuoiPagoLinkFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_opcionesInvitadoFragment_to_cuoiPagoLinkFragment)

    fun actionOpcionesInvitadoFragmentToUbicarBeneficiarioFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_opcionesInvitadoFragment_to_ubicarBeneficiarioFragment)

    fun actionOpcionesInvitadoFragmentToSolicitudAtencionFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_opcionesInvitadoFragment_to_solicitudAtencionFragment)

    fun actionOpcionesInvitadoFragmentToInhumacionDiaFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_opcionesInvitadoFragment_to_inhumacionDiaFragment)

    fun actionOpcionesInvitadoFragmentToCampoSantoFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_opcionesInvitadoFragment_to_campoSantoFragment)
  }
}
