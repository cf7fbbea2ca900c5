/*
 * Shows the entries of the Adenda received as a navigation argument in a RecyclerView, and opens a
 * link when the list reports one. The binding is created in onCreateView, used in onViewCreated
 * and cleared in onDestroy. The binding getter throws if it is read outside that span.
 */
package pe.com.symerix.campofe.ui.view.menu.contrato.adendas

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import com.google.android.material.divider.MaterialDividerItemDecoration
import pe.com.symerix.campofe.databinding.FragmentHistorialPagosBinding
import pe.com.symerix.campofe.ui.adapter.DetalleContratoAdapter
import pe.com.symerix.campofe.util.Analytic
import pe.com.symerix.campofe.util.dp

class HistorialPagosFragment : Fragment() {

    private var _binding: FragmentHistorialPagosBinding? = null
    /**
     * Non-null view of _binding; any read after it is set back to null throws
     * NullPointerException.
     */
    private val binding get() = _binding!!

    private val args: HistorialPagosFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentHistorialPagosBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Analytic(requireContext()).screenAnalytics(
            "HistorialPagosFragment",
            "HistorialPagos"
        )

        println(args.adenda)

        binding.rvAdendaCuotas.adapter =
            DetalleContratoAdapter(this.args.adenda,
                {
                    println(it)
                    Intent(Intent.ACTION_VIEW).apply {
                        data = Uri.parse(it)

                    }.run {
                        startActivity(this)
                    }
                }
            )

        MaterialDividerItemDecoration(requireContext(), MaterialDividerItemDecoration.VERTICAL)
            .apply {
                // Dividers are inset 10 dp at each side and are not drawn under the last row.
                dividerInsetStart = 10.dp
                dividerInsetEnd = 10.dp
                isLastItemDecorated = false
            }.let {
                binding.rvAdendaCuotas.addItemDecoration(it)
            }
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }


}
