/*
 * Shows a contract's addenda as a list and sends the tapped addendum back through the fragment
 * result API. The contract comes in as a navigation argument. onCreateView inflates the binding,
 * onViewCreated logs the screen view and fills the list, and onDestroy releases the binding.
 */
package pe.com.symerix.campofe.ui.view.menu.contrato

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.navArgs
import pe.com.symerix.campofe.databinding.FragmentAdendasBinding
import pe.com.symerix.campofe.ui.adapter.AdendaAdapter
import pe.com.symerix.campofe.util.Analytic

class AdendasFragment : Fragment() {

    private var _binding: FragmentAdendasBinding? = null
    /**
     * Throws if read before onCreateView sets _binding or after onDestroy clears it.
     */
    private val binding get() = _binding!!

    val args: AdendasFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAdendasBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Analytic(requireContext()).screenAnalytics("AdendasFragment", "ContratoAdendas")

        val contrato = args.contrato
        // A null lista_adendas becomes an empty list, so the list shows no rows instead of
        // failing. Each tap publishes the addendum under key "adenda" with request key
        // "requestAdenda", for a listener on the parent fragment manager.
        binding.rvAdendas.adapter = AdendaAdapter(
            contrato.lista_adendas ?: listOf()
        ) { adenda ->
            this.setFragmentResult(
                "requestAdenda",
                bundleOf("adenda" to adenda)
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }
}
