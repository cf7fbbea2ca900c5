/*
 * Shows a user's pending debt months in a list and opens a payment-link dialog for the month the
 * user chooses. onViewCreated shows the progress bar, asks the activity-scoped PagoLinkViewModel
 * for the debts of args.usuario, and observes two LiveData streams: listaDeuda fills the list and
 * linkGenerado navigates to the link dialog. Tapping pay on a month calls onGeneraLink, which
 * either reuses the month's stored link or asks the view model to create one; a created link
 * returns through linkGenerado. Both streams show errors in an alert dialog themed by the error's
 * tipomensaje.
 */
package pe.com.symerix.campofe.ui.view.invitado.pagolink

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.divider.MaterialDividerItemDecoration

import pe.com.symerix.campofe.R
import pe.com.symerix.campofe.databinding.FragmentCuoiPagoLinkDeudaBinding
import pe.com.symerix.campofe.entidad.EnumTipoError
import pe.com.symerix.campofe.entidad.InfoPagoLinkCuoi
import pe.com.symerix.campofe.entidad.Result
import pe.com.symerix.campofe.entidad.Usuario
import pe.com.symerix.campofe.entidad.pago.CabeceraPagoPendiente
import pe.com.symerix.campofe.entidad.pago.MesPagoPendiente
import pe.com.symerix.campofe.ui.adapter.PagoContratoDetalleAdapter
import pe.com.symerix.campofe.ui.adapter.PagoMesAdapter
import pe.com.symerix.campofe.ui.viewmodel.PagoLinkViewModel
import pe.com.symerix.campofe.ui.viewmodel.PrincipalViewModel
import pe.com.symerix.campofe.util.Analytic

class CuoiPagoLinkDeudaFragment : Fragment() {

    private var _binding: FragmentCuoiPagoLinkDeudaBinding? = null
    /**
     * The non-null assertion makes any access outside the onCreateView to onDestroy window throw,
     * so callers must only touch binding while _binding is set.
     */
    private val binding get() = _binding!!

    private val args: CuoiPagoLinkDeudaFragmentArgs by navArgs()

    /**
     * activityViewModels ties the view model to the host activity, so other fragments of that
     * activity share it. The lambda returns the factory, a PrincipalViewModel built from the
     * context.
     */
    private val viewModel: PagoLinkViewModel by activityViewModels {
        PrincipalViewModel(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCuoiPagoLinkDeudaBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Records a screen view under the given screen name and class label.
        Analytic(requireContext()).screenAnalytics("CuoiPagoLinkDeudaFragment", "CuoiPagoPendiente")
        // Stays visible until the first listaDeuda or linkGenerado event; each observer hides it
        // as soon as any event arrives.
        binding.pbCarga.visibility = View.VISIBLE

        // Cargar deudas del usuario
        viewModel.obtenerListaDeudas(args.usuario)

        // LiveData - Deuda
        viewModel.listaDeuda.observe(viewLifecycleOwner) { event ->
            binding.pbCarga.visibility = View.GONE
            // Only non-null content from getContentIfNotHandled is handled. A null skips the
            // block, but the progress bar has already been hidden above.
            event.getContentIfNotHandled()?.let {
                when (it) {
                    is Result.Success -> {
                        // An empty list shows vSinResultados and leaves rvDeuda without an
                        // adapter. Otherwise a mutable copy of the months backs a PagoMesAdapter
                        // whose pay and contract callbacks route to onGeneraLink and
                        // showDetalleCuota, while onPagoSelect does nothing.
                        if (it.data.isEmpty()) {
                            binding.vSinResultados.visibility = View.VISIBLE
                        } else binding.rvDeuda.adapter =
                            PagoMesAdapter(
                                it.data.toMutableList(),
                                onPagar = { mesPago ->
                                    onGeneraLink(args.usuario, mesPago)
                                },
                                onContrato = { contratoPago ->
                                    showDetalleCuota(contratoPago)
                                },
                                onPagoSelect = { _, _ -> },
                                isPagoCuoi = true
                            )
                    }
                    is Result.Error -> {
                        // Maps each of the three EnumTipoError values to a title, dialog theme
                        // overlay and icon. For example, ADVERTENCIA gives the advertencia string,
                        // the Advertencia overlay and ic_warning.
                        val data = when (it.errorBase.tipomensaje) {
                            EnumTipoError.ERROR -> Triple(
                                resources.getString(R.string.error),
                                R.style.ThemeOverlay_App_MaterialAlertDialog_Error,
                                R.drawable.ic_error
                            )
                            EnumTipoError.ADVERTENCIA -> Triple(
                                resources.getString(R.string.advertencia),
                                R.style.ThemeOverlay_App_MaterialAlertDialog_Advertencia,
                                R.drawable.ic_warning
                            )
                            EnumTipoError.INFORMACION -> Triple(
                                resources.getString(R.string.informacion),
                                R.style.ThemeOverlay_App_MaterialAlertDialog_Informacion,
                                R.drawable.ic_info
                            )
                        }

                        // The theme overlay from the triple's second slot is passed to the
                        // builder. The positive button has a null listener, so it only dismisses
                        // the dialog.
                        MaterialAlertDialogBuilder(requireContext(), data.second)
                            .setIcon(data.third)
                            .setTitle(data.first)
                            .setMessage(it.errorBase.mensaje)
                            .setPositiveButton(getString(R.string.aceptar), null)
                            .show()
                    }
                }
            }
        }

        // LiveData - Link generado
        viewModel.linkGenerado.observe(viewLifecycleOwner) { event ->
            binding.pbCarga.visibility = View.GONE

            event.getContentIfNotHandled()?.let {
                when (it) {
                    is Result.Success -> {
                        val data = it.data

                        // The visible message fills R.string.m_link_visa with the process number
                        // as text, the order id, the total in soles and the link. The link, expiry
                        // and amount are also kept as separate fields for the dialog.
                        val infoLink = InfoPagoLinkCuoi(
                            mensaje = resources.getString(
                                R.string.m_link_visa,
                                data.num_proceso_pago.toString(),
                                data.orderId,
                                data.imp_total_soles,
                                data.link
                            ),
                            link = data.link,
                            expira = data.fch_expira,
                            monto = data.imp_total_soles
                        )

                        val action =
                            CuoiPagoLinkDeudaFragmentDirections.actionCuoiPagoLinkDeudaFragmentToLinkPagoDialog(
                                infoLink
                            )
                        // Opens the link dialog through the generated navigation action, carrying
                        // infoLink as its argument.
                        findNavController().navigate(action)
                    }
                    is Result.Error -> {
                        // Uses the same type-to-title, theme and icon mapping as the debt-list
                        // error branch.
                        val data = when (it.errorBase.tipomensaje) {
                            EnumTipoError.ERROR -> Triple(
                                resources.getString(R.string.error),
                                R.style.ThemeOverlay_App_MaterialAlertDialog_Error,
                                R.drawable.ic_error
                            )
                            EnumTipoError.ADVERTENCIA -> Triple(
                                resources.getString(R.string.advertencia),
                                R.style.ThemeOverlay_App_MaterialAlertDialog_Advertencia,
                                R.drawable.ic_warning
                            )
                            EnumTipoError.INFORMACION -> Triple(
                                resources.getString(R.string.informacion),
                                R.style.ThemeOverlay_App_MaterialAlertDialog_Informacion,
                                R.drawable.ic_info
                            )
                        }

                        MaterialAlertDialogBuilder(requireContext(), data.second)
                            .setIcon(data.third)
                            .setTitle(data.first)
                            .setMessage(it.errorBase.mensaje)
                            .setPositiveButton(getString(R.string.aceptar), null)
                            .show()
                        // Rebinding the months enables the tapped month's button again for a retry.
                        binding.rvDeuda.adapter?.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    /**
     * Builds a RecyclerView in code to list the contract's detail and uses it as the body of an
     * information-styled dialog titled with dsc_contrato.
     */
    private fun showDetalleCuota(contratoPago: CabeceraPagoPendiente) {
        val recycler = RecyclerView(requireContext())
        recycler.layoutManager = LinearLayoutManager(requireContext())
        recycler.adapter = PagoContratoDetalleAdapter(contratoPago)
        recycler.addItemDecoration(
            MaterialDividerItemDecoration(requireContext(), MaterialDividerItemDecoration.VERTICAL)
                .apply {
                    // MaterialDividerItemDecoration takes these insets in pixels, so 16 is not
                    // scaled by screen density.
                    dividerInsetStart = 16
                    dividerInsetEnd = 16
                    // Leaves out the divider below the last row so the list ends flush with the
                    // dialog buttons.
                    isLastItemDecorated = false
                }
        )

        MaterialAlertDialogBuilder(
            requireContext(),
            R.style.ThemeOverlay_App_MaterialAlertDialog_Informacion
        )
            .setIcon(R.drawable.ic_info)
            .setTitle(String.format("Detalle Contrato: %s", contratoPago.dsc_contrato))
            .setView(recycler)
            .setPositiveButton(getString(R.string.aceptar), null)
            .show()
    }

    private fun onGeneraLink(usuario: Usuario, mesPago: MesPagoPendiente) {
        // A null or empty link means none exists yet, so the view model is asked to create one and
        // the result comes back through the linkGenerado observer. A month that already has a link
        // skips the request and opens the dialog at once, with the expiry shown as "-" when
        // expirationDate is null.
        if (mesPago.link.isNullOrEmpty()) {
            // Solicitar crear el enlace
            binding.pbCarga.visibility = View.VISIBLE
            // Shows the progress bar first; the linkGenerado observer hides it when the success or
            // error event arrives.
            viewModel.obtenerLinkPago(usuario, mesPago)
        } else {
            // Ya tiene un link existente
            val infoLink = InfoPagoLinkCuoi(
                mensaje = resources.getString(
                    R.string.m_link_visa_yacreado,
                    mesPago.imp_total_mes,
                    mesPago.link
                ),
                link = mesPago.link,
                expira = mesPago.expirationDate ?: "-",
                monto = mesPago.imp_total_mes
            )

            val action =
                CuoiPagoLinkDeudaFragmentDirections.actionCuoiPagoLinkDeudaFragmentToLinkPagoDialog(
                    infoLink
                )
            // Reaches the same dialog destination as a freshly generated link, but the message
            // comes from the m_link_visa_yacreado template, filled with the month total and the
            // stored link.
            findNavController().navigate(action)
        }
    }

    override fun onDestroy() {
        // Clears the binding reference; any access through binding after this point throws.
        _binding = null
        super.onDestroy()
    }

}
