/*
 * Runs the second step of sign-up. It takes the user data passed in by navigation and says that a
 * contract password was sent to that user's email. It lets the user resend that password, accept a
 * data-treatment agreement shown in a WebView dialog, and submit the new account. Each click
 * handler checks its input locally before calling the activity-scoped LoginViewModel. Replies come
 * back through two LiveData observers of one-shot events, which turn the matching button back on
 * and show a styled dialog. A successful creation stores the user in Singleton, opens the main
 * menu activity and finishes the current activity.
 */
package pe.com.symerix.campofe.ui.view.login.registrate

import android.os.Bundle
import android.provider.Settings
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
import pe.com.symerix.campofe.databinding.FragmentNuevoUsuarioBinding
import pe.com.symerix.campofe.entidad.EnumTipoError
import pe.com.symerix.campofe.entidad.Result
import pe.com.symerix.campofe.entidad.UsuarioNuevo
import pe.com.symerix.campofe.network.host
import pe.com.symerix.campofe.ui.viewmodel.LoginViewModel
import pe.com.symerix.campofe.ui.viewmodel.PrincipalViewModel
import pe.com.symerix.campofe.util.Analytic
import pe.com.symerix.campofe.util.html
import pe.com.symerix.campofe.util.isEmailValid
import pe.com.symerix.campofe.util.isPasswordSafe
import pe.com.symerix.campofe.util.Singleton

class NuevoUsuarioFragment : Fragment() {

    /**
     * ViewBinding
     */
    private var _binding: FragmentNuevoUsuarioBinding? = null
    /**
     * Unwraps _binding with !!, so any access before onCreateView sets it, or after onDestroy
     * clears it, throws NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * navArgs reads the fragment's arguments lazily on first access, so the navigation action that
     * opens this screen must supply usuarioRegistro.
     */
    private val args: NuevoUsuarioFragmentArgs by navArgs()
    /**
     * Scoped to the host activity, so the instance and its LiveData are shared with other
     * fragments of that activity. The lambda's result serves as the factory only when no
     * LoginViewModel exists there yet.
     */
    private val viewModel: LoginViewModel by activityViewModels {
        PrincipalViewModel(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Passes attachToParent false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentNuevoUsuarioBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Logs a screen view under the two given names each time the view is created.
        Analytic(requireContext()).screenAnalytics("NuevoUsuarioFragment", "RegistrarNuevo2")

        // This object is the source for the displayed name, the prefilled email, the resend
        // request and the identity fields of the new user.
        val usuarioRegistro = args.usuarioRegistro

        // Se acaba de enviar la clave del contrato a su correo electrónico.
        val mensaje = "Se acaba de enviar la \"Contraseña del contrato\" a su correo electrónico %s, por favor verifique en su <b>Bandeja de entrada o en Correos no deseados</b>.".format(
            usuarioRegistro.dsc_email
        )

        // onViewCreated runs again whenever the view is recreated, so this notice reappears then
        // too. It is not cancelable, so only the accept button closes it.
        MaterialAlertDialogBuilder(
            requireContext(),
            R.style.ThemeOverlay_App_MaterialAlertDialog_Informacion
        )
            .setIcon(R.drawable.ic_info)
            .setTitle(resources.getString(R.string.informacion))
            .setMessage(mensaje.html())
            .setPositiveButton(getString(R.string.aceptar), null)
            .setCancelable(false)
            .show()

        binding.lblCliente.text = usuarioRegistro.nombreCompleto
        // Prefills the trimmed email, but the field stays editable and the value in it at submit
        // time is what gets sent.
        binding.txtCorreo.editText?.setText(usuarioRegistro.dsc_email.trim())

        binding.btnReenviarClaveContrato.setOnClickListener {

            // Stays disabled until the usuarioRecupera observer receives a result, so repeated
            // taps cannot queue duplicate requests.
            it.isEnabled = false

            viewModel.onReenviarClaveContrato(usuarioRegistro)
        }

        // Fires only on real state changes. Unchecking does nothing here, and checking always
        // opens the agreement dialog.
        binding.cbTratamientoDatos.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                // Joins two fixed parts into one address, which goes through host before the
                // WebView loads it.
                val url = "%s%s".format("https://apcgf.example/", "/legal/acuerdo?num_acuerdo=11")

                // A new WebView is built on every check, so each dialog loads the agreement again.
                val webview = WebView(requireContext())
                webview.layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )

                webview.loadUrl(host(url))

                // Accept sets the box to true, which is already its state, so the listener does
                // not fire again. Cancel sets it to false, which fires the listener with isChecked
                // false and so does nothing more.
                MaterialAlertDialogBuilder(
                    requireContext(),
                    R.style.ThemeOverlay_App_MaterialAlertDialog_Informacion
                )
                    .setIcon(R.drawable.ic_info)
                    .setTitle(resources.getString(R.string.acuerdo))
                    .setView(webview)
                    .setPositiveButton(resources.getString(R.string.aceptar)) { _, _ ->
                        binding.cbTratamientoDatos.isChecked = true
                    }
                    .setNeutralButton(resources.getString(R.string.cancelar)) { _, _ ->
                        binding.cbTratamientoDatos.isChecked = false
                    }
                    .setCancelable(false)
                    .show()
            }
        }

        // Runs the checks in a fixed order and stops at the first failure. For example, a
        // four-character contract key with password "abc" fails at isPasswordSafe, and the email
        // is not checked.
        binding.btnCrear.setOnClickListener {

            it.isEnabled = false

            // Clears the errors left from the previous attempt, so only the field that fails this
            // time shows a message.
            binding.txtClaveContrato.error = null
            binding.txtClave.error = null
            binding.txtClaveConfirma.error = null
            binding.txtCorreo.error = null

            val claveContrato = binding.txtClaveContrato.editText?.text.toString().trim()
            val clave = binding.txtClave.editText?.text.toString().trim()
            val claveConf = binding.txtClaveConfirma.editText?.text.toString().trim()
            val correo = binding.txtCorreo.editText?.text.toString().trim()

            val tratamiento = binding.cbTratamientoDatos.isChecked

            // Needs exactly 4 characters after trimming. Both "123" and "12345" fail and mark the
            // field as required.
            if (claveContrato.length != 4) {
                binding.txtClaveContrato.error = resources.getString(R.string.campo_requerido)
                it.isEnabled = true
                return@setOnClickListener
            }

            if (!clave.isPasswordSafe()) {
                binding.txtClave.error =
                    resources.getString(R.string.advertencia_clave_letra_numero)
                it.isEnabled = true
                return@setOnClickListener
            }

            // Both values were trimmed, so "Abc123 " and "Abc123" count as equal.
            if (clave != claveConf) {
                binding.txtClaveConfirma.error =
                    resources.getString(R.string.advertencia_no_coincide_clave)
                it.isEnabled = true
                return@setOnClickListener
            }

            if (!correo.isEmailValid()) {
                binding.txtCorreo.error = resources.getString(R.string.email_invalido)
                it.isEnabled = true
                return@setOnClickListener
            }

            // Unlike the field checks, this failure shows a dialog instead of a field error, and
            // then turns the button back on.
            if (!tratamiento) {
                // Debe aceptar las condiciones del tratamiento de datos.

                MaterialAlertDialogBuilder(
                    requireContext(),
                    R.style.ThemeOverlay_App_MaterialAlertDialog_Advertencia
                )
                    .setIcon(R.drawable.ic_warning)
                    .setTitle(resources.getString(R.string.advertencia))
                    .setMessage("Debe aceptar las condiciones del tratamiento de datos para continuar.")
                    .setPositiveButton(getString(R.string.aceptar), null)
                    .show()

                it.isEnabled = true
                return@setOnClickListener
            }

            // Reads the device's ANDROID_ID. The !! used below throws if this call returns null.
            val android_id = Settings.Secure.getString(
                requireActivity().contentResolver,
                Settings.Secure.ANDROID_ID
            )

            // Identity fields and the three flags come from the navigation argument; this screen
            // adds the email as typed, the contract key, the password and the device id.
            val usuarioNuevo = UsuarioNuevo(
                usuarioRegistro.cod_documento_identidad,
                usuarioRegistro.dsc_documento_identidad,
                usuarioRegistro.dsc_nombres,
                usuarioRegistro.dsc_apellido_paterno,
                usuarioRegistro.dsc_apellido_materno,
                correo,
                usuarioRegistro.flg_cl_campo_fe,
                usuarioRegistro.flg_cl_fe_salud,
                usuarioRegistro.flg_cl_presta_fe,
                claveContrato,
                clave,
                android_id!!
            )

            // Leaves btnCrear disabled. The usuarioNuevo observer turns it back on only for an
            // error result.
            viewModel.onCrearUsuario(usuarioNuevo)
        }

        // Goes back to the previous destination without sending anything.
        binding.btnRetorno.setOnClickListener {
            findNavController().popBackStack()
        }

        /**
         * Observers
         */

        viewModel.usuarioRecupera.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { result ->
                binding.btnReenviarClaveContrato.isEnabled = true
                // Turns the resend button back on before branching, so both success and error
                // allow another try.
                when (result) {
                    is Result.Success -> {
                        val correo = result.data.dsc_email

                        // A success with a null or empty email gets a warning instead of the
                        // confirmation.
                        if (correo.isNullOrEmpty()) {
                            MaterialAlertDialogBuilder(
                                requireContext(),
                                R.style.ThemeOverlay_App_MaterialAlertDialog_Advertencia
                            )
                                .setIcon(R.drawable.ic_warning)
                                .setTitle(resources.getString(R.string.advertencia))
                                .setMessage("No tiene un correo registrado para poder enviar la clase.")
                                .setPositiveButton(getString(R.string.aceptar), null)
                                .show()
                        } else {
                            MaterialAlertDialogBuilder(
                                requireContext(),
                                R.style.ThemeOverlay_App_MaterialAlertDialog_Exito
                            )
                                .setIcon(R.drawable.ic_succes)
                                .setTitle(resources.getString(R.string.exito))
                                .setMessage("Se envió la clave al correo: %s".format(correo))
                                .setPositiveButton(getString(R.string.aceptar), null)
                                .show()
                        }
                    }
                    is Result.Error -> {
                        // Starts with an empty title and warning visuals. Each of the three listed
                        // EnumTipoError values replaces the title, icon and style together.
                        var titulo = ""
                        var icono = R.drawable.ic_warning
                        var estilo = R.style.ThemeOverlay_App_MaterialAlertDialog_Advertencia

                        when (result.errorBase.tipomensaje) {
                            EnumTipoError.ERROR -> {
                                titulo = resources.getString(R.string.error)
                                icono = R.drawable.ic_error
                                estilo = R.style.ThemeOverlay_App_MaterialAlertDialog_Error
                            }
                            EnumTipoError.ADVERTENCIA -> {
                                titulo = resources.getString(R.string.advertencia)
                                icono = R.drawable.ic_warning
                                estilo = R.style.ThemeOverlay_App_MaterialAlertDialog_Advertencia
                            }
                            EnumTipoError.INFORMACION -> {
                                titulo = resources.getString(R.string.informacion)
                                icono = R.drawable.ic_info
                                estilo = R.style.ThemeOverlay_App_MaterialAlertDialog_Informacion
                            }
                        }

                        // Shows the server's message under the title, icon and style picked above.
                        MaterialAlertDialogBuilder(
                            requireContext(),
                            estilo
                        )
                            .setIcon(icono)
                            .setTitle(titulo)
                            .setMessage(result.errorBase.mensaje)
                            .setPositiveButton(getString(R.string.aceptar), null)
                            .show()
                    }
                }
            }
        }

        // LiveData hands its latest value to each new observer, so a recreated view gets the last
        // event again. The ?.let runs only when getContentIfNotHandled returns content.
        viewModel.usuarioNuevo.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { result ->
                when (result) {
                    is Result.Success -> {
                        // Reports the sign-up with the document type code and number from the
                        // returned user.
                        Analytic(requireContext()).signupAnalytics(
                            result.data.cod_documento_identidad,
                            result.data.dsc_documento_identidad
                        )

                        // Not cancelable, so the user can continue only through the accept button.
                        MaterialAlertDialogBuilder(
                            requireContext(),
                            R.style.ThemeOverlay_App_MaterialAlertDialog_Exito
                        )
                            .setIcon(R.drawable.ic_succes)
                            .setTitle(resources.getString(R.string.exito))
                            .setMessage("Usuario creado correctamente, ahora se iniciará su sesión.")
                            .setPositiveButton(getString(R.string.aceptar)) { dialog, _ ->

                                Singleton.getInstance().currentUsuario = result.data

                                // Singleton.currentUsuario is set just before this, so the user is
                                // already stored when the menu activity starts.
                                val action =
                                    NuevoUsuarioFragmentDirections.actionNuevoUsuarioFragmentToMenuPrincipalActivity()

                                findNavController().navigate(action)
                                // Finishes the activity that hosts this sign-up flow, so pressing
                                // Back from the menu does not return here.
                                requireActivity().finish()
                            }
                            .setCancelable(false)
                            .show()
                    }
                    is Result.Error -> {
                        // Only an error turns the create button back on. After a success it stays
                        // off while the final dialog is open.
                        binding.btnCrear.isEnabled = true
                        // Picks the dialog's title, icon and style from tipomensaje in the same
                        // way as the resend observer.
                        var titulo = ""
                        var icono = R.drawable.ic_warning
                        var estilo = R.style.ThemeOverlay_App_MaterialAlertDialog_Advertencia

                        when (result.errorBase.tipomensaje) {
                            EnumTipoError.ERROR -> {
                                titulo = resources.getString(R.string.error)
                                icono = R.drawable.ic_error
                                estilo = R.style.ThemeOverlay_App_MaterialAlertDialog_Error
                            }
                            EnumTipoError.ADVERTENCIA -> {
                                titulo = resources.getString(R.string.advertencia)
                                icono = R.drawable.ic_warning
                                estilo = R.style.ThemeOverlay_App_MaterialAlertDialog_Advertencia
                            }
                            EnumTipoError.INFORMACION -> {
                                titulo = resources.getString(R.string.informacion)
                                icono = R.drawable.ic_info
                                estilo = R.style.ThemeOverlay_App_MaterialAlertDialog_Informacion
                            }
                        }

                        MaterialAlertDialogBuilder(
                            requireContext(),
                            estilo
                        )
                            .setIcon(icono)
                            .setTitle(titulo)
                            .setMessage(result.errorBase.mensaje)
                            .setPositiveButton(getString(R.string.aceptar), null)
                            .show()
                    }
                }
            }
        }
    }

    /**
     * Sets _binding to null here, so any later use of binding throws.
     */
    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }
}
