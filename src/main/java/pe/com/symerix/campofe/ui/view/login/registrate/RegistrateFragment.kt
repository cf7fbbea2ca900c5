/*
 * Shows a form where the user picks an identity-document type and enters its number, checks the
 * number's length against that type's rule, and on the register action asks LoginViewModel to
 * validate the registration. The navigation argument accion sets the title and button text, and
 * decides whether a click reaches the ViewModel. Document types arrive through listaTipoDocumento
 * and fill the dropdown with DNI preselected. The click handler looks the chosen type up again in
 * lstTipoDocumento by its text. Replies arrive as events on usuarioRegistro and usuarioRecupera,
 * and each reply re-enables the button before it navigates or shows a dialog styled by message
 * type.
 */
package pe.com.symerix.campofe.ui.view.login.registrate

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import pe.com.symerix.campofe.R
import pe.com.symerix.campofe.databinding.FragmentRegistrateBinding
import pe.com.symerix.campofe.entidad.AccionLogin.RECUPERAR
import pe.com.symerix.campofe.entidad.AccionLogin.REGISTRAR
import pe.com.symerix.campofe.entidad.Documento
import pe.com.symerix.campofe.entidad.EnumTipoError.ADVERTENCIA
import pe.com.symerix.campofe.entidad.EnumTipoError.ERROR
import pe.com.symerix.campofe.entidad.EnumTipoError.INFORMACION
import pe.com.symerix.campofe.entidad.Result
import pe.com.symerix.campofe.entidad.TipoLongitud.EXACTO
import pe.com.symerix.campofe.entidad.TipoLongitud.MAXIMO
import pe.com.symerix.campofe.ui.viewmodel.LoginViewModel
import pe.com.symerix.campofe.ui.viewmodel.PrincipalViewModel
import pe.com.symerix.campofe.util.Analytic
import pe.com.symerix.campofe.util.Llamada
import pe.com.symerix.campofe.util.WhatsApp
import pe.com.symerix.campofe.util.onItemClickListener

class RegistrateFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroy; the binding getter throws through !! if it is
     * read outside that window.
     */
    private var _binding: FragmentRegistrateBinding? = null
    private val binding get() = _binding!!
    /**
     * accion is read twice: once for the title and button texts, and again in the click handler to
     * choose the call.
     */
    private val argumentos: RegistrateFragmentArgs by navArgs()
    /**
     * activityViewModels scopes the ViewModel to the host activity, so fragments under the same
     * activity share its LiveData. PrincipalViewModel, built with the context, is the factory used
     * when the instance is first created.
     */
    private val viewModel: LoginViewModel by activityViewModels {
        PrincipalViewModel(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentRegistrateBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Analytic(requireContext()).screenAnalytics("RegistrateValidaViewController","RegistrarNuevo1")

        // Bound to viewLifecycleOwner at RESUMED, so the contact menu items appear only while this
        // view is resumed and are removed with it.
        requireActivity().addMenuProvider(object: MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.menu_contacto, menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                // Returning true marks the item as handled; false leaves any other item to other
                // providers or the activity.
                return when(menuItem.itemId){
                    R.id.mbtn_llamar -> {
                        Log.i("LG","LLAMADA")
                        requireActivity().Llamada()
                        true
                    }
                    R.id.mbtn_whatsapp -> {
                        Log.i("LG","WHATSAPP")
                        requireActivity().WhatsApp()
                        true
                    }
                    else -> false
                }
            }
        },viewLifecycleOwner, Lifecycle.State.RESUMED)

        // Only the texts change here; the action itself is chosen again when the button is
        // clicked.
        when (argumentos.accion) {
            RECUPERAR -> {
                binding.lblTitulo.text = getString(R.string.recuperar_clave_campofe)
                binding.btnAccion.text = getString(R.string.recuperar)
            }
            REGISTRAR -> {
                binding.lblTitulo.text = getString(R.string.registrese_campofe)
                binding.btnAccion.text = getString(R.string.registrar)
            }
        }

        // Each emission replaces the adapter and re-runs the DNI preselection; an error is shown
        // on the type field instead.
        viewModel.listaTipoDocumento.observe(viewLifecycleOwner, { result ->
            when (result) {
                is Result.Success -> {
                    val adapter = ArrayAdapter(
                        requireContext(),
                        R.layout.list_item,
                        result.data
                    )

                    (binding.txtTipoDocumento.editText as? AutoCompleteTextView)?.setAdapter(
                        adapter
                    )

                    // Takes the first entry whose code equals "DNI"; if there is none, the field
                    // stays empty and no input rules apply until the user picks an item.
                    val documento = result.data.firstOrNull{
                        it.cod_documentoidentidad == "DNI"
                    }
                    // filter false writes the entry's toString without opening dropdown filtering;
                    // the click handler later finds the document by comparing this same toString
                    // text.
                    documento?.let {
                        (binding.txtTipoDocumento.editText as? AutoCompleteTextView)?.setText(
                            "$it",
                            false
                        )

                        // The input type comes from the chosen type and the old text is cleared,
                        // so a number typed for another type does not carry over. The counter only
                        // displays num_longuitud; the real length check happens on click.
                        binding.txtNumDocumento.editText?.inputType =
                            it.tipoDocumento.tipo
                        binding.txtNumDocumento.editText?.text?.clear()

                        binding.txtNumDocumento.isCounterEnabled = true
                        binding.txtNumDocumento.counterMaxLength = it.num_longuitud
                    }
                }
                is Result.Error -> {
                    binding.txtTipoDocumento.error = result.errorBase.mensaje
                }
            }
        })

        // The result is taken through contentIfNotHandled, and nothing happens when that yields
        // null.
        viewModel.usuarioRecupera.observe(viewLifecycleOwner, { event ->
            event.contentIfNotHandled?.let { result ->

                binding.btnAccion.isEnabled = true

                // Warning defaults; they remain when a success carries a null dsc_email, as well
                // as when the email is empty.
                var titulo = R.string.advertencia
                var mensaje = "No tiene un correo registrado para poder enviar la clase."
                var icono = R.drawable.ic_warning
                var style = R.style.ThemeOverlay_App_MaterialAlertDialog_Advertencia

                when (result) {
                    is Result.Success -> {
                        result.data.dsc_email?.let { correo ->
                            if (correo.isEmpty()) {
                                titulo = R.string.advertencia
                                mensaje = "No tiene un correo registrado para poder enviar la clase."
                                icono = R.drawable.ic_warning
                                style = R.style.ThemeOverlay_App_MaterialAlertDialog_Advertencia
                            } else {
                                titulo = R.string.exito
                                mensaje = "Se envió la clave al correo: $correo"
                                icono = R.drawable.ic_succes
                                style = R.style.ThemeOverlay_App_MaterialAlertDialog_Exito
                            }
                        }
                    }
                    is Result.Error -> {
                        // ADVERTENCIA changes only the title and message, keeping the warning icon
                        // and style from the defaults.
                        when (result.errorBase.tipomensaje) {
                            ERROR -> {
                                titulo = R.string.error
                                mensaje = result.errorBase.mensaje
                                icono = R.drawable.ic_error
                                style = R.style.ThemeOverlay_App_MaterialAlertDialog_Error
                            }
                            ADVERTENCIA -> {
                                titulo = R.string.advertencia
                                mensaje = result.errorBase.mensaje
                            }
                            INFORMACION -> {
                                titulo = R.string.informacion
                                mensaje = result.errorBase.mensaje
                                icono = R.drawable.ic_info
                                style = R.style.ThemeOverlay_App_MaterialAlertDialog_Informacion
                            }
                        }
                    }
                }

                // For any success, including the missing-email warning, OK pops back to the
                // previous screen and the dialog cannot be cancelled, so the user must press OK;
                // for errors, OK only closes it.
                MaterialAlertDialogBuilder(requireContext(), style)
                    .setIcon(icono)
                    .setTitle(resources.getString(titulo))
                    .setMessage(mensaje)
                    .setPositiveButton(getString(R.string.aceptar)) { _, _ ->
                        if (result is Result.Success) {
                            findNavController().popBackStack()
                        }
                    }.apply {
                        if (result is Result.Success) {
                            setCancelable(false)
                        }
                    }.show()
            }
        })

        // A success navigates to the new-user screen, passing result.data as its argument; an
        // error shows a dialog and keeps the user here.
        viewModel.usuarioRegistro.observe(viewLifecycleOwner, { event ->
            event.contentIfNotHandled?.let { result ->

                binding.btnAccion.isEnabled = true

                when (result) {
                    is Result.Success ->
                        findNavController().navigate(
                            RegistrateFragmentDirections.actionRegistrateFragmentToNuevoUsuarioFragment(
                                result.data
                            )
                        )
                    is Result.Error -> {
                        // Starts from the error look; the branches below override the title, style
                        // and icon per tipomensaje, while the message always comes from errorBase.
                        var titulo = resources.getString(R.string.error)
                        var mensaje = result.errorBase.mensaje
                        var style = R.style.ThemeOverlay_App_MaterialAlertDialog_Error
                        var icono = R.drawable.ic_error

                        when (result.errorBase.tipomensaje) {
                            INFORMACION -> {
                                titulo = resources.getString(R.string.informacion)
                                style =
                                    R.style.ThemeOverlay_App_MaterialAlertDialog_Informacion
                                icono = R.drawable.ic_info
                            }
                            ADVERTENCIA -> {
                                titulo = resources.getString(R.string.advertencia)
                                style =
                                    R.style.ThemeOverlay_App_MaterialAlertDialog_Advertencia
                                icono = R.drawable.ic_warning
                            }
                            ERROR -> {
                                titulo = resources.getString(R.string.error)
                                style =
                                    R.style.ThemeOverlay_App_MaterialAlertDialog_Error
                                icono = R.drawable.ic_error
                            }
                        }

                        // A null listener on the positive button just dismisses the dialog.
                        MaterialAlertDialogBuilder(requireContext(), style)
                            .setIcon(icono)
                            .setTitle(titulo)
                            .setMessage(mensaje)
                            .setPositiveButton(getString(R.string.aceptar), null).show()
                    }
                }
            }
        })

        (binding.txtTipoDocumento.editText as? AutoCompleteTextView)?.onItemClickListener { _, item ->
            if (item is Documento) {
                // Picking a type clears both field errors and applies its input type and counter,
                // the same steps the DNI preselection performs.
                binding.txtTipoDocumento.error = null
                binding.txtNumDocumento.error = null

                binding.txtNumDocumento.editText?.inputType =
                    item.tipoDocumento.tipo
                binding.txtNumDocumento.editText?.text?.clear()

                binding.txtNumDocumento.isCounterEnabled = true
                binding.txtNumDocumento.counterMaxLength = item.num_longuitud
            }
        }

        binding.btnAccion.setOnClickListener {
            // Disabled at once against repeated taps; every early return below re-enables it,
            // otherwise it stays disabled until a result event arrives.
            binding.btnAccion.isEnabled = false

            var valido = false
            val codigo = binding.txtTipoDocumento.editText?.text
            // Matches by comparing toString with the field text, so it is null when the field is
            // empty or holds text matching no entry in lstTipoDocumento.
            val documento =
                viewModel.lstTipoDocumento.firstOrNull { it.toString() == codigo.toString() }
            val numero = binding.txtNumDocumento.editText?.text.toString().trim()

            if (documento == null) {
                binding.txtTipoDocumento.error = resources.getString(R.string.campo_requerido)
                binding.btnAccion.isEnabled = true
                return@setOnClickListener
            }

            // EXACTO needs the length to equal num_longuitud: with 8, only an 8-character number
            // passes. MAXIMO accepts 6 up to num_longuitud characters: with 12, "123456" passes
            // but "12345" fails.
            when (documento.tipoLongitud) {
                EXACTO -> {
                    if (numero.length == documento.num_longuitud) valido = true
                }
                MAXIMO -> {
                    if (numero.length <= documento.num_longuitud && numero.length > 5) valido = true
                }
            }

            if (!valido) {
                binding.txtNumDocumento.error =
                    resources.getString(R.string.longitud_incorrecta)
                binding.btnAccion.isEnabled = true
                return@setOnClickListener
            }

            // Only REGISTRAR calls onValidarRegistro, with the type code and the trimmed number;
            // its answer comes back through usuarioRegistro.
            when (argumentos.accion) {
                RECUPERAR -> {}
                REGISTRAR ->
                    viewModel.onValidarRegistro(
                        documento.cod_documentoidentidad,
                        numero
                    )
            }
        }

        // Returns to the previous destination without validating anything.
        binding.btnRetorno.setOnClickListener {
            findNavController().popBackStack()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dropping the binding stops the fragment from holding the view hierarchy after it is
        // destroyed.
        _binding = null
    }

}
