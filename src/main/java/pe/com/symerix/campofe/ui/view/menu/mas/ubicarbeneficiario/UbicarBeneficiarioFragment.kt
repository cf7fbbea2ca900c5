/*
 * Lets the user search beneficiaries by beneficiary name, holder name or holder document, lists
 * the results, and opens a map screen for a tapped entry. The menu's search item toggles the
 * search panel through mostrarOcultar, which flips that item's selected flag and plays an up or
 * down animation on the list. A valid search clears the adapter and asks the activity-scoped view
 * model for results. Those results come back through listaBeneficiario and are appended to the
 * adapter. The document-type observer fills the dropdown and presets the form from the entry whose
 * code is "DNI".
 */
package pe.com.symerix.campofe.ui.view.menu.mas.ubicarbeneficiario

import android.animation.AnimatorInflater
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import pe.com.symerix.campofe.R
import pe.com.symerix.campofe.databinding.FragmentUbicarBeneficiarioBinding
import pe.com.symerix.campofe.entidad.EnumTipoError
import pe.com.symerix.campofe.entidad.FiltroBeneficiario
import pe.com.symerix.campofe.entidad.Result
import pe.com.symerix.campofe.entidad.TipoLongitud
import pe.com.symerix.campofe.ui.adapter.UbicarBeneficiarioAdapter
import pe.com.symerix.campofe.ui.viewmodel.PrincipalViewModel
import pe.com.symerix.campofe.ui.viewmodel.UbicarBeneficiarioViewModel

class UbicarBeneficiarioFragment: Fragment() {
    private var _binding: FragmentUbicarBeneficiarioBinding? = null
    /**
     * Non-null view of _binding; it throws if read before onCreateView or after onDestroy has set
     * _binding back to null.
     */
    private val binding get() = _binding!!
    /**
     * Runs on the main dispatcher, so the delayed block launched in onViewCreated can touch views
     * directly.
     */
    private var scope = CoroutineScope(Dispatchers.Main)
    /**
     * The view model is scoped to the host activity, so its lists and position outlive this
     * fragment's view. The lambda supplies PrincipalViewModel(requireContext()) as the factory.
     */
    private val viewModel: UbicarBeneficiarioViewModel by activityViewModels {
        PrincipalViewModel(requireContext()) }
    /**
     * Kept as a field so that a recreated view reuses the same adapter (see the elvis assignment
     * below).
     */
    private var adapter: UbicarBeneficiarioAdapter? = null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        _binding = FragmentUbicarBeneficiarioBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as MenuHost).addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) { menuInflater.inflate(R.menu.menu_buscar, menu) }
            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                when (menuItem.itemId) {
                    // The search icon only toggles the panel; the query itself is sent by
                    // btnBuscar.
                    R.id.mbtn_buscar -> {
                        Log.i("LG", "PREGUNTAS")
                        mostrarOcultar()
                        return true
                    }
                }
                // Returning false lets other menu providers handle items this one does not own.
                return false
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
        // The scroll listener comes from the view model, so list scrolling is reported to it
        // rather than handled here.
        binding.rvBeneficiarios.addOnScrollListener(viewModel.mOnScrollListener)
        // Swaps the hint label and shows one of two forms. Both name chips share the name form,
        // and the document chip shows the document form. Any other chip id, including none
        // checked, changes nothing.
        binding.vBusqueda.cgOpciones.setOnCheckedStateChangeListener { group, checkedIds ->
            when(group.checkedChipId) {
                binding.vBusqueda.cpNombre.id -> {
                    binding.vBusqueda.lblOpcion.text = getString(R.string.busqueda_beneficiario_mensaje)
                    binding.vBusqueda.vFormularioNombre.visibility = VISIBLE
                    binding.vBusqueda.vFormularioDocumento.visibility = GONE
                }
                binding.vBusqueda.cpNomTitular.id -> {
                    binding.vBusqueda.lblOpcion.text = getString(R.string.busqueda_titular_mensaje)
                    binding.vBusqueda.vFormularioNombre.visibility = VISIBLE
                    binding.vBusqueda.vFormularioDocumento.visibility = GONE
                }
                binding.vBusqueda.cpDocTitular.id -> {
                    binding.vBusqueda.lblOpcion.text = getString(R.string.busqueda_documento_titular_mensaje)
                    binding.vBusqueda.vFormularioNombre.visibility = GONE
                    binding.vBusqueda.vFormularioDocumento.visibility = VISIBLE
                }
            }
        }
        binding.vBusqueda.btnBuscar.setOnClickListener {
            if (binding.vBusqueda.cgOpciones.checkedChipId == binding.vBusqueda.cpNombre.id ||
                binding.vBusqueda.cgOpciones.checkedChipId == binding.vBusqueda.cpNomTitular.id) {
                val apepat =
                    binding.vBusqueda.txtApellidoPaterno.editText?.text.toString().trim()
                val apemat =
                    binding.vBusqueda.txtApellidoMaterno.editText?.text.toString().trim()
                val nom =
                    binding.vBusqueda.txtNombre.editText?.text.toString().trim()
                // At least one of the three trimmed name fields must be filled; otherwise the
                // required-fields message is shown and nothing is sent.
                if (apepat.isNotEmpty() || apemat.isNotEmpty() || nom.isNotEmpty()) {
                    // The checked chip picks the search type string; any other name chip maps to
                    // "nombre_titular".
                    val tipo = if (binding.vBusqueda.cgOpciones.checkedChipId == binding.vBusqueda.cpNombre.id) "nombre_beneficiario" else "nombre_titular"
                    binding.pbCarga.visibility = VISIBLE
                    // Clearing before the request makes the new results replace the old list
                    // rather than being appended to it.
                    adapter?.clear()
                    viewModel.obtenerBeneficiarios(FiltroBeneficiario(tipo, 1, dsc_nombres = nom, dsc_apellido_paterno = apepat, dsc_apellido_materno = apemat))
                    // Toggles the panel after a search is sent, which closes it when it was open.
                    mostrarOcultar()
                } else {
                    binding.vBusqueda.lblMensaje.text = getString(R.string.campos_requeridos_buscar)
                    binding.vBusqueda.lblMensaje.visibility = VISIBLE
                }
            } else if (binding.vBusqueda.cgOpciones.checkedChipId == binding.vBusqueda.cpDocTitular.id ) {
                // Matches the typed dropdown text against each type's toString(), the same text
                // ArrayAdapter shows, so an edited or blank value yields null.
                val tipoDoc = viewModel.lstTipoDocumento.find { it.toString() == binding.vBusqueda.txtTipoDocumento.editText?.text.toString() }
                val numDoc = binding.vBusqueda.txtNumeroDocumento.editText?.text.toString()
                if (tipoDoc != null) {
                    // Length is checked on the trimmed number. With EXACTO and num_longuitud 8,
                    // "12345678" passes and "1234567" fails. With MAXIMO and 12, lengths 6 to 12
                    // pass, and 5 fails even though it is under the maximum.
                    val resultado = when(tipoDoc.tipoLongitud) {
                        TipoLongitud.EXACTO -> numDoc.trim().length == tipoDoc.num_longuitud
                        TipoLongitud.MAXIMO -> numDoc.trim().length <= tipoDoc.num_longuitud && numDoc.trim().length > 5
                    }
                    if (resultado) {
                        binding.pbCarga.visibility = VISIBLE
                        adapter?.clear()
                        viewModel.obtenerBeneficiarios(FiltroBeneficiario("documento_titular", 1, cod_documento_identidad = tipoDoc.cod_documentoidentidad, dsc_documento_identidad = numDoc))
                        mostrarOcultar()
                    } else {
                        binding.vBusqueda.lblMensaje.text = getString(R.string.campos_requeridos_buscar)
                        binding.vBusqueda.lblMensaje.visibility = VISIBLE
                    }
                } else {
                    binding.vBusqueda.lblMensaje.text = getString(R.string.campos_requeridos_buscar)
                    binding.vBusqueda.lblMensaje.visibility = VISIBLE
                }

            }
        }
        // The callback receives the tapped item and passes it as the navigation argument to the
        // map fragment.
        adapter = adapter ?: UbicarBeneficiarioAdapter {
            val direccion = UbicarBeneficiarioFragmentDirections.actionUbicarBeneficiarioFragmentToUbicarBeneficiarioMapaFragment(it)
            findNavController().navigate(direccion)
        }
        binding.rvBeneficiarios.adapter = adapter
        // The progress bar is hidden on every emission. Results are acted on only when
        // getContentIfNotHandled returns non-null, so a null return does nothing.
        viewModel.listaBeneficiario.observe(viewLifecycleOwner) { event ->
            binding.pbCarga.visibility = GONE
            event?.getContentIfNotHandled()?.let { result ->
                when (result) {
                    is Result.Success -> {
                        val data = result.data
                        val cantidad = data.size
                        println(cantidad)
                        // Only an empty result when currentPosicion is 1 raises the no-results
                        // warning and toggles the panel again. Empty results at other positions
                        // are silently appended as nothing.
                        if (viewModel.currentPosicion == 1 && data.isEmpty()) {
                            MaterialAlertDialogBuilder(requireContext(), R.style.ThemeOverlay_App_MaterialAlertDialog_Advertencia)
                                .setIcon(R.drawable.ic_warning)
                                .setTitle(resources.getString(R.string.advertencia))
                                .setMessage("No se encontraron resultados con los datos ingresados, por favor verifique.")
                                .setPositiveButton(getString(R.string.aceptar), null)
                                .show()
                            mostrarOcultar()
                        }
                        // Appends rather than replaces; the list is reset only by the clear()
                        // calls made before a new search.
                        adapter?.setAddListaBeneficiario(data.toMutableList())
                    }
                    is Result.Error -> {

                        val tipoError: String
                        val icono: Int
                        val estilo: Int
                        // Each branch assigns all three vals, so the dialog below always has a
                        // title, icon and style for the three error kinds.
                        when (result.errorBase.tipomensaje) {
                            EnumTipoError.ERROR -> {
                                tipoError = resources.getString(R.string.error)
                                icono = R.drawable.ic_error
                                estilo = R.style.ThemeOverlay_App_MaterialAlertDialog_Error
                            }
                            EnumTipoError.ADVERTENCIA -> {
                                tipoError = resources.getString(R.string.advertencia)
                                icono = R.drawable.ic_warning
                                estilo = R.style.ThemeOverlay_App_MaterialAlertDialog_Advertencia
                            }
                            EnumTipoError.INFORMACION -> {
                                tipoError = resources.getString(R.string.informacion)
                                icono = R.drawable.ic_info
                                estilo = R.style.ThemeOverlay_App_MaterialAlertDialog_Informacion
                            }
                        }
                        MaterialAlertDialogBuilder(requireContext(), estilo)
                            .setIcon(icono)
                            .setTitle(tipoError)
                            .setMessage(result.errorBase.mensaje)
                            .setPositiveButton(getString(R.string.aceptar), null)
                            .show()
                    }
                }
            }
        }
        // Feeds the document-type dropdown, using each item's toString() as its label.
        viewModel.listaTipoDocumento.observe(viewLifecycleOwner) { result ->
            when(result) {
                is Result.Success -> {
                    val adapter =
                        ArrayAdapter(requireContext(), R.layout.list_item, result.data)
                    (binding.vBusqueda.txtTipoDocumento.editText as? AutoCompleteTextView)?.setAdapter(
                        adapter
                    )
                    // Presets the form to the entry whose code is "DNI". If no entry has that
                    // code, the field stays empty until the user picks a type.
                    val defecto = result.data.find { it.cod_documentoidentidad == "DNI" }
                    if (defecto != null) {
                        (binding.vBusqueda.txtTipoDocumento.editText as? AutoCompleteTextView)?.setText(
                            defecto.toString(),
                            false
                        )
                        // The keyboard type, the cleared number and the counter length all follow
                        // the preset type, e.g. a num_longuitud of 8 gives a counter of 8.
                        binding.vBusqueda.txtNumeroDocumento.editText?.inputType =
                            defecto.tipoDocumento.tipo
                        binding.vBusqueda.txtNumeroDocumento.editText?.text?.clear()
                        binding.vBusqueda.txtNumeroDocumento.isCounterEnabled = true
                        binding.vBusqueda.txtNumeroDocumento.counterMaxLength =
                            defecto.num_longuitud
                    }
                }
                is Result.Error -> {
                    // A failed load shows the message on the type field instead of a dialog.
                    binding.vBusqueda.txtTipoDocumento.error = result.errorBase.mensaje
                }
            }
        }
        // One second after the view is created, the search item is marked selected and the list
        // slides down, so the screen opens with the panel shown.
        scope.launch {
            delay(1000L)
            // The binding may already be null if the fragment was destroyed during the delay; the
            // block then does nothing.
            if (_binding != null) {
                requireActivity().findViewById<View>(R.id.mbtn_buscar)!!.isSelected = true
                val animacionDown =
                    AnimatorInflater.loadAnimator(requireContext(), R.animator.down_view)
                animacionDown.setTarget(binding.rvBeneficiarios)
                animacionDown.start()
            }
        }
    }

    /**
     * isSelected on the menu item view records whether the panel is open. Selected means open, so
     * the call plays up_view and clears the flag; otherwise it plays down_view and sets the flag.
     * Each call flips the state once.
     */
    private fun mostrarOcultar() {
        // The !! throws if the activity has no view with the search item's id, for example before
        // the menu is inflated.
        val btnBuscar = requireActivity().findViewById<View>(R.id.mbtn_buscar)!!
        if (btnBuscar.isSelected) {
            Log.i("lG", "UP")
            btnBuscar.isSelected = false
            val animacionUp =
                AnimatorInflater.loadAnimator(requireContext(), R.animator.up_view)
            animacionUp.setTarget(binding.rvBeneficiarios)
            animacionUp.start()
        } else {
            Log.i("lG", "DOWN")
            btnBuscar.isSelected = true
            val animacionDown =
                AnimatorInflater.loadAnimator(requireContext(), R.animator.down_view)
            animacionDown.setTarget(binding.rvBeneficiarios)
            animacionDown.start()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // From here on, reading binding throws; the delayed block above checks _binding for this
        // reason.
        _binding = null
    }
}
