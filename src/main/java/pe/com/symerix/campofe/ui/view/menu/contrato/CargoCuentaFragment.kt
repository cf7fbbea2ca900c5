/*
 * Collects a request to charge a contract's payments to a bank account or a credit card, checks
 * it, and sends it through an activity-scoped CargoCuentaViewModel. onViewCreated fills the
 * contract and holder fields from the navigation argument and the current user, then observes the
 * view model's lists to fill the dropdowns. Picking a charge type calls getBanco, whose result
 * decides whether the bank-account block or the card block is shown. The send button disables
 * itself and calls onEnviarSolicitud, which validates, asks for confirmation and posts. The
 * afiliacionCargoCuenta observer shows the outcome and leaves the screen only after a success is
 * accepted.
 */
package pe.com.symerix.campofe.ui.view.menu.contrato

import android.os.Bundle
import android.text.InputFilter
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
import com.google.android.material.textfield.TextInputLayout
import java.util.Calendar
import pe.com.symerix.campofe.R
import pe.com.symerix.campofe.databinding.FragmentCargoCuentaBinding
import pe.com.symerix.campofe.entidad.EnumTipoError
import pe.com.symerix.campofe.entidad.Result
import pe.com.symerix.campofe.entidad.UsuarioCliente
import pe.com.symerix.campofe.entidad.cargocuenta.Banco
import pe.com.symerix.campofe.entidad.cargocuenta.CargoCuenta
import pe.com.symerix.campofe.entidad.cargocuenta.TipoProceso
import pe.com.symerix.campofe.ui.viewmodel.CargoCuentaViewModel
import pe.com.symerix.campofe.ui.viewmodel.PrincipalViewModel
import pe.com.symerix.campofe.util.Analytic
import pe.com.symerix.campofe.util.Singleton
import pe.com.symerix.campofe.util.Util
import pe.com.symerix.campofe.util.isEmailValid
import pe.com.symerix.campofe.util.onItemClickListener

/**
 * Every validation or cancel path here turns the send button back on, so a rejected request can be
 * corrected and sent again.
 */
class CargoCuentaFragment : Fragment() {

    private var _binding: FragmentCargoCuentaBinding? = null
    /**
     * Non-null asserting accessor, valid only from onCreateView until onDestroy clears the backing
     * field; touching it outside that window throws.
     */
    private val binding get() = _binding!!
    /**
     * Navigation arguments; only contrato is read, for its display text and its cemetery and
     * contract codes.
     */
    private val args: CargoCuentaFragmentArgs by navArgs()

    /**
     * Scoped to the activity, so the lists and pending result outlive this fragment; the lambda's
     * PrincipalViewModel is the factory used to create it.
     */
    private val viewModel: CargoCuentaViewModel by activityViewModels {
        PrincipalViewModel(requireContext())
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {

        _binding = FragmentCargoCuentaBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Logs a screen view each time the view is created, so returning to this screen logs it
        // again.
        Analytic(requireContext()).screenAnalytics("CargoCuentaFragment", "CargoCuentaContrato")

        /*Inicialización de componentes*/
        Util.findViewsWithType(binding.vContenedor, TextInputLayout::class.java).forEach { v ->
            v.editText?.let {
                // Assigning the array replaces any filters the layout set; the account number
                // field later has its array replaced too, which drops this AllCaps filter there.
                it.filters = arrayOf<InputFilter?>(InputFilter.AllCaps())
            }
        }
        // The contract text goes both into the editable field and into the summary label.
        binding.txtNumeroContrato.editText?.setText(args.contrato.dsc_cementerio_contrato)
        binding.lblContrato.text = args.contrato.dsc_cementerio_contrato

        // May be null; then both name fields show no text and the send button does nothing when
        // pressed.
        val usuario = Singleton.getInstance().currentUsuario
        binding.txtNombreTitularContrato.editText?.setText(usuario?.nombre_completo)
        binding.lblTitularContrato.text = usuario?.nombre_completo

        // Sending is possible only while the checkbox is ticked; unticking disables the button
        // again.
        binding.ckbCargoCuenta.setOnCheckedChangeListener { _, isChecked ->
            binding.btnEnviarSolicitud.isEnabled = isChecked
        }

        binding.btnEnviarSolicitud.setOnClickListener { boton ->
            usuario?.let {
                // Disabled before the work starts so a second tap can't send a duplicate request;
                // it stays off on success because the screen is then popped.
                boton.isEnabled = false
                onEnviarSolicitud(it)
            }
        }

        // Al elegir un banco se ajusta la longitud del número de cuenta
        (binding.txtBanco.editText as? AutoCompleteTextView)?.onItemClickListener { _, item ->
            if (item is Banco && item.num_longitud > 0) {
                // Cleared first so a number typed for another bank does not stay in the field past
                // the new length limit.
                binding.txtNumeroCuenta.editText?.text?.clear()
                // The counter follows the bank's length, e.g. a bank with num_longitud 13 shows
                // x/13; a length of 0 or less leaves the previous limit.
                binding.txtNumeroCuenta.counterMaxLength = item.num_longitud
                binding.txtNumeroCuenta.editText?.filters = arrayOf(InputFilter.LengthFilter(item.num_longitud))
            }
        }

        // Default limit of 19 characters until a bank with a positive num_longitud is picked.
        binding.txtNumeroCuenta.editText?.filters = arrayOf(InputFilter.LengthFilter(19))

        /*Suscripción al modelo vista*/

        viewModel.listaMoneda.observe(viewLifecycleOwner, { result ->
            when (result) {
                is Result.Success -> {
                    (binding.txtMoneda.editText as? AutoCompleteTextView)?.apply {
                        // The dropdown shows each item's toString, and onEnviarSolicitud later
                        // finds the selection by comparing that same text.
                        setAdapter(ArrayAdapter(requireContext(), R.layout.list_item, result.data))
                    }
                }
                is Result.Error -> {
                    (binding.txtMoneda.editText as? AutoCompleteTextView)?.apply {
                        // The error goes on the inner AutoCompleteTextView, not on the
                        // TextInputLayout, so onEnviarSolicitud's clearing of layout errors does
                        // not remove it.
                        error = result.errorBase.mensaje
                    }
                }
            }
        })

        // Charge types drive the rest of the form: the selected type is what later chooses between
        // the account and card checks.
        viewModel.listaTipoProceso.observe(viewLifecycleOwner, { result ->
            when (result) {
                is Result.Success -> {
                    (binding.txtTipocargo.editText as? AutoCompleteTextView)?.apply {
                        setAdapter(ArrayAdapter(requireContext(), R.layout.list_item, result.data))
                    }
                    (binding.txtTipocargo.editText as? AutoCompleteTextView)?.onItemClickListener { _, item ->
                        if (item is TipoProceso) {
                            // Requests the banks for this type; the answer arrives on listaBanco
                            // paired with the type that asked for it.
                            viewModel.getBanco(item)
                        }
                    }
                }
                is Result.Error -> {
                    (binding.txtTipocargo.editText as? AutoCompleteTextView)?.apply {
                        error = result.errorBase.mensaje
                    }
                }
            }
        })

        viewModel.listaTipoCuenta.observe(viewLifecycleOwner, { result ->
            when (result) {
                is Result.Success -> {
                    (binding.txtTipoCuenta.editText as? AutoCompleteTextView)?.apply {
                        setAdapter(ArrayAdapter(requireContext(), R.layout.list_item, result.data))
                    }
                }
                is Result.Error -> {
                    (binding.txtTipoCuenta.editText as? AutoCompleteTextView)?.apply {
                        error = result.errorBase.mensaje
                    }
                }
            }
        })

        viewModel.listaBanco.observe(viewLifecycleOwner, { result ->
            when (result) {
                is Result.Success -> {
                    // first is the process type that was requested, second the banks or card
                    // brands for it.
                    val pair = result.data
                    // Only these two codes switch the visible block; any other code leaves
                    // visibility and adapters as they were, and an Error result changes nothing
                    // either.
                    if (pair.first.cod_tipoproceso == "INFOCACTA") {
                        (binding.txtBanco.editText as? AutoCompleteTextView)?.apply {
                            setAdapter(ArrayAdapter(requireContext(), R.layout.list_item, pair.second))
                        }
                        // The account block is shown and the card block hidden, so only one set of
                        // payment fields is visible at a time.
                        binding.vCargoAutomatico.visibility = View.VISIBLE
                        binding.vTarjetaCredito.visibility = View.GONE
                    } else if (pair.first.cod_tipoproceso == "INFOTCRE") {
                        (binding.txtMarcaTarjeta.editText as? AutoCompleteTextView)?.apply {
                            setAdapter(ArrayAdapter(requireContext(), R.layout.list_item, pair.second))
                        }
                        binding.vCargoAutomatico.visibility = View.GONE
                        binding.vTarjetaCredito.visibility = View.VISIBLE
                    }
                }
                is Result.Error -> {
                }
            }
        })

        // Months come from the R.array.meses resource, years from the view model; the chosen
        // year's text is later compared with the current year.
        viewModel.listaAgno.observe(viewLifecycleOwner, {
            (binding.txtMesVence.editText as? AutoCompleteTextView)?.apply {
                setAdapter(ArrayAdapter(requireContext(), R.layout.list_item, resources.getStringArray(R.array.meses)))
            }
            (binding.txtAgnoVence.editText as? AutoCompleteTextView)?.apply {
                setAdapter(ArrayAdapter(requireContext(), R.layout.list_item, it))
            }
        })

        viewModel.afiliacionCargoCuenta.observe(viewLifecycleOwner, {
            // The progress bar is hidden on every emission, including one already handled.
            binding.pbCarga.visibility = View.GONE

            // The dialog is built only when contentIfNotHandled returns a value, so an emission it
            // has already handed out shows nothing.
            val resultado = it.contentIfNotHandled
            if (resultado != null) {
                // Warning style, icon and title are the defaults; each branch below changes only
                // what differs.
                var tipoContenido: Int = R.string.advertencia
                var tipoImagen: Int = R.drawable.ic_warning
                var tipoEstilo: Int = R.style.ThemeOverlay_App_MaterialAlertDialog_Advertencia
                when (resultado) {
                    is Result.Success -> {
                        // A respuesta of 0 means success here: success style, icon and title. Any
                        // other value, e.g. 2, keeps the warning look but still shows the server's
                        // mensaje.
                        if (resultado.data.respuesta == 0) {
                            tipoEstilo = R.style.ThemeOverlay_App_MaterialAlertDialog_Exito
                        }
                        if (resultado.data.respuesta == 0) {
                            tipoImagen = R.drawable.ic_succes
                        }
                        tipoContenido = if (resultado.data.respuesta == 0) R.string.exito else R.string.advertencia
                        val titulo = resources.getString(tipoContenido)
                        // Accepting pops the screen for both respuesta 0 and other values, since
                        // both arrive as Success.
                        MaterialAlertDialogBuilder(requireContext(), tipoEstilo)
                                .setIcon(tipoImagen)
                                .setTitle(titulo)
                                .setMessage(resultado.data.mensaje)
                                .setPositiveButton(getString(R.string.aceptar)) { _, _ ->
                                    findNavController().popBackStack()
                                }.show()
                    }
                    is Result.Error -> {
                        // Re-enabled so the user can retry after an error.
                        binding.btnEnviarSolicitud.isEnabled = true
                        // The when covers the three EnumTipoError values; ADVERTENCIA keeps the
                        // warning defaults, the others swap style and icon.
                        val titulo = when (resultado.errorBase.tipomensaje) {
                            EnumTipoError.ERROR -> {
                                tipoEstilo = R.style.ThemeOverlay_App_MaterialAlertDialog_Error
                                tipoImagen = R.drawable.ic_error
                                resources.getString(R.string.error)
                            }
                            EnumTipoError.ADVERTENCIA -> {
                                resources.getString(R.string.advertencia)
                            }
                            EnumTipoError.INFORMACION -> {
                                tipoEstilo = R.style.ThemeOverlay_App_MaterialAlertDialog_Informacion
                                tipoImagen = R.drawable.ic_info
                                resources.getString(R.string.informacion)
                            }
                        }
                        // Accepting only closes the dialog; the user stays on the form.
                        MaterialAlertDialogBuilder(requireContext(), tipoEstilo)
                                .setIcon(tipoImagen)
                                .setTitle(titulo)
                                .setMessage(resultado.errorBase.mensaje)
                                .setPositiveButton(getString(R.string.aceptar), null).show()
                    }
                }
            }
        })

    }

    /**
     * Reads every field, checks them one at a time and stops at the first failure, marking that
     * field and re-enabling the button. If all pass, it fills a CargoCuenta and posts it only
     * after the user confirms.
     */
    private fun onEnviarSolicitud(usuario: UsuarioCliente) {

        // Clears errors on every TextInputLayout in the window's root view, not just inside
        // vContenedor, so old messages don't linger once a field has been fixed.
        Util.findViewsWithType(binding.vContenedor.rootView, TextInputLayout::class.java).forEach {
            it.error = null
        }

        // Contract holder names come from the user record, not from the form.
        val apellidoPaterno = usuario.dsc_apellido_paterno.trim()
        val apellidoMaterno = usuario.dsc_apellido_materno.trim()
        val nombres = usuario.dsc_nombres.trim()
        val barTApePat = binding.txtApepaternoTitularCuenta.editText?.text.toString().trim()
        val barTApeMat = binding.txtApematernoTitularCuenta.editText?.text.toString().trim()
        val barTNombres = binding.txtNombreTitularCuenta.editText?.text.toString().trim()
        val barTDni = binding.txtDocumentoTitularCuenta.editText?.text.toString().trim()
        val barTDireccion = binding.txtDireccionTitularCuenta.editText?.text.toString().trim()
        val barTCorreo = binding.txtCorreoTitularCuenta.editText?.text.toString().trim()
        val barTTelefonoFijo = binding.txtTelefono1TitularCuenta.editText?.text.toString().trim()
        val barTTelefonoMovil = binding.txtTelefono2TitularCuenta.editText?.text.toString().trim()
        // A selection is found by matching the item's toString against the field text; text that
        // matches no item gives null and is treated as no selection.
        val barMoneda = viewModel.lstMoneda.find { it.toString() == binding.txtMoneda.editText?.text.toString() }
        val barTipoProceso = viewModel.lstTipoProceso.find { it.toString() == binding.txtTipocargo.editText?.text.toString() }
        val barBanco = viewModel.lstBanco.find { it.toString() == binding.txtBanco.editText?.text.toString() }
        val barTipoCuenta = viewModel.lstTipoCuenta.find { it.toString() == binding.txtTipoCuenta.editText?.text.toString() }
        // Searches the same lstBanco as the account bank, matched against the card brand field's
        // text instead.
        val barBancoTcr = viewModel.lstBanco.find { it.toString() == binding.txtMarcaTarjeta.editText?.text.toString() }
        val barNumeroCuenta = binding.txtNumeroCuenta.editText?.text.toString().trim()
        val barTNumeroTarjeta = binding.txtNumeroTarjeta.editText?.text.toString().trim()
        // Month and year are not trimmed, unlike the other fields.
        val barTMesVigencia = binding.txtMesVence.editText?.text.toString()
        val barTAnoVigencia = binding.txtAgnoVence.editText?.text.toString()

        // Only paternal surname and given names are required for the contract holder; the error
        // goes on the holder name field.
        if (apellidoPaterno.isEmpty() || nombres.isEmpty()) {
            binding.txtNombreTitularContrato.error = resources.getString(R.string.campo_requerido)
            binding.btnEnviarSolicitud.isEnabled = true
            return
        }

        if (barTNombres.isEmpty()) {
            binding.txtNombreTitularCuenta.error = resources.getString(R.string.campo_requerido)
            binding.btnEnviarSolicitud.isEnabled = true
            return
        }

        if (barTApePat.isEmpty()) {
            binding.txtApepaternoTitularCuenta.error = resources.getString(R.string.campo_requerido)
            binding.btnEnviarSolicitud.isEnabled = true
            return
        }

        if (barTApeMat.isEmpty()) {
            binding.txtApematernoTitularCuenta.error = resources.getString(R.string.campo_requerido)
            binding.btnEnviarSolicitud.isEnabled = true
            return
        }

        // Exactly 8 characters are required, so "1234567" fails; this code checks only the length.
        if (barTDni.length != 8) {
            binding.txtDocumentoTitularCuenta.error = resources.getString(R.string.no_valido)
            binding.btnEnviarSolicitud.isEnabled = true
            return
        }

        if (barTDireccion.isEmpty()) {
            binding.txtDireccionTitularCuenta.error = resources.getString(R.string.campo_requerido)
            binding.btnEnviarSolicitud.isEnabled = true
            return
        }

        if (!barTCorreo.isEmailValid()) {
            binding.txtCorreoTitularCuenta.error = resources.getString(R.string.email_invalido)
            binding.btnEnviarSolicitud.isEnabled = true
            return
        }

        // Both phones need at least 6 characters; a shorter one is reported as required.
        if (barTTelefonoFijo.length < 6) {
            binding.txtTelefono1TitularCuenta.error = resources.getString(R.string.campo_requerido)
            binding.btnEnviarSolicitud.isEnabled = true
            return
        }

        if (barTTelefonoMovil.length < 6) {
            binding.txtTelefono2TitularCuenta.error = resources.getString(R.string.campo_requerido)
            binding.btnEnviarSolicitud.isEnabled = true
            return
        }

        // The currency is checked last among the common fields, so its error shows only after all
        // holder fields pass.
        if (barMoneda == null) {
            binding.txtMoneda.error = resources.getString(R.string.campo_requerido)
            binding.btnEnviarSolicitud.isEnabled = true
            return
        }

        // Built before the branch checks; a failure below returns and discards it, and the payment
        // fields are set only on the chosen branch.
        val solicitud = CargoCuenta(
                usuario.cod_documento_identidad,
                usuario.dsc_documento_identidad,
                barMoneda.cod_moneda.trim(),
                "CF",
                args.contrato.cod_cementerio,
                args.contrato.cod_contrato,
                apellidoPaterno,
                apellidoMaterno,
                nombres,
                barTApePat,
                barTApeMat,
                barTNombres,
                barTDni,
                barTDireccion,
                barTCorreo,
                barTTelefonoFijo,
                barTTelefonoMovil
        )

        // A null or unmatched charge type falls to the else branch and marks the charge type
        // field.
        if (barTipoProceso?.cod_tipoproceso == "INFOCACTA") {
            if (barBanco == null) {
                binding.txtBanco.error = resources.getString(R.string.campo_requerido)
                binding.btnEnviarSolicitud.isEnabled = true
                return
            }

            if (barTipoCuenta == null) {
                binding.txtTipoCuenta.error = resources.getString(R.string.campo_requerido)
                binding.btnEnviarSolicitud.isEnabled = true
                return
            }

            // Una longitud de -1 indica que el banco no exige longitud fija
            if (barNumeroCuenta.length != barBanco.num_longitud && barBanco.num_longitud != -1) {
                binding.txtNumeroCuenta.error = resources.getString(R.string.campo_requerido)
                binding.btnEnviarSolicitud.isEnabled = true
                return
            }

            // Only the bank, account type and number are added for this branch; the card fields
            // stay unset.
            solicitud.cod_banco = barBanco.cod_banco.trim()
            solicitud.tipo_cuenta = barTipoCuenta.cod_cuenta.trim()
            solicitud.num_cuenta = barNumeroCuenta

        } else if (barTipoProceso?.cod_tipoproceso == "INFOTCRE") {

            if (barBancoTcr == null) {
                binding.txtMarcaTarjeta.error = resources.getString(R.string.campo_requerido)
                binding.btnEnviarSolicitud.isEnabled = true
                return
            }

            // Card numbers must be 10 to 19 characters inclusive, e.g. 9 fails and 19 passes.
            if (barTNumeroTarjeta.length !in 10..19) {
                binding.txtNumeroTarjeta.error = resources.getString(R.string.error)
                binding.btnEnviarSolicitud.isEnabled = true
                return
            }

            if (barTMesVigencia.isEmpty()) {
                binding.txtMesVence.error = resources.getString(R.string.campo_requerido)
                binding.btnEnviarSolicitud.isEnabled = true
                return
            }

            if (barTAnoVigencia.isEmpty()) {
                binding.txtAgnoVence.error = resources.getString(R.string.campo_requerido)
                binding.btnEnviarSolicitud.isEnabled = true
                return
            }

            // La tarjeta no puede vencer en el mes actual o anterior del año en curso
            val calendar = Calendar.getInstance()
            val year = calendar.get(Calendar.YEAR)
            val month = calendar.get(Calendar.MONTH) + 1
            if (barTAnoVigencia == year.toString()) {
                // Calendar.MONTH counts from 0, hence the + 1: in March, month is 3, so "03" and
                // earlier are rejected and "04" passes. A month that doesn't parse counts as 0 and
                // is always rejected. Only the current year is checked here; any other year text
                // passes.
                if (barTMesVigencia.toIntOrNull() ?: 0 <= month) {
                    binding.txtMesVence.error = resources.getString(R.string.error)
                    binding.btnEnviarSolicitud.isEnabled = true
                    return
                }
            }

            solicitud.tipo_tarjeta = barBancoTcr.cod_banco.trim()
            solicitud.num_tarjeta = barTNumeroTarjeta
            // Month text and year text joined by a hyphen, e.g. "05" and "2027" give "05-2027".
            solicitud.fch_vencimiento = "%s-%s".format(barTMesVigencia, barTAnoVigencia)
        } else {
            binding.txtTipocargo.error = resources.getString(R.string.campo_requerido)
            binding.btnEnviarSolicitud.isEnabled = true
            return
        }

        // The request is posted only from the positive button; cancelling or dismissing the dialog
        // re-enables the button without sending.
        MaterialAlertDialogBuilder(requireContext(), R.style.ThemeOverlay_App_MaterialAlertDialog_Informacion)
                .setIcon(R.drawable.ic_help)
                .setTitle(resources.getString(R.string.confirmacion))
                .setMessage(resources.getString(R.string.cargo_cuenta_confirmacion_email, barTCorreo))
                .setPositiveButton(resources.getString(R.string.aceptar)) { _, _ ->
                    viewModel.postAfiliacionCargoCuenta(solicitud)
                    // Logged after the post call is made, not after the server answers.
                    Analytic(requireContext()).addAnalytics("CargoCuenta", "EnviarSolicitud")
                }
                .setNegativeButton(resources.getString(R.string.cancelar)) { _, _ ->
                    binding.btnEnviarSolicitud.isEnabled = true
                }
                .setOnCancelListener {
                    binding.btnEnviarSolicitud.isEnabled = true
                }
                .show()
    }

    override fun onDestroy() {
        // Any use of binding after this throws a NullPointerException.
        _binding = null
        super.onDestroy()
    }

}
