/*
 * Shows the details of the contract passed in as a navigation argument and reports which follow-up
 * option the user tapped. The contract is read through `ContratoDetalleFragmentArgs`, and its
 * fields fill the labels and decide which options are visible. Each option's click sets a fragment
 * result under the key "requestContrato", with an "opcion" string and the same contract. A
 * listener registered for that key on the same FragmentManager receives it.
 */
package pe.com.symerix.campofe.ui.view.menu.contrato

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.navArgs
import pe.com.symerix.campofe.databinding.FragmentContratoDetalleBinding
import pe.com.symerix.campofe.ui.viewmodel.ContratoViewModel
import pe.com.symerix.campofe.ui.viewmodel.PrincipalViewModel
import pe.com.symerix.campofe.util.Analytic

class ContratoDetalleFragment : Fragment() {
    private var _binding: FragmentContratoDetalleBinding? = null

    /**
     * Throws a NullPointerException if used before `onCreateView` sets `_binding` or after
     * `onDestroy` clears it.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the hosting activity, so the instance is shared with other fragments of that
     * activity; the lambda's factory, built from this fragment's context, is used only when the
     * activity has no `ContratoViewModel` yet.
     */
    private val viewModel by activityViewModels<ContratoViewModel> {
        PrincipalViewModel(
            requireContext()
        )
    }

    private val args by navArgs<ContratoDetalleFragmentArgs>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentContratoDetalleBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Records a screen view under these two names each time the view is created.
        Analytic(requireContext()).screenAnalytics("ContratoDetalleFragment", "ContratoDetalle")

        val contrato = args.contrato

        binding.lblNumeroContrato.text = contrato.dsc_cementerio_contrato
        binding.lblProducto.text = contrato.dsc_producto_principal
        // A null addendum list counts as empty; the date shown comes only from the first
        // addendum's `fch_emision`, and falls back to "-" when the list is empty or that date is
        // null.
        val listaAdendas = contrato.lista_adendas ?: emptyList()
        if (listaAdendas.isEmpty()) binding.lblFechaContratacion.text = "-"
        else binding.lblFechaContratacion.text = listaAdendas[0].fch_emision ?: "-"

        // The certificate option appears only when `flg_cds` is exactly "SI". Below, `cod_estado`
        // is trimmed, so " REG " still hides the debit option, while a null `cargocuenta` or
        // `cod_estado` leaves it visible.
        binding.vCertificadoSepultura.visibility = if (contrato.flg_cds == "SI") View.VISIBLE else View.GONE
        // Direct debit option is hidden when already registered or pending
        binding.vCargoCuenta.visibility = if (contrato.cargocuenta?.cod_estado?.trim() != "REG" &&
            contrato.cargocuenta?.cod_estado?.trim() != "PEN"
        ) View.VISIBLE else View.GONE

        // All three options share the result key and differ only in "opcion"; the captured
        // contract is bundled along, so the receiver needs no further lookup.
        binding.vCargoCuenta.setOnClickListener {
            setFragmentResult(
                "requestContrato", bundleOf(
                    "opcion" to "CargoCuenta", "contrato" to contrato
                )
            )
        }

        binding.vAdminBeneficiarios.setOnClickListener {
            setFragmentResult(
                "requestContrato", bundleOf(
                    "opcion" to "AdminBeneficiarios", "contrato" to contrato
                )
            )
        }

        binding.vCertificadoSepultura.setOnClickListener {
            setFragmentResult(
                "requestContrato", bundleOf(
                    "opcion" to "CertificadoSepultura", "contrato" to contrato
                )
            )
        }

    }

    /**
     * Dropping the binding makes any later use of `binding` fail fast instead of touching the old
     * view.
     */
    override fun onDestroy() {
        _binding = null
        super.onDestroy()
    }

}
