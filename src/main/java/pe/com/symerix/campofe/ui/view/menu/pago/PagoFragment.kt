/*
 * Shows a terms page and a switch that must be on before btnContinuar asks the activity-scoped
 * view model for disponibilidad. Turning the switch on while the view is resumed opens a dialog
 * with a second agreement page, and its buttons keep or undo that choice. The button disables
 * itself and shows the progress bar until the disponibilidad observer hides the bar and re-enables
 * it. A success with respuesta 1 navigates to PagoCuotaFragment, and anything else shows a dialog
 * styled by the error type. Both pages pick a variant from whether night mode is on.
 */
package pe.com.symerix.campofe.ui.view.menu.pago

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import pe.com.symerix.campofe.R
import pe.com.symerix.campofe.databinding.FragmentPagoBinding
import pe.com.symerix.campofe.entidad.EnumTipoError
import pe.com.symerix.campofe.entidad.Result
import pe.com.symerix.campofe.network.host
import pe.com.symerix.campofe.ui.viewmodel.PagoViewModel
import pe.com.symerix.campofe.ui.viewmodel.PrincipalViewModel
import pe.com.symerix.campofe.util.Analytic

class PagoFragment : Fragment() {

    private var _binding: FragmentPagoBinding? = null
    /**
     * Throws if read while _binding is null, so it is only usable from onCreateView until it is
     * cleared in onDestroy.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the host activity, so disponibilidad and its last value outlive this view and are
     * shared with any fragment that requests PagoViewModel the same way.
     */
    private val viewModel: PagoViewModel by activityViewModels{ PrincipalViewModel(requireContext()) }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentPagoBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Analytic(requireContext()).screenAnalytics("PagoFragment", "PagoTerminosCondiciones")

        // "SI" when the night theme is active
        val flgAlternativo = if ((resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) "SI" else "NO"

        binding.apply {

            // The dialog buttons set isChecked again, which re-enters this listener only when the
            // value changes. Aceptar on an already checked switch fires nothing, while Cancelar
            // switches it off and restores the unchecked text.
            swAcepta.setOnCheckedChangeListener { _, isChecked ->

                if (isChecked) {

                    swAcepta.text = getString(R.string.acepto_terminos_codiciones)

                    // A restored checked state arrives before the view is resumed; only a change
                    // made while resumed opens the dialog.
                    if (!viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                        return@setOnCheckedChangeListener
                    }

                    // Differs from the page URL below only in num_acuerdo, and both go through
                    // host() before loading.
                    val url = "https://portal.example//legal/acuerdo?num_acuerdo=13&flg_alternativo=$flgAlternativo"
                    // A new WebView is built each time the dialog opens, sized to the dialog's
                    // width.
                    val webview = WebView(requireContext()).apply {
                        layoutParams = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        loadUrl(host(url))
                    }

                    // Made non-cancelable so the dialog can only close through one of the two
                    // buttons, which leaves the switch in a settled state.
                    MaterialAlertDialogBuilder(requireContext(), R.style.ThemeOverlay_App_MaterialAlertDialog_Informacion)
                        .setIcon(R.drawable.ic_info)
                        .setTitle(resources.getString(R.string.terminos_condiciones))
                        .setView(webview)
                        .setPositiveButton(resources.getString(R.string.aceptar)) { _, _ ->
                            swAcepta.isChecked = true
                        }
                        .setNegativeButton(resources.getString(R.string.cancelar)) { _, _ ->
                            swAcepta.isChecked = false
                        }
                        .setCancelable(false)
                        .show()
                }
                else {
                    swAcepta.text = getString(R.string.aceptar_terminos_condicones)
                }
            }

            btnContinuar.setOnClickListener {
                // Disabled first so repeated taps cannot start more requests; the disponibilidad
                // observer enables it again.
                it.isEnabled = false

                if (swAcepta.isChecked){

                    pbCarga.visibility = View.VISIBLE

                    // No result comes back here; the answer arrives through the disponibilidad
                    // observer below.
                    viewModel.obtenerDisponibilidad()
                }
                else{
                    // No request was made on this path, so nothing else would re-enable the
                    // button.
                    it.isEnabled = true

                    MaterialAlertDialogBuilder(requireContext(), R.style.ThemeOverlay_App_MaterialAlertDialog_Advertencia)
                        .setIcon(R.drawable.ic_warning)
                        .setTitle(resources.getString(R.string.advertencia))
                        .setMessage("Debe aceptar los terminos y condiciones para poder continuar")
                        .setPositiveButton(resources.getString(R.string.aceptar), null)
                        .show()
                }
            }

            val url = "https://portal.example//legal/acuerdo?num_acuerdo=12&flg_alternativo=$flgAlternativo"
            wvContenido.loadUrl(host(url))
        }

        // Tied to the view lifecycle, so a value already held by the activity-scoped LiveData is
        // delivered again when the view is recreated. getContentIfNotHandled keeps that repeat
        // from navigating or opening a dialog again.
        viewModel.disponibilidad.observe(viewLifecycleOwner) {

            // The progress bar is hidden and the button enabled again on every emission, including
            // ones whose content was already consumed.
            binding.pbCarga.visibility = View.GONE
            binding.btnContinuar.isEnabled = true

            it.getContentIfNotHandled()?.let { respuesta ->

                when (respuesta) {

                    is Result.Success -> {

                        // Only a respuesta of exactly 1 navigates; any other value shows the
                        // server's mensaje in an information dialog.
                        if (respuesta.data.respuesta == 1){

                            val action = PagoFragmentDirections.actionPagoFragmentToPagoCuotaFragment()
                            findNavController().navigate(action)
                        }
                        else {
                            MaterialAlertDialogBuilder(requireContext(), R.style.ThemeOverlay_App_MaterialAlertDialog_Informacion)
                                .setIcon(R.drawable.ic_info)
                                .setTitle(resources.getString(R.string.informacion))
                                .setMessage(respuesta.data.mensaje)
                                .setPositiveButton(getString(R.string.aceptar), null)
                                .show()
                        }
                    }

                    is Result.Error -> {

                        val errorBase = respuesta.errorBase

                        // These defaults fit INFORMACION; the other branches overwrite both, so
                        // ERROR gives the Error style, ic_error and the error title.
                        var style = R.style.ThemeOverlay_App_MaterialAlertDialog_Informacion
                        var image = R.drawable.ic_info

                        // Used as an expression, this when must cover every EnumTipoError value,
                        // so adding a value without a branch fails to compile.
                        val titulo = when (errorBase.tipomensaje){
                            EnumTipoError.INFORMACION -> {
                                resources.getString(R.string.informacion)
                            }

                            EnumTipoError.ADVERTENCIA -> {
                                style = R.style.ThemeOverlay_App_MaterialAlertDialog_Advertencia
                                image = R.drawable.ic_warning
                                resources.getString(R.string.advertencia)
                            }

                            EnumTipoError.ERROR -> {
                                style = R.style.ThemeOverlay_App_MaterialAlertDialog_Error
                                image = R.drawable.ic_error
                                resources.getString(R.string.error)
                            }
                        }

                        MaterialAlertDialogBuilder(requireContext(), style)
                            .setIcon(image)
                            .setTitle(titulo)
                            .setMessage(errorBase.mensaje)
                            .setPositiveButton(getString(R.string.aceptar), null)
                            .show()
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }
}
