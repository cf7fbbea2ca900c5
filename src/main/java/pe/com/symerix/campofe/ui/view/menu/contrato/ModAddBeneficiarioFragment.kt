/*
 * Shows a form that adds a new beneficiary to a contract, or edits or deletes an existing one; it
 * edits when the navigation argument beneficiario is present and adds otherwise. Document types
 * and relations are requested from an activity-scoped view model, and when their LiveData reports
 * success they fill the drop-downs; when editing, they also preselect the beneficiary's current
 * values. When the document-number field loses focus and the number has a valid length, a lookup
 * starts; results posted to beneficiarioAdmin fill the name fields and are kept in
 * benefAdminSearch. Saving checks the fields, builds a BeneficiarioAdmin with an accion value,
 * asks the user to confirm, hands it to viewModel.acciones and pops the back stack.
 */
package pe.com.symerix.campofe.ui.view.menu.contrato

import android.os.Bundle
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
import pe.com.symerix.campofe.databinding.FragmentModAddBeneficiarioBinding
import pe.com.symerix.campofe.entidad.BeneficiarioAdmin
import pe.com.symerix.campofe.entidad.Contrato
import pe.com.symerix.campofe.entidad.Documento
import pe.com.symerix.campofe.entidad.Result
import pe.com.symerix.campofe.entidad.TipoLongitud
import pe.com.symerix.campofe.ui.viewmodel.AdministrarBeneficiarioViewModel
import pe.com.symerix.campofe.ui.viewmodel.PrincipalViewModel
import pe.com.symerix.campofe.util.Analytic
import pe.com.symerix.campofe.util.clearTextInputLayoutError
import pe.com.symerix.campofe.util.isddMMyyyyValid
import pe.com.symerix.campofe.util.onItemClickListener

/**
 * Besides the binding, the fragment keeps almost no data of its own: what the user typed lives in
 * the views, and the document lookup lives in the shared view model. clearAll empties both when
 * the fragment is destroyed.
 */
class ModAddBeneficiarioFragment: Fragment() {
    /**
     * Scoped to the host activity, so the lists and the search result outlive this fragment and
     * are shared with any other fragment of the same activity that asks for this view model. That
     * is why onDestroy has to clear the search explicitly.
     */
    private val viewModel: AdministrarBeneficiarioViewModel by activityViewModels {
        PrincipalViewModel(requireContext())
    }

    private var _binding: FragmentModAddBeneficiarioBinding? = null
    /**
     * Valid only between onCreateView and onDestroy, where _binding is set back to null; reading
     * it outside that window throws.
     */
    private val binding get() = _binding!!
    private val args: ModAddBeneficiarioFragmentArgs by navArgs()

    /**
     * Relation code that is treated specially: it is left out of the relation drop-down, a
     * beneficiary already holding it has the relation and document fields locked, and a search
     * result with this code does not overwrite the relation.
     */
    var codParentescoTitular: String = "16"

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentModAddBeneficiarioBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Analytic(requireContext()).screenAnalytics("ModAddBeneficiarioFragment", "BeneficiarioEditar")

        // Local flag captured by the beneficiarioAdmin observer. It is reset to true on every
        // onViewCreated, so each new view drops the first event it receives.
        var primeraCarga: Boolean = true

        val data = args.beneficiario
        println(data)

        // These calls only start the loads; their results arrive through the two observers below,
        // which may run after the data?.let block further down has already filled the text fields.
        viewModel.getTipoDocumento()
        viewModel.getParentesco()
        viewModel.listaTipoDocumento.observe(viewLifecycleOwner) { resultEvent ->
            when(resultEvent) {
                is Result.Success -> {

                    // Only the codes DNI, CE, PSP and PTP are offered, compared after trimming.
                    // The preselection below searches the unfiltered list, so an existing
                    // beneficiary whose code is outside these four still shows their type.
                    val listaResponse = resultEvent.data.filter{ obj ->
                        listOf("DNI","CE","PSP","PTP").contains(obj.cod_documentoidentidad.trim())
                    }
                    // ArrayAdapter renders each Documento with toString(), and later lookups match
                    // the field text against item.toString(). The text set here has to come from
                    // the same toString for those lookups to find the item again.
                    val arrayAdapter = ArrayAdapter(requireContext(), R.layout.list_item, listaResponse)
                    (binding.txtTipoDocumento.editText as? AutoCompleteTextView)?.setAdapter(arrayAdapter)

                    // Editing: show the beneficiary's stored type and set the number field's input
                    // type and counter from it. The number itself is left alone, because the
                    // data?.let block fills it.
                    val codDocumento = args.beneficiario?.cod_documento_identidad_ben
                    if (codDocumento != null) {
                        resultEvent.data.find { item -> item.cod_documentoidentidad.trim() == codDocumento.trim() }?.let { item ->
                            (binding.txtTipoDocumento.editText as? AutoCompleteTextView)?.setText(item.toString(), false)
                            // inputType comes from the document's tipoDocumento, so the keyboard
                            // changes per type; counterMaxLength only displays a count and does
                            // not stop longer input.
                            binding.txtNumeroDocumento.editText?.inputType = item.tipoDocumento.tipo
                            binding.txtNumeroDocumento.isCounterEnabled = true
                            binding.txtNumeroDocumento.counterMaxLength = item.num_longuitud
                        }
                    } else {
                        // Adding: DNI is preselected, and the number field is cleared so that no
                        // leftover text conflicts with the new length rule.
                        resultEvent.data.find { item -> item.cod_documentoidentidad.trim() == "DNI" }?.let { item ->
                            (binding.txtTipoDocumento.editText as? AutoCompleteTextView)?.setText(item.toString(), false)
                            binding.txtNumeroDocumento.editText?.inputType = item.tipoDocumento.tipo
                            binding.txtNumeroDocumento.editText?.text?.clear()
                            binding.txtNumeroDocumento.isCounterEnabled = true
                            binding.txtNumeroDocumento.counterMaxLength = item.num_longuitud
                        }
                    }

                }
                is Result.Error -> {
                    // A failed load is shown as an error on the type field, and the drop-down
                    // stays without an adapter.
                    val error = resultEvent.errorBase
                    binding.txtTipoDocumento.error = error.mensaje
                }
                else -> {}
            }
        }

        viewModel.listaParentesco.observe(viewLifecycleOwner) { resultEvent ->
            when(resultEvent) {
                is Result.Success -> {
                    // The titular code is removed from the choices. Because of this, a user can
                    // never pick it, and only a beneficiary who already has it keeps it.
                    val lista = resultEvent.data.filter { item ->
                        item.cod_parentesco != codParentescoTitular
                    }
                    val arrayAdapter = ArrayAdapter(requireContext(), R.layout.list_item, lista)
                    (binding.txtParentesco.editText as? AutoCompleteTextView)?.setAdapter(arrayAdapter)

                    // Editing only: find the stored relation in the full list, which still
                    // includes the titular code, and show it.
                    data?.let { item ->
                        item.cod_parentesco?.let { cod ->
                            resultEvent.data.find { parentesco -> parentesco.cod_parentesco.trim() == cod.trim() }?.let { parentesco ->
                                (binding.txtParentesco.editText as? AutoCompleteTextView)?.setText(parentesco.toString(), false)
                                // A beneficiary with the titular code gets the relation,
                                // document-type and document-number fields disabled, on both the
                                // layout and its inner editText where available, so that identity
                                // cannot be edited.
                                if(parentesco.cod_parentesco == codParentescoTitular) {
                                    binding.txtParentesco.editText?.isEnabled = false
                                    binding.txtParentesco.isEnabled = false
                                    binding.txtTipoDocumento.editText?.isEnabled = false
                                    binding.txtTipoDocumento.isEnabled = false
                                    binding.txtNumeroDocumento.isEnabled = false
                                }

                            }
                        }
                    }
                }
                is Result.Error -> {
                    // The load error appears on the relation field; saving will then fail with the
                    // required-field error, because lstParentesco lookups find nothing.
                    val error = resultEvent.errorBase
                    binding.txtParentesco.error = error.mensaje
                }
                else -> {}
            }
        }

        // Events are read through contentIfNotHandled, so each event is acted on at most once.
        // Only Success is handled, and errors from a search are ignored here.
        viewModel.beneficiarioAdmin.observe(viewLifecycleOwner){ event ->
            event?.contentIfNotHandled?.let { resultEvent ->
                println("SE EJECUTA LA RESPUESTA:: "+ resultEvent)
                when(resultEvent) {
                    is Result.Success -> {
                        // The first event to reach this observer only clears primeraCarga and
                        // fills nothing, since LiveData hands a newly attached observer the value
                        // it already holds. Only events that come after it fill the form.
                        if (!primeraCarga) {
                            // Stored so that a later save sends this cod_beneficiario instead of
                            // the one it had before.
                            viewModel.benefAdminSearch = resultEvent.data
                            binding.txtNombre.editText?.setText(resultEvent.data.dsc_nombres)
                            binding.txtApepaterno.editText?.setText(resultEvent.data.dsc_ape_paterno)
                            binding.txtApematerno.editText?.setText(resultEvent.data.dsc_ape_materno)
                            // A birth date that fails the dd/MM/yyyy-style check is dropped, so
                            // whatever date is already in the field stays.
                            resultEvent.data.fch_nacimiento?.let { fchNacimiento ->
                                if (fchNacimiento.isddMMyyyyValid()) {
                                    binding.txtNacimiento.editText?.setText(resultEvent.data.fch_nacimiento)
                                }
                            }
                            // A result carrying the titular code leaves the relation field as it
                            // is, matching the drop-down, which never offers that code.
                            resultEvent.data.cod_parentesco?.let { codParentesco ->
                                if (codParentesco != codParentescoTitular){
                                    viewModel.lstParentesco.find { parentesco -> parentesco.cod_parentesco == codParentesco }?.let { parentesco ->
                                        (binding.txtParentesco.editText as? AutoCompleteTextView)?.setText(parentesco.toString(), false)
                                    }
                                }
                            }
                        } else {
                            primeraCarga = false
                        }
                    }
                    else -> {}
                }
            }
        }

        (binding.txtTipoDocumento.editText as? AutoCompleteTextView)?.let { autoCompleteTextView ->
            autoCompleteTextView.onItemClickListener(){ _, item ->
                if (item is Documento) {
                    // Picking a new type clears the old errors, empties the number and applies the
                    // new input type and counter length. For example, switching to a type whose
                    // num_longuitud is 9 sets the counter to 9 and starts from an empty field.
                    binding.txtTipoDocumento.error = null
                    binding.txtNumeroDocumento.error = null
                    binding.txtNumeroDocumento.editText?.inputType = item.tipoDocumento.tipo
                    binding.txtNumeroDocumento.editText?.text?.clear()
                    binding.txtNumeroDocumento.isCounterEnabled = true
                    binding.txtNumeroDocumento.counterMaxLength = item.num_longuitud

                }
            }
        }
        // The lookup runs on blur rather than on each keystroke, so it starts at most once per
        // time the field is left.
        binding.txtNumeroDocumento.editText?.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                // Al perder el foco, busca al beneficiario por su documento
                viewModel.benefAdminSearch = null
                // The type is resolved by comparing the displayed text with each item's
                // toString(). If the text matches nothing, no search is made.
                viewModel.lstTipoDocumento.find { item -> item.toString() == binding.txtTipoDocumento.editText?.text.toString() }?.let { documento ->
                    val numero = binding.txtNumeroDocumento.editText?.text.toString()
                    if (numero.isNotEmpty()) {
                        // Length rule, applied to the trimmed number: EXACTO needs exactly
                        // num_longuitud characters, for example 8 needs "12345678"; MAXIMO accepts
                        // 6 up to num_longuitud, for example with 12 both "123456" and
                        // "123456789012" pass but "12345" fails. The untrimmed text is what gets
                        // sent.
                        when (documento.tipoLongitud) {
                            TipoLongitud.EXACTO -> numero.trim().length == documento.num_longuitud
                            TipoLongitud.MAXIMO -> { numero.trim().length <= documento.num_longuitud && numero.trim().length > 5 }
                        }.also {
                            if (it) {
                                println("BUSCAR BENEFICIARIO")
                                // This only asks the view model to search; any result posted to
                                // beneficiarioAdmin is handled by the observer above.
                                viewModel.buscarBeneficiario(documento.cod_documentoidentidad, numero)
                            }
                        }
                    }
                }
            }
        }
        // Edit mode: a beneficiario argument was passed. The run block below handles add mode when
        // it is null.
        data?.let { beneficiario ->

            val contrato = args.contrato

            // The fields are filled straight away, while the drop-downs are filled by the
            // observers once the lists arrive.
            binding.txtNumeroDocumento.editText?.setText(beneficiario.dsc_documento_identidad_ben)
            binding.txtApepaterno.editText?.setText(beneficiario.dsc_ape_paterno)
            binding.txtApematerno.editText?.setText(beneficiario.dsc_ape_materno)
            binding.txtNombre.editText?.setText(beneficiario.dsc_nombres)
            binding.txtNacimiento.editText?.setText(beneficiario.fch_nacimiento)


            // Only the modify/delete button group is shown in this mode; the new-entry group is
            // shown in the other branch.
            binding.vBtnsModificar.visibility = View.VISIBLE

            binding.btnEliminar.setOnClickListener {

                // When contrato is null the click does nothing. Deleting needs non-empty cemetery
                // and contract codes and a num_item above 0; otherwise only a warning is shown.
                contrato?.let {
                    if (it.cod_cementerio.isNotEmpty() && it.cod_contrato.isNotEmpty() && beneficiario.num_item > 0){

                        // accion is set on the argument object itself before the user confirms,
                        // and the same object is passed to acciones.
                        beneficiario.accion = "eliminar"
                        val confirmDialog = MaterialAlertDialogBuilder(requireContext(), R.style.ThemeOverlay_App_MaterialAlertDialog_Informacion)
                            .setIcon(R.drawable.ic_help)
                            .setTitle(resources.getString(R.string.confirmacion))
                            .setMessage("¿Desea eliminar a su beneficiaro?")
                            .setPositiveButton(getString(R.string.aceptar)) { _, _ ->
                                viewModel.acciones(beneficiario)

                                // Navigating back right after acciones does not wait for its
                                // outcome, so the result is not shown on this screen.
                                findNavController().popBackStack()

                            }.setNegativeButton(getString(R.string.cancelar), null)
                        confirmDialog.show()
                    }else{

                        val infoDialog = MaterialAlertDialogBuilder(requireContext(), R.style.ThemeOverlay_App_MaterialAlertDialog_Advertencia)
                            .setIcon(R.drawable.ic_warning)
                            .setTitle(resources.getString(R.string.advertencia))
                            .setMessage("No se puede eliminar al beneficiario")
                            .setPositiveButton(getString(R.string.aceptar), null)
                        infoDialog.show()
                    }
                }
            }

            // The button is disabled at once so that repeated taps cannot queue several updates.
            // Every path that does not leave the screen turns it back on.
            binding.btnActualizar.setOnClickListener { view ->
                view.isEnabled = false

                // Old field errors are cleared first, so only the problems found in this attempt
                // are shown.
                binding.vContenedor.clearTextInputLayoutError()

                val accion = "actualizar"
                // Both lookups match the text shown in the field. A relation that was typed but is
                // not in lstParentesco counts as missing.
                val tipoDocumento = viewModel.lstTipoDocumento.find { item -> item.toString() == binding.txtTipoDocumento.editText?.text.toString() }
                val numDocumento = binding.txtNumeroDocumento.editText?.text.toString()
                val nombre = binding.txtNombre.editText?.text.toString()
                val apellidoPaterno = binding.txtApepaterno.editText?.text.toString()
                val apellidoMaterno = binding.txtApematerno.editText?.text.toString()
                val parentesco = viewModel.lstParentesco.find { item -> item.toString() == binding.txtParentesco.editText?.text.toString() }
                val fechaNacimiento = binding.txtNacimiento.editText?.text.toString()


                // Unlike saving a new beneficiary, updating does not check the document-number
                // length; it checks only the names, the relation and the birth date format.
                var error: Boolean = false
                if (nombre.isEmpty()) {
                    binding.txtNombre.error = getString(R.string.campo_requerido)
                    error = true
                }
                if (apellidoPaterno.isEmpty()) {
                    binding.txtApepaterno.error = getString(R.string.campo_requerido)
                    error = true
                }
                if (apellidoMaterno.isEmpty()) {
                    binding.txtApematerno.error = getString(R.string.campo_requerido)
                    error = true
                }
                if (parentesco == null) {
                    binding.txtParentesco.error = getString(R.string.campo_requerido)
                    error = true
                }
                // An empty birth date is allowed; only non-empty text that fails
                // isddMMyyyyValid(true) is rejected.
                if (fechaNacimiento.isNotEmpty() && !fechaNacimiento.isddMMyyyyValid(true)) {
                    binding.txtNacimiento.error = getString(R.string.error_fecha)
                    error = true
                }
                // After a validation error the button is enabled again, so the form can be sent
                // once corrected.
                if (error) view.isEnabled = true

                contrato?.let {
                    // The same contract and item check as delete. When it fails, a warning is
                    // shown even if the fields are valid.
                    if (it.cod_cementerio.isNotEmpty() && it.cod_contrato.isNotEmpty() && beneficiario.num_item > 0){
                        if (!error) {
                            // A cod_beneficiario from the most recent search wins. When there is
                            // none, or it is empty, ifEmpty falls back to the beneficiary's own
                            // code.
                            val codBeneficiario = viewModel.benefAdminSearch?.cod_beneficiario ?: ""
                            // parentesco!! is reached only with error false, and a null parentesco
                            // always sets error, so it is non-null here.
                            val beneficiarioAdmin = BeneficiarioAdmin(
                                num_item = beneficiario.num_item,
                                num_addendum = beneficiario.num_addendum,
                                cod_beneficiario = codBeneficiario.ifEmpty{ beneficiario.cod_beneficiario },
                                cod_documento_identidad_ben = tipoDocumento?.cod_documentoidentidad,
                                dsc_documento_identidad_ben = numDocumento,
                                dsc_ape_paterno = apellidoPaterno,
                                dsc_ape_materno = apellidoMaterno,
                                dsc_nombres = nombre,
                                cod_parentesco = parentesco!!.cod_parentesco,
                                dsc_parentesco = parentesco.dsc_parentesco,
                                fch_nacimiento = fechaNacimiento,
                                num_edad = null,
                                flg_cumpleanios_abril = null,
                                flg_usuario_registrador = null,
                                num_registro_pagina_web = null,
                            ).apply { this.accion = accion }

                            // Cancelling or dismissing the dialog turns the button back on;
                            // accepting leaves it disabled because the screen is popped.
                            val confirmDialog = MaterialAlertDialogBuilder(requireContext(), R.style.ThemeOverlay_App_MaterialAlertDialog_Informacion)
                                .setIcon(R.drawable.ic_help)
                                .setTitle(resources.getString(R.string.confirmacion))
                                .setMessage("¿Desea actualizar los datos de su beneficiaro?")
                                .setPositiveButton(getString(R.string.aceptar)) { _, _ ->

                                    viewModel.acciones(beneficiarioAdmin)
                                    findNavController().popBackStack()
                                }.setNegativeButton(getString(R.string.cancelar)) { _, _ -> view.isEnabled = true }
                                .setOnCancelListener { view.isEnabled = true }
                            confirmDialog.show()
                        }
                    }else{

                        // Turned back on here because no dialog follows that could turn it on.
                        view.isEnabled = true
                        val infoDialog = MaterialAlertDialogBuilder(requireContext(), R.style.ThemeOverlay_App_MaterialAlertDialog_Advertencia)
                            .setIcon(R.drawable.ic_warning)
                            .setTitle(resources.getString(R.string.advertencia))
                            .setMessage("No se puede actualizar al beneficiario")
                            .setPositiveButton(getString(R.string.aceptar), null)
                        infoDialog.show()
                    }
                }

            }
        } ?: run {
            // Add mode. When contrato is also null, neither button group is made visible, so the
            // form cannot be submitted.
            val contrato: Contrato? = args.contrato
            contrato?.let {
                binding.vBtnsNuevo.visibility = View.VISIBLE
                // Same disable-first pattern as the update button: every path that does not pop
                // the back stack turns the button back on.
                binding.btnGuardar.setOnClickListener { view ->
                    view.isEnabled = false

                    binding.vContenedor.clearTextInputLayoutError()

                    val accion = "insertar"
                    val tipoDocumento = viewModel.lstTipoDocumento.find { item -> item.toString() == binding.txtTipoDocumento.editText?.text.toString() }
                    val numDocumento = binding.txtNumeroDocumento.editText?.text.toString()
                    val nombre = binding.txtNombre.editText?.text.toString()
                    val apellidoPaterno = binding.txtApepaterno.editText?.text.toString()
                    val apellidoMaterno = binding.txtApematerno.editText?.text.toString()
                    val parentesco = viewModel.lstParentesco.find { item -> item.toString() == binding.txtParentesco.editText?.text.toString() }
                    val fechaNacimiento = binding.txtNacimiento.editText?.text.toString()


                    var error: Boolean = false
                    // Adding enforces the same length rule as the blur search. For example, an
                    // EXACTO type with num_longuitud 8 rejects "1234567". A missing type or an
                    // empty number skips the check, and the number is not required.
                    if (tipoDocumento != null) {
                        if (numDocumento.isNotEmpty()) {
                            when (tipoDocumento.tipoLongitud) {
                                TipoLongitud.EXACTO -> numDocumento.trim().length == tipoDocumento.num_longuitud
                                TipoLongitud.MAXIMO -> { numDocumento.trim().length <= tipoDocumento.num_longuitud && numDocumento.trim().length > 5 }
                            }.also {
                                if (!it) {
                                    binding.txtNumeroDocumento.error = getString(R.string.longitud_incorrecta)
                                    error = true
                                }
                            }
                        }
                    }

                    if (nombre.isEmpty()) {
                        binding.txtNombre.error = getString(R.string.campo_requerido)
                        error = true
                    }
                    if (apellidoPaterno.isEmpty()) {
                        binding.txtApepaterno.error = getString(R.string.campo_requerido)
                        error = true
                    }
                    if (apellidoMaterno.isEmpty()) {
                        binding.txtApematerno.error = getString(R.string.campo_requerido)
                        error = true
                    }
                    if (parentesco == null) {
                        binding.txtParentesco.error = getString(R.string.campo_requerido)
                        error = true
                    }
                    if (fechaNacimiento.isNotEmpty() && !fechaNacimiento.isddMMyyyyValid(true)) {
                        binding.txtNacimiento.error = getString(R.string.error_fecha)
                        error = true
                    }
                    // When error is set, the button is turned back on before the contract check,
                    // so an invalid contract with bad fields still shows the warning below.
                    if (error) view.isEnabled = true
                    // New entries need only the contract codes, since there is no num_item yet.
                    if (it.cod_cementerio.isNotEmpty() && it.cod_contrato.isNotEmpty()){

                        if (!error) {
                            // With no prior search this sends an empty cod_beneficiario, unlike
                            // updating, which falls back to a stored code.
                            val codBeneficiario = viewModel.benefAdminSearch?.cod_beneficiario ?: ""
                            // num_item -1 and num_addendum "0" are fixed values passed to acciones
                            // for every insert.
                            val beneficiarioAdmin = BeneficiarioAdmin(
                                num_item = -1,
                                num_addendum = "0",
                                cod_beneficiario = codBeneficiario,
                                cod_documento_identidad_ben = tipoDocumento?.cod_documentoidentidad,
                                dsc_documento_identidad_ben = numDocumento,
                                dsc_ape_paterno = apellidoPaterno,
                                dsc_ape_materno = apellidoMaterno,
                                dsc_nombres = nombre,
                                cod_parentesco = parentesco!!.cod_parentesco,
                                dsc_parentesco = parentesco.dsc_parentesco,
                                fch_nacimiento = fechaNacimiento,
                                num_edad = null,
                                flg_cumpleanios_abril = null,
                                flg_usuario_registrador = null,
                                num_registro_pagina_web = null,
                            ).apply { this.accion = accion }

                            // The confirmation names the person using the name and paternal
                            // surname just entered.
                            val confirmDialog = MaterialAlertDialogBuilder(requireContext(), R.style.ThemeOverlay_App_MaterialAlertDialog_Informacion)
                                .setIcon(R.drawable.ic_help)
                                .setTitle(resources.getString(R.string.confirmacion))
                                .setMessage("¿Desea agregar como nuevo beneficiario a ${nombre} ${apellidoPaterno}?")
                                .setPositiveButton(getString(R.string.aceptar)) { _, _ ->
                                    viewModel.acciones(beneficiarioAdmin)
                                    findNavController().popBackStack()
                                }.setNegativeButton(getString(R.string.cancelar)) { _, _ -> view.isEnabled = true }
                                .setOnCancelListener { view.isEnabled = true }
                            confirmDialog.show()

                        }
                    } else {
                        // A contract with an empty code cannot take new beneficiaries; the button
                        // is turned back on and a warning is shown.
                        view.isEnabled = true
                        val infoDialog = MaterialAlertDialogBuilder(requireContext(), R.style.ThemeOverlay_App_MaterialAlertDialog_Advertencia)
                            .setIcon(R.drawable.ic_warning)
                            .setTitle(resources.getString(R.string.advertencia))
                            .setMessage("No se puede insertar al nuevo beneficiario")
                            .setPositiveButton(getString(R.string.aceptar), null)
                        infoDialog.show()
                    }
                }
                // Cancel is wired only in add mode, alongside the new-entry buttons it belongs to.
                binding.btnCancelar.setOnClickListener {
                    findNavController().popBackStack()
                }
            }

        }
    }
    /**
     * Empties every form field and the view model's search state. Because the view model is shared
     * with the activity, this keeps a new form from starting with old data.
     */
    private fun clearAll() {
        binding.txtNumeroDocumento.editText?.setText("")
        binding.txtApepaterno.editText?.setText("")
        binding.txtApematerno.editText?.setText("")
        binding.txtNombre.editText?.setText("")
        binding.txtNacimiento.editText?.setText("")
        binding.txtParentesco.editText?.setText("")

        viewModel.clearBusquedaBeneficiario()
    }

    /**
     * clearAll needs the binding, so it runs before _binding is set to null.
     */
    override fun onDestroy() {
        clearAll()
        _binding = null
        super.onDestroy()
    }
}
