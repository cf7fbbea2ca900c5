/*
 * Lists the cemeteries once the shared view model delivers them, and turns a failed load into an
 * alert dialog. onViewCreated shows the progress bar, asks the view model to load, and then
 * observes the result with the view's lifecycle. Every delivered value hides the bar and then
 * either sets a new adapter or shows a dialog styled by the error's message type. A row's callback
 * hands back a title and an image address, and these become the arguments of the navigation to
 * ImagenFragment.
 */
package pe.com.symerix.campofe.ui.view.menu.mas.camposanto

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import pe.com.symerix.campofe.R
import pe.com.symerix.campofe.databinding.FragmentCampoSantoBinding
import pe.com.symerix.campofe.entidad.EnumTipoError
import pe.com.symerix.campofe.entidad.Result
import pe.com.symerix.campofe.ui.adapter.CampoSantoAdapter
import pe.com.symerix.campofe.ui.viewmodel.CampoSantoViewModel
import pe.com.symerix.campofe.ui.viewmodel.PrincipalViewModel

/**
 * The cemeteries with their photo, hours and address; the plan and maintenance buttons open the
 * image in ImagenFragment.
 */
class CampoSantoFragment : Fragment() {

    private var _binding: FragmentCampoSantoBinding? = null
    private val binding get() = _binding!!

    /**
     * activityViewModels keeps one instance per activity, so other fragments of the same activity
     * reach this view model and its list; the lambda is used only when that instance is first
     * created.
     */
    private val viewModel: CampoSantoViewModel by activityViewModels {
        PrincipalViewModel(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching; the fragment manager adds the returned root to the
        // container.
        _binding = FragmentCampoSantoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.pbCarga.visibility = View.VISIBLE
        // The load starts on every view creation, including each return from the image screen.
        viewModel.obtenerCampoSantos()
        // Observed with viewLifecycleOwner, so delivery follows the view, and a recreated view
        // registers a fresh observer.
        viewModel.listaCampoSanto.observe(viewLifecycleOwner) {
            // Hidden on success and on error alike.
            binding.pbCarga.visibility = View.GONE
            when (it) {
                is Result.Success -> {
                    // The adapter's callback gives (titulo, url) while the action takes (url,
                    // titulo); the order is swapped here so each value lands under its own key.
                    binding.rvCamposanto.adapter = CampoSantoAdapter(it.data) { titulo, url ->
                        findNavController().navigate(
                            CampoSantoFragmentDirections.actionCampoSantoFragmentToImagenFragment(url, titulo)
                        )
                    }
                }
                is Result.Error -> {
                    // Each message type picks a title string, a dialog theme overlay and an icon,
                    // destructured into three values; for example, ADVERTENCIA gives the
                    // advertencia title, the Advertencia overlay and ic_warning.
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
                    // The positive button has no listener, so pressing it only dismisses the
                    // dialog.
                    MaterialAlertDialogBuilder(requireContext(), estilo)
                        .setIcon(icono)
                        .setTitle(titulo)
                        .setMessage(it.errorBase.mensaje)
                        .setPositiveButton(getString(R.string.aceptar), null)
                        .show()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }
}
