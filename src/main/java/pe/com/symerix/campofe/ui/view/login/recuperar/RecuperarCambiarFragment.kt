/*
 * Runs the last step of password recovery: the user enters a four-digit verification code and a
 * new password twice, and accepts the data treatment agreement. The screen sends these, with the
 * document type and number from its navigation arguments, to the activity-scoped LoginViewModel.
 * Input is checked in order before any call, and the button stays disabled while a request is
 * pending. The reply arrives through usuarioRecuperaMensaje, which the fragment observes to show a
 * success, warning or error dialog and, on success, to return to login.
 */
package pe.com.symerix.campofe.ui.view.login.recuperar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import pe.com.symerix.campofe.R
import pe.com.symerix.campofe.databinding.FragmentRecuperarCambiarBinding
import pe.com.symerix.campofe.entidad.EnumTipoError
import pe.com.symerix.campofe.entidad.Result
import pe.com.symerix.campofe.network.host
import pe.com.symerix.campofe.ui.viewmodel.LoginViewModel
import pe.com.symerix.campofe.ui.viewmodel.PrincipalViewModel
import pe.com.symerix.campofe.util.Analytic
import pe.com.symerix.campofe.util.isPasswordSafe

class RecuperarCambiarFragment : Fragment() {

    /**
     * Inflated in onCreateView and set to null in onDestroy, so reading binding outside that span
     * throws.
     */
    private var _binding: FragmentRecuperarCambiarBinding? = null
    private val binding get() = _binding!!
    /**
     * Scoped to the activity, so other login screens share this LoginViewModel instance; the
     * factory lambda is used only when the activity holds none yet.
     */
    private val viewModel: LoginViewModel by activityViewModels { PrincipalViewModel(requireContext()) }
    /**
     * Supplies mensaje for the subtitle and usuarioRecupera, whose document type and number
     * identify the account being recovered.
     */
    private val args: RecuperarCambiarFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates only once per fragment instance; because _binding is cleared only in onDestroy,
        // a recreated view returns the same root.
        if (_binding == null) {
            _binding = FragmentRecuperarCambiarBinding.inflate(inflater, container, false)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Analytic(requireContext()).screenAnalytics(
            "RecuperarCambiarFragment", "RecuperarClave3"
        )
        binding.lblSubtitulo.text = args.mensaje

        binding.btnCambiar.setOnClickListener {
            // Disabled first to block repeated taps; each failed check below re-enables it, and
            // after a submit it stays disabled until the observer receives a reply.
            it.isEnabled = false
            val codigoVerificacion = binding.txtCodigo.editText?.text.toString()
            val claveNueva = binding.txtNuevaClave.editText?.text.toString()
            val claveNuevaConfirmado = binding.txtRepetirNuevaClave.editText?.text.toString()
            // The checks run in order and stop at the first failure, so only one problem is
            // reported per tap; for example, a three-digit code sets the code field error and the
            // passwords are not examined.
            if (codigoVerificacion.length != 4) {
                it.isEnabled = true
                binding.txtCodigo.error = resources.getString(R.string.campo_requerido)
                return@setOnClickListener
            }
            if (!claveNueva.isPasswordSafe()) {
                it.isEnabled = true
                binding.txtNuevaClave.error =
                    resources.getString(R.string.advertencia_clave_letra_numero)
                return@setOnClickListener
            }
            if (claveNueva != claveNuevaConfirmado) {
                it.isEnabled = true
                binding.txtRepetirNuevaClave.error =
                    resources.getString(R.string.advertencia_no_coincide_clave)
                return@setOnClickListener
            }
            // Consent is checked last, so this warning dialog appears only after the code and both
            // passwords pass.
            if (binding.cbTratamientoDatos.isChecked.not()) {
                it.isEnabled = true
                MaterialAlertDialogBuilder(
                    requireContext(),
                    R.style.ThemeOverlay_App_MaterialAlertDialog_Advertencia
                )
                    .setIcon(R.drawable.ic_warning)
                    .setTitle(resources.getString(R.string.advertencia))
                    .setMessage("Debe aceptar las condiciones del tratamiento de datos para continuar.")
                    .setPositiveButton(getString(R.string.aceptar), null)
                    .show()
                return@setOnClickListener
            }

            // Sends the confirmed password, which equals claveNueva here because the mismatch
            // check above returns otherwise.
            viewModel.onRecuperarActualizar(
                tipoDoc = args.usuarioRecupera.cod_documento_identidad,
                numeroDoc = args.usuarioRecupera.dsc_documento_identidad,
                codVerificacion = codigoVerificacion,
                nuevaClave = claveNuevaConfirmado
            )
        }

        // The agreement dialog opens only when the box becomes checked; unchecking does nothing
        // here. The dialog is not cancelable, so the user must choose Accept, which keeps the box
        // checked, or Cancel, which unchecks it.
        binding.cbTratamientoDatos.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                var url = String.format(
                    "%s%s", "https://portal.example/",
                    "/legal/acuerdo?num_acuerdo=11"
                )
                val webView =
                    WebView(requireContext()).apply {
                        layoutParams =
                            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

                        // The URL is passed through host before loading, and the WebView becomes
                        // the dialog's content.
                        loadUrl(host(url))
                    }

                MaterialAlertDialogBuilder(
                    requireContext(),
                    R.style.ThemeOverlay_App_MaterialAlertDialog_Informacion
                )
                    .setIcon(R.drawable.ic_info)
                    .setTitle(resources.getString(R.string.acuerdo))
                    .setView(webView)
                    .setPositiveButton(resources.getString(R.string.aceptar)) { dialog, _ ->
                        binding.cbTratamientoDatos.isChecked = true
                    }
                    .setNeutralButton(resources.getString(R.string.cancelar)) { dialog, _ ->
                        binding.cbTratamientoDatos.isChecked = false
                    }
                    .setCancelable(false)
                    .show()
            }
        }

        viewModel.usuarioRecuperaMensaje.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                binding.btnCambiar.isEnabled = true
                when (it) {
                    is Result.Success -> {
                        // A respuesta of 0 means success: a non-cancelable dialog shows the server
                        // message, and Accept navigates to the login screen. Any other value shows
                        // the message as a warning and keeps the user here to retry.
                        if (it.data.respuesta == 0) {
                            MaterialAlertDialogBuilder(
                                requireContext(),
                                R.style.ThemeOverlay_App_MaterialAlertDialog_Exito
                            )
                                .setIcon(R.drawable.ic_succes)
                                .setTitle(resources.getString(R.string.exito))
                                .setMessage(it.data.mensaje)
                                .setPositiveButton(getString(R.string.aceptar)) { _, _ ->
                                    findNavController().navigate(RecuperarCambiarFragmentDirections.actionRecuperarCambiarFragmentToLoginFragment())
                                }
                                .setCancelable(false)
                                .show()
                        } else
                            MaterialAlertDialogBuilder(
                                requireContext(),
                                R.style.ThemeOverlay_App_MaterialAlertDialog_Advertencia
                            )
                                .setIcon(R.drawable.ic_warning)
                                .setTitle(resources.getString(R.string.advertencia))
                                .setMessage(it.data.mensaje)
                                .setPositiveButton(getString(R.string.aceptar), null)
                                .show()
                    }
                    is Result.Error -> {
                        // These defaults hold only until the when below assigns them; for example,
                        // tipomensaje ADVERTENCIA yields the warning icon, the warning dialog
                        // style and the advertencia title.
                        var titulo = ""
                        var icono = 0
                        var style = 0
                        when (it.errorBase.tipomensaje) {
                            EnumTipoError.ERROR -> {
                                icono = R.drawable.ic_error
                                style = R.style.ThemeOverlay_App_MaterialAlertDialog_Error
                                titulo = resources.getString(R.string.error)
                            }
                            EnumTipoError.ADVERTENCIA -> {
                                icono = R.drawable.ic_warning
                                style = R.style.ThemeOverlay_App_MaterialAlertDialog_Advertencia
                                titulo = resources.getString(R.string.advertencia)
                            }
                            EnumTipoError.INFORMACION -> {
                                icono = R.drawable.ic_info
                                style = R.style.ThemeOverlay_App_MaterialAlertDialog_Informacion
                                titulo = resources.getString(R.string.informacion)
                            }
                        }
                        MaterialAlertDialogBuilder(requireContext(), style).apply {
                            setIcon(icono)
                            setTitle(titulo)
                            setMessage(it.errorBase.mensaje)
                            setPositiveButton(getString(R.string.aceptar), null)
                            show()
                        }
                    }
                }
            }
        }
    }

    /**
     * Releases the binding only when the fragment itself is destroyed; together with the null
     * check in onCreateView, a view recreated while the fragment lives reuses the same binding.
     */
    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }
}
