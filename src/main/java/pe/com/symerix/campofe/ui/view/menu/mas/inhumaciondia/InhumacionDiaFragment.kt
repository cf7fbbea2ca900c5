/*
 * Shows a searchable list of services from a ViewModel shared with the host activity. On view
 * creation it requests the data and observes one result stream: success builds the list adapter,
 * and failure shows a styled alert dialog. Each change to the search text then filters the
 * ViewModel's service list into that adapter.
 */
package pe.com.symerix.campofe.ui.view.menu.mas.inhumaciondia

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import pe.com.symerix.campofe.R
import pe.com.symerix.campofe.databinding.FragmentInhumacionDiaBinding
import pe.com.symerix.campofe.entidad.EnumTipoError
import pe.com.symerix.campofe.entidad.Result
import pe.com.symerix.campofe.entidad.Servicio
import pe.com.symerix.campofe.ui.adapter.InhumacionDiaAdapter
import pe.com.symerix.campofe.ui.viewmodel.InhumacionDiaViewModel
import pe.com.symerix.campofe.ui.viewmodel.PrincipalViewModel

class InhumacionDiaFragment : Fragment(), SearchView.OnQueryTextListener {

    private var _binding: FragmentInhumacionDiaBinding? = null
    /**
     * Non-null only between onCreateView and onDestroy, where _binding is set and then cleared;
     * reading it outside that window throws.
     */
    private val binding get() = _binding!!

    private var adapter: InhumacionDiaAdapter? = null

    /**
     * Scoped to the activity, so every fragment using activityViewModels in that activity gets the
     * same instance and its loaded list.
     */
    private val viewModel: InhumacionDiaViewModel by activityViewModels {
        PrincipalViewModel(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentInhumacionDiaBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Starts the load before observing; the observer reacts whenever listaServicios emits a
        // result.
        viewModel.obtenerInhumaciones()
        viewModel.listaServicios.observe(viewLifecycleOwner) {
            // Either outcome ends loading, so the progress bar is hidden before branching.
            binding.pbCarga.visibility = View.GONE
            when (it) {
                is Result.Success -> {
                    // Every success replaces the adapter, so an earlier filter is lost until the
                    // text changes again.
                    adapter = InhumacionDiaAdapter(it.data)
                    binding.rvInhumados.adapter = adapter
                }
                is Result.Error -> {
                    // The when covers all three message types, and each picks a matching title,
                    // dialog theme and icon.
                    val (titulo, estilo, icono) = when (it.errorBase.tipomensaje) {
                        EnumTipoError.ERROR -> Triple(
                            getString(R.string.error),
                            R.style.ThemeOverlay_App_MaterialAlertDialog_Error,
                            R.drawable.ic_error
                        )
                        EnumTipoError.ADVERTENCIA -> Triple(
                            getString(R.string.advertencia),
                            R.style.ThemeOverlay_App_MaterialAlertDialog_Advertencia,
                            R.drawable.ic_warning
                        )
                        EnumTipoError.INFORMACION -> Triple(
                            getString(R.string.informacion),
                            R.style.ThemeOverlay_App_MaterialAlertDialog_Informacion,
                            R.drawable.ic_info
                        )
                    }
                    MaterialAlertDialogBuilder(
                        requireContext(), estilo
                    ).setIcon(icono)
                        .setTitle(titulo)
                        .setMessage(it.errorBase.mensaje)
                        .setPositiveButton(getString(R.string.aceptar), null)
                        .show()
                }
            }
        }

        binding.svNombrebusca.setOnQueryTextListener(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        // Returning false leaves the submit action to SearchView's default handling, since
        // filtering already happens on each keystroke.
        return false
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        filterList(newText)
        return true
    }

    // Keeps the services whose beneficiary contains any search word of at least two characters,
    // or all of them when there is no such word.
    private fun filterList(query: String?) {
        if (query != null) {
            val lstCopia = ArrayList<Servicio>()
            // contains is case-sensitive, so only uppercase text in beneficiario can match.
            // Example: "jo p" becomes ["JO", "P"]; only "JO" is long enough to filter. An empty
            // query becomes [""], so every service is kept.
            val arrTxt = query.uppercase().split(" ")
            if (arrTxt.none { it.length >= 2 }) lstCopia.addAll(viewModel.lstServicio)
            viewModel.lstServicio.forEach { servicio ->
                arrTxt.forEach { palabra ->
                    if (palabra.length >= 2 && servicio.beneficiario.contains(palabra) && !lstCopia.contains(servicio)) {
                        lstCopia.add(servicio)
                    }
                }
            }
            if (lstCopia.isNotEmpty()) {
                // Skipped while the adapter is null, before the first successful load; only the
                // views' visibility changes then.
                adapter?.setFilteredList(lstCopia)
                binding.rvInhumados.visibility = View.VISIBLE
                binding.vSinResultados.visibility = View.GONE
            } else {
                binding.rvInhumados.visibility = View.GONE
                binding.vSinResultados.visibility = View.VISIBLE
            }
        } else {
            binding.rvInhumados.visibility = View.GONE
            binding.vSinResultados.visibility = View.VISIBLE
        }
    }
}
