/*
 * Shows the "more" menu as a list of options and reacts when one is tapped. An option with
 * navigation directions sends a screen event if it is one of five known destinations, then
 * navigates. An option without directions opens a logout confirmation. Accepting it logs out
 * through the activity-shared view model, navigates with the principal activity action and
 * finishes the current activity.
 */
package pe.com.symerix.campofe.ui.view.menu.mas

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import pe.com.symerix.campofe.R
import pe.com.symerix.campofe.databinding.FragmentMasBinding
import pe.com.symerix.campofe.entidad.Opcion
import pe.com.symerix.campofe.ui.adapter.OpcionAdapter
import pe.com.symerix.campofe.ui.viewmodel.LoginViewModel
import pe.com.symerix.campofe.ui.viewmodel.PrincipalViewModel
import pe.com.symerix.campofe.util.Analytic
import pe.com.symerix.campofe.util.html

class MasFragment : Fragment() {
    /**
     * The binding is set in onCreateView and cleared in onDestroy, and the non-null getter below
     * throws if it is read outside that window.
     */
    private var _binding: FragmentMasBinding? = null
    private val binding get() = _binding!!
    private lateinit var adapter: OpcionAdapter
    /**
     * The view model is scoped to the hosting activity, so every fragment of that activity shares
     * one instance, and the lambda supplying the factory only matters when that instance is first
     * created.
     */
    private val viewModel: LoginViewModel by activityViewModels {
        PrincipalViewModel(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMasBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter hands back the tapped option, and whether its navDirections is null decides
        // between navigating and asking to log out.
        adapter = OpcionAdapter { opcion: Opcion ->

            opcion.navDirections?.let {

                // The when has no else branch, so an option whose name matches none of these five
                // strings still navigates but sends no screen event.
                when (opcion.nombre){
                    R.string.nav_seguimiento_beneficario -> Analytic(requireContext()).screenAnalytics("SeguimientoBeneficiarioFragment","SeguimientoBeneficiarioServicios")
                    R.string.nav_ubicar_beneficario -> Analytic(requireContext()).screenAnalytics("UbicarBeneficiarioFragment","UbicarBeneficiarioServicios")
                    R.string.nav_planos_mantenimiento -> Analytic(requireContext()).screenAnalytics("CampoSantoFragment","PlanosCamposantoServicios")
                    R.string.nav_serv_inhumacion_dia -> Analytic(requireContext()).screenAnalytics("InhumacionDiaFragment","ServicioInhumacionDiaServicios")
                    R.string.nav_solicitud_atencion -> Analytic(requireContext()).screenAnalytics("SolicitudAtencionFragment","SolicitudAtencionServicios")
                }

                findNavController().navigate(it)
            }?:run {
                // Options without a destination ask to confirm logout
                MaterialAlertDialogBuilder(requireContext(), R.style.ThemeOverlay_App_MaterialAlertDialog_Informacion)
                    .setIcon(R.drawable.ic_help)
                    .setTitle(getString(R.string.confirmacion))
                    .setMessage(getString(R.string.cerrar_sesion_msg).html())
                    .setPositiveButton(getString(R.string.aceptar)) { _, _ ->
                        viewModel.onLogout()
                        // The current activity is finished after navigating, so Back cannot return
                        // to this menu once the session is closed.
                        findNavController().navigate(MasFragmentDirections.actionInicioFragmentToPrincipalActivity())
                        requireActivity().finish()
                    }
                    .setNegativeButton(getString(R.string.cancelar), null)
                    .show()
            }
        }

        // Options reach the screen only through this adapter, so a tap does nothing until this
        // assignment has run.
        binding.rvOpciones.adapter = adapter
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }
}
