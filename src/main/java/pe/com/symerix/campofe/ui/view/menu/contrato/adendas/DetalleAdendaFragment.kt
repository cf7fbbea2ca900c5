/*
 * Shows one Adenda, received through navigation arguments, as a ViewPager2 whose pages come from
 * AdendaPageAdapter, with a TabLayout labelling each page. The binding is inflated in
 * onCreateView; onViewCreated then reads args and wires the pager and the tabs, so it depends on
 * that binding already existing. Tab titles depend on flg_cnt_digital: "SI" labels three positions
 * with Contrato in the middle, and any other value labels two.
 */
package pe.com.symerix.campofe.ui.view.menu.contrato.adendas

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import com.google.android.material.tabs.TabLayoutMediator
import pe.com.symerix.campofe.databinding.FragmentDetalleAdendaBinding
import pe.com.symerix.campofe.ui.adapter.AdendaPageAdapter

class DetalleAdendaFragment : Fragment() {

    private var _binding: FragmentDetalleAdendaBinding? = null
    /**
     * This getter throws if it is used before onCreateView or after onDestroy has cleared
     * _binding.
     */
    private val binding get() = _binding!!
    /**
     * navArgs builds the arguments lazily from the fragment's arguments Bundle on first access, so
     * a missing or null adenda fails there.
     */
    private val args: DetalleAdendaFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentDetalleAdendaBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        var adenda = args.adenda

        binding.vpContenedor.adapter = AdendaPageAdapter(this, adenda)
        // Swiping is disabled, so the page changes only when a tab is selected.
        binding.vpContenedor.isUserInputEnabled = false
        // attach() calls this lambda once for each position the adapter reports, and a position
        // not matched below keeps an empty label.
        TabLayoutMediator(binding.tblOpciones, binding.vpContenedor) { tab, position ->
            if (adenda.flg_cnt_digital == "SI") {
                when (position) {
                    0 -> {
                        tab.text = "Estado de Cuenta"
                    }
                    1 -> {
                        tab.text = "Contrato"
                    }
                    2 -> {
                        tab.text = "Historial de Pagos"
                    }
                }
            } else {
                when (position) {
                    0 -> {
                        tab.text = "Estado de Cuenta"
                    }
                    1 -> {
                        tab.text = "Historial de Pagos"
                    }
                }
            }

        }.attach()

    }

    override fun onDestroy() {
        super.onDestroy()
        // The binding reference is dropped so the views can be released; binding must not be read
        // after this point.
        _binding = null
    }

}
