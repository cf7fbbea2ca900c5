/*
 * Lists the contracts that can be affiliated to account charging and lets the user pick one. When
 * the view is created, it logs the screen, asks the activity-shared ContratoViewModel to load the
 * list, and observes listaContratoCC. A successful non-empty result fills the RecyclerView, and
 * tapping an item navigates to the next screen with that contract. An empty result shows a
 * no-results image and message. An error opens a Material dialog whose title, theme and icon
 * depend on the error type.
 */
package pe.com.symerix.campofe.ui.view.menu.perfil

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import pe.com.symerix.campofe.R
import pe.com.symerix.campofe.databinding.FragmentCargoCuentaContratoAplicaBinding
import pe.com.symerix.campofe.entidad.EnumTipoError
import pe.com.symerix.campofe.entidad.Result
import pe.com.symerix.campofe.ui.adapter.ContratoCargoCuentaAdapter
import pe.com.symerix.campofe.ui.viewmodel.ContratoViewModel
import pe.com.symerix.campofe.ui.viewmodel.PrincipalViewModel
import pe.com.symerix.campofe.util.Analytic

class CargoCuentaContratoAplicaFragment : Fragment() {

    /**
     * activityViewModels scopes the instance to the host activity, so other fragments in the same
     * activity share this ViewModel and its loaded data. The lambda supplies the factory used to
     * create it.
     */
    private val viewModel: ContratoViewModel by activityViewModels {
        PrincipalViewModel(requireContext())
    }

    private var _binding: FragmentCargoCuentaContratoAplicaBinding? = null
    /**
     * This getter throws a NullPointerException if it is used before onCreateView or after
     * _binding is cleared.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentCargoCuentaContratoAplicaBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Analytic(requireContext()).screenAnalytics(
            "CargoCuentaContratoAplicaFragment",
            "CargoCuentaListaContratosPerfil"
        )

        // The load is requested every time the view is created. The observer below is attached
        // afterwards and receives the result.
        viewModel.contratosCargoCuenta()

        // The observer is tied to viewLifecycleOwner so updates stop when the view is destroyed.
        // The progress bar is hidden for every outcome, success or error.
        viewModel.listaContratoCC.observe(viewLifecycleOwner) { response ->
            binding.pbCarga.visibility = View.GONE

            when (response) {
                is Result.Success -> {
                    val items = response.data

                    // With no items, the list is hidden and the no-results image and message are
                    // shown instead.
                    if (items.isEmpty()) {
                        binding.imgSinResultados.visibility = View.VISIBLE
                        binding.rvContratos.visibility = View.GONE
                        binding.lblMensaje.text =
                            "Por el momento, no cuenta con contratos disponibles para afiliación"
                    } else {
                        binding.lblMensaje.text = "Seleccione contrato a afiliar"
                        binding.imgSinResultados.visibility = View.GONE
                        binding.rvContratos.visibility = View.VISIBLE

                        // A new adapter is built on every successful emission. Its click callback
                        // passes the chosen contract as the navigation argument through the
                        // generated Directions action.
                        binding.rvContratos.adapter =
                            ContratoCargoCuentaAdapter(items) { contrato ->
                                findNavController().navigate(
                                    CargoCuentaContratoAplicaFragmentDirections.actionCargoCuentaContratoAplicaFragmentToCargoCuentaFragment(
                                        contrato
                                    )
                                )
                            }
                    }
                }

                is Result.Error -> {
                    // These stay as an empty title and 0 for theme and icon if tipomensaje matches
                    // none of the three branches below.
                    var titulo = ""
                    var theme = 0
                    var icono = 0

                    when (response.errorBase.tipomensaje) {
                        EnumTipoError.ERROR -> {
                            titulo = resources.getString(R.string.error)
                            theme = R.style.ThemeOverlay_App_MaterialAlertDialog_Error
                            icono = R.drawable.ic_error
                        }

                        EnumTipoError.ADVERTENCIA -> {
                            titulo = resources.getString(R.string.advertencia)
                            theme = R.style.ThemeOverlay_App_MaterialAlertDialog_Advertencia
                            icono = R.drawable.ic_warning
                        }

                        EnumTipoError.INFORMACION -> {
                            titulo = resources.getString(R.string.informacion)
                            theme = R.style.ThemeOverlay_App_MaterialAlertDialog_Informacion
                            icono = R.drawable.ic_info
                        }
                    }

                    // The positive button has a null listener, so pressing it only dismisses the
                    // dialog.
                    MaterialAlertDialogBuilder(
                        requireContext(),
                        theme
                    )
                        .setIcon(icono)
                        .setTitle(titulo)
                        .setMessage(response.errorBase.mensaje)
                        .setPositiveButton(getString(R.string.aceptar), null)
                        .show()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The binding reference is dropped here so the fragment no longer holds the view hierarchy
        // once it is destroyed.
        _binding = null
    }

}
