/*
 * Lets the user pick SMS or email as the channel for a password-recovery code, confirm that phone
 * or address, and ask the activity-shared LoginViewModel to send the code. The recovering user
 * arrives as a navigation argument, and its phone and email decide which options are shown.
 * Tapping an option toggles its radio icon and reveals only its confirmation field; the send
 * button reads which field is visible to choose the channel. The answer comes back through
 * usuarioRecuperaMensaje: a zero response navigates to the change-password screen, and anything
 * else shows a dialog.
 */
package pe.com.symerix.campofe.ui.view.login.recuperar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import pe.com.symerix.campofe.R
import pe.com.symerix.campofe.databinding.FragmentRecuperarMedioBinding
import pe.com.symerix.campofe.entidad.EnumTipoError
import pe.com.symerix.campofe.entidad.Result
import pe.com.symerix.campofe.ui.viewmodel.LoginViewModel
import pe.com.symerix.campofe.ui.viewmodel.PrincipalViewModel
import pe.com.symerix.campofe.util.Analytic

class RecuperarMedioFragment : Fragment() {
    private var _binding: FragmentRecuperarMedioBinding? = null
    /**
     * Throws if read while _binding is null, so it is only usable between onCreateView and
     * onDestroy.
     */
    private val binding get() = _binding!!

    private val args: RecuperarMedioFragmentArgs by navArgs()
    /**
     * Scoped to the activity, so other fragments of the same activity share this LoginViewModel
     * instance. The PrincipalViewModel built from the context acts as the factory when that
     * instance is first created.
     */
    private val viewModel: LoginViewModel by activityViewModels {
        PrincipalViewModel(
            requireContext()
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        if (_binding == null)
            // Inflated only when no binding exists. Because _binding is cleared in onDestroy
            // rather than when the view is destroyed, a fragment coming back from the back stack
            // reuses the same view hierarchy.
            _binding = FragmentRecuperarMedioBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Regitrar para un Analytic
        Analytic(requireContext()).screenAnalytics(
            RecuperarMedioFragment::class.java.simpleName,
            "RecuperarClave2"
        )

        //ArgumentProvider
        val usuarioRecupera = args.usuarioRecupera

        // A null phone hides the whole SMS option row. Otherwise the phone is inserted into the
        // label through a format string, and the email below follows the same rule.
        if (usuarioRecupera.dsc_telefono == null)
            binding.vSms.visibility = View.GONE
        else
            binding.lblConfirmaSms.text = resources.getString(R.string.confirma_tu_telefono_, usuarioRecupera.dsc_telefono)

        if (usuarioRecupera.dsc_email == null)
            binding.vCorreo.visibility = View.GONE
        else
            binding.lblConfirmaCorreo.text = resources.getString(R.string.confirma_tu_correo_, usuarioRecupera.dsc_email)

        // Selecting SMS checks its icon, unchecks the email icon and shows only the phone
        // confirmation field. The visibility of vConfirmaSms and vConfirmaCorreo is the only
        // record of the choice, and the send button reads it back.
        binding.vCheckSms.setOnClickListener {
            binding.imgCheckSms.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(), R.drawable.ic_radio_button_checked
                )
            )

            binding.imgCheckCorreo.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(), R.drawable.ic_radio_button_unchecked
                )
            )

            binding.vConfirmaSms.visibility = View.VISIBLE
            binding.vConfirmaCorreo.visibility = View.GONE
        }

        // Mirror of the SMS handler: checks email, unchecks SMS and shows only the email
        // confirmation field.
        binding.vCheckCorreo.setOnClickListener {
            binding.imgCheckCorreo.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(), R.drawable.ic_radio_button_checked
                )
            )

            binding.imgCheckSms.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(), R.drawable.ic_radio_button_unchecked
                )
            )

            binding.vConfirmaCorreo.visibility = View.VISIBLE
            binding.vConfirmaSms.visibility = View.GONE
        }

        binding.btnEnviarCodigo.setOnClickListener {
            // The channel is derived from which confirmation field is visible, not from the radio
            // icons. If both were visible, phone wins because it is tested first.
            val isVisiblePhone = binding.vConfirmaSms.visibility == View.VISIBLE
            val isVisibleEmail = binding.vConfirmaCorreo.visibility == View.VISIBLE

            // Reinicia los errores para ambos layouts
            binding.txtConfirmaTelefono.error = null
            // Clearing both errors first stops a stale required-field message from lingering on
            // the field of a previously chosen channel.
            binding.txtConfirmaCorreo.error = null

            // Both vals are assigned on every path that reaches the ViewModel call, because the
            // only other branch returns early.
            val tipoEnvio: String
            val textoIngresado: String

            if (isVisiblePhone) {
                // "T" marks the phone channel and "C" the email channel in the request passed to
                // the ViewModel.
                tipoEnvio = "T"
                // The typed value is sent as is; the only check made here is that it is not empty.
                textoIngresado = binding.txtConfirmaTelefono.editText?.text.toString()

                // Valida el campo de texto del teléfono
                if (textoIngresado.isEmpty()) {
                    binding.txtConfirmaTelefono.error = resources.getString(R.string.campo_requerido)
                    return@setOnClickListener
                }
            } else if (isVisibleEmail) {
                tipoEnvio = "C"
                textoIngresado = binding.txtConfirmaCorreo.editText?.text.toString()

                // Valida el campo de texto del correo
                if (textoIngresado.isEmpty()) {
                    binding.txtConfirmaCorreo.error = resources.getString(R.string.campo_requerido)
                    return@setOnClickListener
                }
            } else {
                // Reached when neither confirmation field is visible, meaning no option has been
                // picked yet. The dialog cannot be dismissed by tapping outside it.
                MaterialAlertDialogBuilder(
                    requireContext(), R.style.ThemeOverlay_App_MaterialAlertDialog_Advertencia
                ).setIcon(R.drawable.ic_warning).setTitle(resources.getString(R.string.advertencia))
                    .setMessage("Debe elegir un medio para recibir el cdógio de verificación")
                    .setPositiveButton(resources.getString(R.string.aceptar), null).setCancelable(false)
                    .show()
                return@setOnClickListener
            }

            // Sends the identity document code and number, the channel letter, the request number
            // carried in the argument, and the typed value. The outcome arrives later through
            // usuarioRecuperaMensaje.
            viewModel.onRecuperarEnviarValidacion(
                usuarioRecupera.cod_documento_identidad,
                usuarioRecupera.dsc_documento_identidad,
                tipoEnvio,
                usuarioRecupera.num_solicitud,
                textoIngresado
            )
        }

        // Observed with the view lifecycle, so dialogs and navigation only run while the view
        // exists. The block acts only when getContentIfNotHandled returns non-null content.
        viewModel.usuarioRecuperaMensaje.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { eventRecuperaMensaje ->
                var dialogTitle = ""
                // Defaults give the warning look. Only the ERROR and INFORMACION branches replace
                // icon and style, while ADVERTENCIA just sets the title.
                var dialogIcon = R.drawable.ic_warning
                var dialogIconStyle = R.style.ThemeOverlay_App_MaterialAlertDialog_Advertencia

                when (eventRecuperaMensaje) {
                    is Result.Success -> {
                        // A respuesta of 0 counts as success and moves on. Any other value shows
                        // the returned mensaje in a warning dialog and stays on this screen.
                        if (eventRecuperaMensaje.data.respuesta == 0) {
                            println(eventRecuperaMensaje.data.respuesta)
                            println(eventRecuperaMensaje.data.mensaje)

                            // A null mensaje falls back to a fixed text, so the next screen always
                            // receives a non-null message.
                            val mensaje = eventRecuperaMensaje.data.mensaje
                                ?: "Se envío el código de verificación"

                            // Forwards the same recovering user together with the message to the
                            // change-password screen.
                            val action =
                                RecuperarMedioFragmentDirections.actionRecuperarMedioFragmentToRecuperarCambiarFragment(
                                    args.usuarioRecupera,
                                    mensaje
                                )

                            findNavController().navigate(action)
                        } else {
                            MaterialAlertDialogBuilder(
                                requireContext(),
                                R.style.ThemeOverlay_App_MaterialAlertDialog_Advertencia
                            ).setIcon(R.drawable.ic_warning)
                                .setTitle(resources.getString(R.string.advertencia))
                                .setMessage(eventRecuperaMensaje.data.mensaje)
                                .setPositiveButton(getString(R.string.aceptar), null).show()
                        }
                    }

                    is Result.Error -> {
                        // Each enum case sets the title, and ERROR and INFORMACION also set icon
                        // and theme. For example, INFORMACION yields the informacion title,
                        // ic_info and the Informacion overlay.
                        when (eventRecuperaMensaje.errorBase.tipomensaje) {
                            EnumTipoError.ERROR -> {
                                dialogTitle = resources.getString(R.string.error)
                                dialogIcon = R.drawable.ic_error
                                dialogIconStyle =
                                    R.style.ThemeOverlay_App_MaterialAlertDialog_Error
                            }

                            EnumTipoError.ADVERTENCIA -> {
                                dialogTitle = resources.getString(R.string.advertencia)
                            }

                            EnumTipoError.INFORMACION -> {
                                dialogTitle = resources.getString(R.string.informacion)
                                dialogIcon = R.drawable.ic_info
                                dialogIconStyle =
                                    R.style.ThemeOverlay_App_MaterialAlertDialog_Informacion
                            }
                        }

                        MaterialAlertDialogBuilder(requireContext(), dialogIconStyle).setIcon(dialogIcon)
                            .setTitle(dialogTitle)
                            .setMessage(eventRecuperaMensaje.errorBase.mensaje)
                            .setPositiveButton(getString(R.string.aceptar), null).show()
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releasing the binding only here, rather than when the view is destroyed, is what lets
        // onCreateView reuse it across view recreations.
        _binding = null
    }
}
