/*
 * Runs the login screen, which calls the shared view model's automatic login as soon as the view
 * is created, using the device's Android ID and a readable device name. It fills the document-type
 * dropdown from the view model's LiveData and checks the typed document number against the chosen
 * type's length rule before asking the view model to log in. A successful result stores the user
 * in the Singleton, navigates to the main activity and finishes the host activity. An error result
 * opens an alert dialog styled by its error type. The login button is disabled while a request is
 * pending and enabled again on each failure path.
 */
package pe.com.symerix.campofe.ui.view.login

import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.util.Locale
import pe.com.symerix.campofe.R
import pe.com.symerix.campofe.databinding.FragmentLoginBinding
import pe.com.symerix.campofe.entidad.AccionLogin
import pe.com.symerix.campofe.entidad.Documento
import pe.com.symerix.campofe.entidad.EnumTipoError
import pe.com.symerix.campofe.entidad.Result
import pe.com.symerix.campofe.entidad.TipoLongitud
import pe.com.symerix.campofe.entidad.UsuarioLogin
import pe.com.symerix.campofe.ui.view.PrincipalActivity
import pe.com.symerix.campofe.ui.viewmodel.LoginViewModel
import pe.com.symerix.campofe.ui.viewmodel.PrincipalViewModel
import pe.com.symerix.campofe.util.Analytic
import pe.com.symerix.campofe.util.Singleton
import pe.com.symerix.campofe.util.Llamada
import pe.com.symerix.campofe.util.WhatsApp
import pe.com.symerix.campofe.util.onItemClickListener

class LoginFragment : Fragment() {

    /**
     * Holds the view binding: set in onCreateView and cleared in onDestroy.
     */
    private var _binding: FragmentLoginBinding? = null

    /**
     * Throws if read while _binding is null, so it must only be used while the view exists.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the host activity and built with a PrincipalViewModel factory given the context,
     * so its LiveData outlives this fragment's view.
     */
    private val viewModel: LoginViewModel by activityViewModels { PrincipalViewModel(requireContext()) }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentLoginBinding.inflate(inflater, container, false)

        return binding.root
    }

    /**
     * The action bar is shown each time the screen resumes, without the up or home button. Nothing
     * is changed if the host is not an AppCompatActivity.
     */
    override fun onResume() {
        super.onResume()
        val activity = requireActivity()
        if (activity is AppCompatActivity) {
            activity.supportActionBar?.show()
            activity.supportActionBar?.setDisplayHomeAsUpEnabled(false)
            activity.supportActionBar?.setHomeButtonEnabled(false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)



        (requireActivity() as MenuHost).addMenuProvider(object : MenuProvider {

            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.menu_contacto, menu)
            }
            // Returns true for the call and WhatsApp items so the click counts as handled. Any
            // other item returns false so other handlers can take it. The provider is tied to the
            // view lifecycle at RESUMED, so the menu is shown only while the screen is resumed.
            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {

                return when (menuItem.itemId) {
                    R.id.mbtn_llamar -> {
                        Analytic(requireContext()).addAnalytics("LoginLlamada", "Llamar")
                        Log.i("LG", "LLAMADA")
                        requireActivity().Llamada()
                        true
                    }
                    R.id.mbtn_whatsapp -> {
                        Analytic(requireContext()).addAnalytics("LoginWhatsapp", "Escribir")
                        Log.i("LG", "WHATSAPP")
                        requireActivity().WhatsApp()
                        true
                    }
                    else -> false
                }
            }

        }, viewLifecycleOwner, Lifecycle.State.RESUMED)

        // Read once per view creation and used by both the automatic login below and the manual
        // login in the button handler.
        val deviceid: String? = Settings.Secure.getString(requireActivity().contentResolver,Settings.Secure.ANDROID_ID)
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        // Device name: manufacturer with its first letter in title case, followed by the model
        viewModel.onLoginAutomatico(deviceid!!, manufacturer.replaceFirstChar { if (it.isLowerCase()) it.titlecase(
            Locale.ROOT) else it.toString() } + " " + model)


        viewModel.listaTipoDocumento.observe(viewLifecycleOwner) {
                when (it) {
                    is Result.Success -> {
                        // The dropdown shows each Documento through its toString. The login button
                        // later finds the selected type by comparing that same string with the
                        // field text.
                        val adapter = ArrayAdapter(requireContext(), R.layout.list_item, it.data)
                        (binding.txtTipoDocumento.editText as? AutoCompleteTextView)?.setAdapter(
                            adapter
                        )
                        // Preselect the DNI document type when available
                        val documentoDni = it.data.firstOrNull { el -> el.cod_documentoidentidad == "DNI"}
                        documentoDni?.let { doc ->
                            (binding.txtTipoDocumento.editText as? AutoCompleteTextView)?.setText(
                                doc.toString(), false
                            )
                            // The number field's input type, counter and text are reset to the DNI
                            // rules so that no leftover text of another type stays in the field.
                            // The counter only shows the limit; the real length check happens on
                            // login.
                            binding.txtNumDocumento.editText?.inputType = doc.tipoDocumento.tipo
                            binding.txtNumDocumento.editText?.text?.clear()
                            binding.txtNumDocumento.isCounterEnabled = true
                            binding.txtNumDocumento.counterMaxLength = doc.num_longuitud
                        }
                    }
                    is Result.Error -> binding.txtTipoDocumento.error = it.errorBase.mensaje
                    else -> {}
                }

        }


        // Each result is acted on only when contentIfNotHandled yields a value.
        viewModel.usuarioLogin.observe(viewLifecycleOwner) {
            it.contentIfNotHandled?.let { res ->
                when (res) {
                    is Result.Success -> {
                        Analytic(
                            requireContext()
                        ).loginAnalytics(
                            res.data.cod_documento_identidad,
                            res.data.dsc_documento_identidad
                        )

                        // The user is stored in the Singleton before navigating. Then finish()
                        // closes the login host activity, so Back does not return to this screen.
                        Singleton.getInstance().currentUsuario = res.data

                        val action = LoginFragmentDirections.actionLoginFragmentToMenuPrincipalActivity()

                        findNavController().navigate(action)
                        requireActivity().finish()
                    }
                    is Result.Error -> {
                        val icon: Int
                        val title: String
                        val estilo: Int
                        // The when must cover every EnumTipoError value, because icon, title and
                        // estilo are assigned only in its branches.
                        when (res.errorBase.tipomensaje) {
                            EnumTipoError.ERROR -> {
                                icon = R.drawable.ic_error
                                estilo = R.style.ThemeOverlay_App_MaterialAlertDialog_Error
                                title = resources.getString(R.string.error)
                            }
                            EnumTipoError.ADVERTENCIA -> {
                                icon = R.drawable.ic_warning
                                estilo = R.style.ThemeOverlay_App_MaterialAlertDialog_Advertencia
                                title = resources.getString(R.string.advertencia)
                            }
                            EnumTipoError.INFORMACION -> {
                                icon = R.drawable.ic_info
                                estilo = R.style.ThemeOverlay_App_MaterialAlertDialog_Informacion
                                title = resources.getString(R.string.informacion)
                            }
                        }

                        // The dialog uses the theme overlay chosen above. Its single accept button
                        // has no listener, so tapping it only closes the dialog.
                        MaterialAlertDialogBuilder(requireContext(),estilo)
                            .setIcon(icon)
                            .setTitle(title)
                            .setMessage(res.errorBase.mensaje)
                            .setPositiveButton(getString(R.string.aceptar), null)
                            .show()

                        // The button was disabled when the request was sent, so it is enabled
                        // again to let the user retry.
                        binding.btnIniciarSesion.isEnabled = true
                    }
                }
            }
        }

        (binding.txtTipoDocumento.editText as? AutoCompleteTextView)?.onItemClickListener {
                // Picking a type clears old errors, resets the number field's input type and
                // empties it, and sets the counter limit to the new type's length. Items that are
                // not a Documento are ignored.
                _, item ->
            when(item) {

                is Documento -> {
                    binding.txtTipoDocumento.error = null
                    binding.txtNumDocumento.error  = null
                    binding.txtNumDocumento.editText?.inputType = item.tipoDocumento.tipo
                    binding.txtNumDocumento.editText?.text?.clear()
                    binding.txtNumDocumento.counterMaxLength = item.num_longuitud
                }
            }
        }

        // The loading indicator is forwarded only when the host is a PrincipalActivity; any other
        // host ignores it.
        viewModel.showCargaPrincipal.observe(viewLifecycleOwner) {
            it.contentIfNotHandled?.let {
                when(val activity = requireActivity()) {
                    is PrincipalActivity -> {
                        activity.showCargando(it)
                    }
                }
            }
        }

        binding.btnRecuperar.setOnClickListener {

            val action = LoginFragmentDirections.actionLoginFragmentToRecuperarFragment()
            findNavController().navigate(action)

        }

        binding.btnRegistrate.setOnClickListener {

            // Opens registration with AccionLogin.REGISTRAR as the navigation argument.
            val action = LoginFragmentDirections.actionLoginFragmentToRegistrateFragment(AccionLogin.REGISTRAR)
            findNavController().navigate(action)

        }

        binding.btnInvitado.setOnClickListener {

            val action = LoginFragmentDirections.actionLoginFragmentToOpcionesInvitadoFragment()
            findNavController().navigate(action)


        }

        binding.btnIniciarSesion.setOnClickListener {
            // Disabled at once to block double submissions. Every validation failure below enables
            // it again, and an error result enables it in the observer.
            it.isEnabled = false
            binding.txtTipoDocumento.error = null
            binding.txtNumDocumento.error  = null
            binding.txtClave.error  = null

            // Null when the field text matches no item's toString exactly, for example when it is
            // empty or typed by hand with a different spelling.
            val doc = viewModel.lstTipoDocumento.firstOrNull {item ->  item.toString() == binding.txtTipoDocumento.editText?.text.toString()}
            val numDoc = binding.txtNumDocumento.editText?.text.toString()
            val clave  = binding.txtClave.editText?.text.toString()

            // Checks run in order: document type, then number, then password. Only the first field
            // that fails gets an error message.
            if(doc != null) {
                var isvalido = false
                // EXACTO requires the exact length; MAXIMO allows up to the length but more than 5 characters
                when (doc.tipoLongitud) {
                    // With num_longuitud 8, "12345678" passes EXACTO and " 1234567 " fails because
                    // its trimmed length is 7. With MAXIMO and 12, trimmed lengths 6 to 12 pass
                    // and 5 fails.
                    TipoLongitud.EXACTO -> isvalido = numDoc.trim().length == doc.num_longuitud
                    TipoLongitud.MAXIMO -> isvalido = numDoc.trim().length <= doc.num_longuitud && numDoc.trim().length > 5
                }
                if (isvalido) {
                    if (clave.isNotEmpty()) {
                        // The device name is built the same way as for the automatic login. The
                        // number is sent as typed even though it was checked after trimming, and
                        // the user type is always "CLIENTE".
                        viewModel.onLogin(
                            UsuarioLogin(
                                doc.cod_documentoidentidad,
                                numDoc,
                                clave,
                                deviceid,
                                manufacturer.replaceFirstChar {
                                    if (it.isLowerCase()) it.titlecase(
                                        Locale.ROOT
                                    ) else it.toString()
                                } + " " + model,
                                "CLIENTE"
                            )
                        )
                    } else {
                        it.isEnabled = true
                        binding.txtClave.error = resources.getString(R.string.campo_requerido)
                    }
                } else {
                    it.isEnabled = true
                    binding.txtNumDocumento.error = resources.getString(R.string.campo_requerido)
                }
            } else {
                it.isEnabled = true
                binding.txtTipoDocumento.error = resources.getString(R.string.campo_requerido)
            }

        }
    }

    /**
     * The binding is released here; any binding access after this throws.
     */
    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }



}
