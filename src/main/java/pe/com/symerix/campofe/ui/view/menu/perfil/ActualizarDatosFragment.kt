/*
 * Lets the account holder edit one profile item (address, phone, email or password), chosen by the
 * navigation argument actualiza. onViewCreated shows only that item's container, fills its fields
 * from the holder data in the activity-scoped MiPerfilViewModel, and wires btnActualizar to the
 * matching actualizar method. Each of those methods checks the input; on failure it marks the
 * field and re-enables the button. On success it shows a dialog that cannot be dismissed any other
 * way, and whose accept button writes the values into the view model and pops back. The email path
 * needs two steps: btnValidar must get a success from validarTitular before a code can be entered
 * and the update button turns on.
 */
package pe.com.symerix.campofe.ui.view.menu.perfil

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import pe.com.symerix.campofe.R
import pe.com.symerix.campofe.databinding.FragmentActualizarDatosBinding
import pe.com.symerix.campofe.entidad.ActualizarDatos
import pe.com.symerix.campofe.entidad.EnumTipoError
import pe.com.symerix.campofe.entidad.Result
import pe.com.symerix.campofe.ui.viewmodel.MiPerfilViewModel
import pe.com.symerix.campofe.ui.viewmodel.PrincipalViewModel
import pe.com.symerix.campofe.util.Analytic
import pe.com.symerix.campofe.util.html
import pe.com.symerix.campofe.util.isEmailValid
import pe.com.symerix.campofe.util.isPasswordSafe

class ActualizarDatosFragment : Fragment() {

    /**
     * Backing view binding, set in onCreateView and cleared in onDestroy; reading binding while it
     * is null throws a NullPointerException through the !! operator.
     */
    private var _binding: FragmentActualizarDatosBinding? = null
    private val binding get() = _binding!!
    /**
     * Scoped to the activity, so titular, lstDistrito and the LiveData observed here are the same
     * instances other fragments of that activity see; the lambda is the factory, used only when
     * the activity has no such view model yet.
     */
    private val viewModel: MiPerfilViewModel by activityViewModels {
        PrincipalViewModel(requireContext())
    }
    /**
     * Navigation argument holder; its actualiza value picks which of the four branches below runs.
     */
    private val args: ActualizarDatosFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The fragment manager attaches the returned root itself, so the binding is inflated
        // without attaching to container.
        _binding = FragmentActualizarDatosBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Logged each time the view is created, including when the screen is rebuilt after
        // returning from the back stack.
        Analytic(requireContext()).screenAnalytics(
            "ActualizarDatosFragment",
            "ActualizarDatos"
        )
        // The when has four branches; each one shows exactly one of the four containers, hides the
        // other three and installs its own click handler on btnActualizar.
        when(args.actualiza) {
            ActualizarDatos.DIRECCION -> {
                binding.lblDatosactualizadosActdatos.setText(resources.getString(R.string.mensaje_actualizacion))
                binding.vContenedorDireccion.visibility = View.VISIBLE
                binding.vContenedorClave.visibility = View.GONE
                binding.vContenedorCorreo.visibility = View.GONE
                binding.vContenedorTelefono.visibility = View.GONE
                // The request starts before the observer is added; LiveData still hands the latest
                // list to the new observer, and the observer is dropped with the view because it
                // is tied to viewLifecycleOwner.
                viewModel.onDistrito()
                viewModel.listaDistritos.observe(viewLifecycleOwner){
                    when(it){
                        is Result.Error ->{
                            // On failure only the district field is marked; the address and
                            // reference fields are still filled below.
                            binding.txtDistrito.error = resources.getString(R.string.error)
                        }
                        is Result.Success ->{
                            (binding.txtDistrito.editText as? AutoCompleteTextView)
                                ?.setAdapter(ArrayAdapter(
                                    requireContext(),
                                    R.layout.list_item,
                                    it.data
                                ))
                            // Preselect the holder's current district
                            val distrito = it.data.find { d ->
                                d.cod_postal == viewModel.titular.cod_postalresidencia
                            }
                            // If no district has the holder's postal code, the field stays empty
                            // and actualizarDireccion reports it as required until one is picked;
                            // the false argument to setText keeps the dropdown from filtering on
                            // this programmatic change.
                            if(distrito != null){
                                (binding.txtDistrito.editText as? AutoCompleteTextView)
                                    ?.setText(distrito.toString(),false)
                            }
                        }
                    }
                }
                // Prefilled with the stored values, so unchanged fields already pass the
                // isNotBlank checks in actualizarDireccion.
                binding.txtReferencia.editText?.setText(viewModel.titular.dsc_referenciadireccion)
                binding.txtDireccion.editText?.setText(viewModel.titular.dsc_direccionresidencia)
                binding.btnActualizar.setOnClickListener {
                    // Disabled at once so repeated taps cannot open several confirmation dialogs;
                    // every rejecting branch of the handler turns it back on.
                    it.isEnabled = false
                    actualizarDireccion()
                }
            }
            ActualizarDatos.TELEFONO ->{
                binding.lblDatosactualizadosActdatos.setText(resources.getString(R.string.mensaje_actualizacion))
                binding.vContenedorDireccion.visibility = View.GONE
                binding.vContenedorClave.visibility = View.GONE
                binding.vContenedorCorreo.visibility = View.GONE
                binding.vContenedorTelefono.visibility = View.VISIBLE

                // Prefilled with the first residential phone; actualizarTelefono trims it before
                // checking its length.
                binding.txtTelefono.editText?.setText(viewModel.titular.dsc_telefonoresidencia1)
                binding.btnActualizar.setOnClickListener {
                    it.isEnabled = false
                    actualizarTelefono()
                }
            }
            ActualizarDatos.CORREO ->{
                binding.lblDatosactualizadosActdatos.setText(resources.getString(R.string.mensaje_actualizacion))
                binding.vContenedorDireccion.visibility = View.GONE
                binding.vContenedorClave.visibility = View.GONE
                binding.vContenedorCorreo.visibility = View.VISIBLE
                binding.vContenedorTelefono.visibility = View.GONE

                // The code field and its message stay hidden, and the update button stays off,
                // until btnValidar receives a Result.Success.
                binding.lblMensajecorreo.visibility = View.GONE
                binding.txtCodvalidacion.visibility = View.GONE
                binding.btnActualizar.setEnabled(false)
                // The current address is shown as a label, and the new one is typed twice in
                // txtCorreo and txtRcorreo.
                binding.lblCorreoActual.setText(viewModel.titular.dsc_email)

                binding.btnValidar.setOnClickListener {
                    // Clears the message left by an earlier invalid-address press before checking
                    // again.
                    binding.txtCorreo.setError("")
                    val correo = binding.txtCorreo.editText?.text.toString()
                    val repCorreo = binding.txtRcorreo.editText?.text.toString()
                    if(correo.trim() == repCorreo.trim()) {
                        if(correo.isEmailValid()) {
                            // Written onto the shared holder before the validation request starts.
                            viewModel.titular.dsc_email = correo
                            // Drops this view's earlier observer so repeated presses do not stack
                            // one observer per press, each opening its own dialog.
                            viewModel.validarTitular.removeObservers(viewLifecycleOwner)
                            // A freshly added observer is handed LiveData's current value right
                            // away; the identity check in the observer skips that replayed result,
                            // so an old outcome neither opens a dialog nor unlocks the code field.
                            val anterior = viewModel.validarTitular.value
                            viewModel.validarCorreoTitular()
                            viewModel.validarTitular.observe(viewLifecycleOwner) {
                                if (it === anterior) return@observe
                                when (it) {
                                    is Result.Error -> {
                                        // The when has no else yet is used as a value, so these
                                        // three cases cover every EnumTipoError constant; each one
                                        // picks the title, dialog theme and icon used below.
                                        val (mensaje, styleAlert, icon) = when (it.errorBase.tipomensaje) {
                                            EnumTipoError.ERROR -> {
                                                Triple(
                                                    resources.getString(R.string.error),
                                                    R.style.ThemeOverlay_App_MaterialAlertDialog_Error,
                                                    R.drawable.ic_error
                                                )
                                            }

                                            EnumTipoError.ADVERTENCIA -> {
                                                Triple(
                                                    resources.getString(R.string.advertencia),
                                                    R.style.ThemeOverlay_App_MaterialAlertDialog_Advertencia,
                                                    R.drawable.ic_warning
                                                )
                                            }

                                            EnumTipoError.INFORMACION -> {
                                                Triple(
                                                    resources.getString(R.string.informacion),
                                                    R.style.ThemeOverlay_App_MaterialAlertDialog_Informacion,
                                                    R.drawable.ic_info
                                                )
                                            }
                                        }
                                        // The title comes from the severity and the body from
                                        // errorBase.mensaje; the address fields stay editable, so
                                        // the user can correct the input and validate again.
                                        MaterialAlertDialogBuilder(requireContext(), styleAlert)
                                            .setIcon(icon)
                                            .setTitle(mensaje)
                                            .setMessage(it.errorBase.mensaje)
                                            .setPositiveButton(getString(R.string.aceptar), null)
                                            .show()
                                    }

                                    is Result.Success -> {
                                        // Locks both address fields and the validate button, so
                                        // the address that actualizarCorreo later reads from
                                        // txtCorreo is the one just validated.
                                        binding.txtCorreo.editText?.setEnabled(false)
                                        binding.txtRcorreo.editText?.setEnabled(false)
                                        binding.btnValidar.setEnabled(false)
                                        // Formatted with the address returned in it.data rather
                                        // than the typed text, then passed through html().
                                        binding.lblMensajecorreo.setText(
                                            resources.getString(
                                                    R.string.mensaje_codigo_correo,
                                                    it.data.dsc_email
                                                ).html()
                                        )
                                        binding.lblMensajecorreo.visibility = View.VISIBLE
                                        binding.txtCodvalidacion.visibility = View.VISIBLE
                                        binding.btnActualizar.setEnabled(true)
                                    }
                                }
                            }
                        }else{
                            binding.txtCorreo.setError(
                                resources.getString(R.string.email_invalido)
                            )
                        }
                    }else{
                        // A mismatch between the two address fields is reported in a dialog, not
                        // as a field error.
                        MaterialAlertDialogBuilder(requireContext(), R.style.ThemeOverlay_App_MaterialAlertDialog_Error)
                            .setIcon(R.drawable.ic_error)
                            .setTitle(resources.getString(R.string.error))
                            .setMessage(resources.getString(R.string.error_correo_no_coinciden))
                            .setPositiveButton(resources.getString(R.string.aceptar), null)
                            .show()
                    }
                }
                // Only reachable after a successful validation has enabled the button.
                binding.btnActualizar.setOnClickListener {
                    it.isEnabled = false

                    actualizarCorreo()

                }
            }
            // Unlike the other branches, this one leaves lblDatosactualizadosActdatos with its
            // layout text and prefills no field.
            ActualizarDatos.CLAVE ->{
                binding.vContenedorDireccion.visibility = View.GONE
                binding.vContenedorClave.visibility = View.VISIBLE
                binding.vContenedorCorreo.visibility = View.GONE
                binding.vContenedorTelefono.visibility = View.GONE
                binding.btnActualizar.setOnClickListener {
                    it.isEnabled = false
                    actualizarClave()
                }
            }
        }
    }

    /**
     * Checks the district, then the address, then the reference, and stops at the first failure.
     * For example, a valid district with both the address and the reference blank marks only
     * txtDireccion.
     */
    private fun actualizarDireccion() {
        // Clears the errors from the previous attempt before checking again.
        binding.txtDistrito.error = null
        binding.txtDireccion.error = null
        binding.txtReferencia.error = null
        // Compares the typed text with toString of each district, the same text the adapter
        // displayed, so free text that equals no entry gives null; the list comes from
        // viewModel.lstDistrito, not from the Result handled by the observer.
        val distrito = viewModel.lstDistrito.find{
            it.toString() ==  binding.txtDistrito.editText?.text.toString()
        }
        val direccion = binding.txtDireccion.editText?.text.toString()
        val referencia = binding.txtReferencia.editText?.text.toString()
        if(distrito != null) {
            if(direccion.isNotBlank()) {
                if(referencia.isNotBlank()){
                    // The values checked here are saved only when accept is pressed; because the
                    // dialog cannot be cancelled, the button stays disabled until the screen
                    // closes.
                    MaterialAlertDialogBuilder(
                        requireContext(),
                        R.style.ThemeOverlay_App_MaterialAlertDialog_Exito
                    )
                        .setIcon(R.drawable.ic_succes)
                        .setTitle(getString(R.string.exito))
                        .setMessage(resources.getString(
                                R.string.mensaje_guardado_temporal,
                                "de la direccción"
                            ).html()
                        )
                        .setPositiveButton(getString(R.string.aceptar)) { _, _ ->
                            viewModel.setDireccion(
                                distrito,
                                direccion,
                                referencia
                            )
                            // Returns to the screen that opened this one, after the view model has
                            // received the new address.
                            findNavController().popBackStack()
                        }
                        .setCancelable(false)
                        .show()
                }else{
                    binding.txtReferencia.error =
                        resources.getString(R.string.campo_requerido)
                    binding.btnActualizar.isEnabled = true
                }
            }else{
                binding.txtDireccion.error =
                    resources.getString(R.string.campo_requerido)
                binding.btnActualizar.isEnabled = true
            }
        }else{
            binding.txtDistrito.error =
                resources.getString(R.string.campo_requerido)
            binding.btnActualizar.isEnabled = true
        }
    }

    /**
     * Checks that the current password is not blank, then the new one with isPasswordSafe, then
     * that the repeated entry equals it exactly, in that order.
     */
    private fun actualizarClave() {
        binding.txtClaveActual.error = null
        binding.txtNuevaClave.error = null
        binding.txtRepetirNuevaClave.error = null
        // Each watcher clears its field's error as soon as the text changes, so a message set by
        // this attempt disappears on the next edit; they are registered inside this method, so
        // once per press.
        binding.txtClaveActual.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                binding.txtClaveActual.error = null
            }
        })
        binding.txtNuevaClave.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                binding.txtNuevaClave.error = null
            }
        })
        binding.txtRepetirNuevaClave.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                binding.txtRepetirNuevaClave.error = null
            }
        })
        // Read after the watchers are added; adding a watcher does not change the text.
        val claveActual = binding.txtClaveActual.editText?.text.toString()
        val nuevaClave = binding.txtNuevaClave.editText?.text.toString()
        val repetirNuevaClave = binding.txtRepetirNuevaClave.editText?.text.toString()
        if(claveActual.isNotBlank()){
            if(nuevaClave.isPasswordSafe()) {
                // The comparison is exact with no trimming: "abc123" against "abc123 " fails and
                // marks the repeat field.
                if(nuevaClave == repetirNuevaClave) {
                    MaterialAlertDialogBuilder(
                        requireContext(),
                        R.style.ThemeOverlay_App_MaterialAlertDialog_Exito
                    )
                        .setIcon(R.drawable.ic_succes)
                        .setTitle(getString(R.string.exito))
                        .setMessage(resources.getString(
                                R.string.mensaje_guardado_temporal,
                                "de la clave"
                            ).html()
                        )
                        .setPositiveButton(getString(R.string.aceptar)) { _, _ ->
                            viewModel.setClave(
                                claveActual,
                                nuevaClave
                            )
                            // setClave receives both the current and the new password; the pop
                            // happens right after, inside the same accept handler.
                            findNavController().popBackStack()
                        }
                        .setCancelable(false)
                        .show()
                } else {
                    binding.txtRepetirNuevaClave.error =
                        resources.getString(R.string.advertencia_no_coincide_clave)
                    binding.btnActualizar.isEnabled = true
                }
            } else {
                // Any result from isPasswordSafe other than true shows this single message,
                // whatever rule failed.
                binding.txtNuevaClave.error =
                    resources.getString(R.string.advertencia_clave_letra_numero)
                binding.btnActualizar.isEnabled = true
            }
        } else {
            binding.txtClaveActual.error =
                resources.getString(R.string.campo_requerido)
            binding.btnActualizar.isEnabled = true
        }

    }

    /**
     * Accepts the phone only when the trimmed text has exactly 9 characters: "987654321" passes,
     * while "98765432" and "9876543210" are rejected.
     */
    private fun actualizarTelefono() {
        binding.txtTelefono.error = null
        // Trimming first means "  987654321 " counts as 9 characters, and the trimmed value is
        // what setTelefono receives.
        val telefono = binding.txtTelefono.editText?.text.toString().trim()
        if(telefono.length == 9){
            MaterialAlertDialogBuilder(
                requireContext(),
                R.style.ThemeOverlay_App_MaterialAlertDialog_Exito
            )
                .setIcon(R.drawable.ic_succes)
                .setTitle(getString(R.string.exito))
                .setMessage(resources.getString(
                        R.string.mensaje_guardado_temporal,
                        "del teléfono"
                    ).html()
                )
                .setPositiveButton(getString(R.string.aceptar)) { _, _ ->
                    viewModel.setTelefono(telefono)
                    findNavController().popBackStack()
                }
                .setCancelable(false)
                .show()
        }else{
            // The same required-field message is used for every wrong length, including empty
            // input.
            binding.txtTelefono.setError(
                resources.getString(R.string.campo_requerido)
            )
            binding.btnActualizar.setEnabled(true)
        }
    }

    /**
     * Sends the validated address together with the code typed after validation; the only check is
     * that the code is not empty.
     */
    private fun actualizarCorreo() {
        binding.txtCodvalidacion.error = null
        val codigoValidacion = binding.txtCodvalidacion.editText?.text.toString()
        // txtCorreo was disabled when validation succeeded, so this reads the address that passed
        // validarCorreoTitular.
        val correo = binding.txtCorreo.editText?.text.toString()
        if (codigoValidacion.isNotEmpty()) {
            MaterialAlertDialogBuilder(
                requireContext(),
                R.style.ThemeOverlay_App_MaterialAlertDialog_Exito
            )
                .setIcon(R.drawable.ic_succes)
                .setTitle(getString(R.string.exito))
                .setMessage(resources.getString(
                        R.string.mensaje_guardado_temporal,
                        "del correo"
                    ).html()
                )
                .setPositiveButton(getString(R.string.aceptar)) { _, _ ->
                    viewModel.setCorreo(
                        correo,
                        codigoValidacion
                    )
                    // Pops back only after setCorreo has received the address and the code.
                    findNavController().popBackStack()
                }
                .setCancelable(false)
                .show()
        } else {
            binding.txtCodvalidacion.error =
                resources.getString(R.string.campo_requerido)
            binding.btnActualizar.isEnabled = true
        }
    }

    /**
     * Clears the binding so the destroyed fragment no longer holds views; nothing may read binding
     * after this.
     */
    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }
}
