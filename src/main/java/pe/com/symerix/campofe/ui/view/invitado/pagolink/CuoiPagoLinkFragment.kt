/*
 * Lets a guest pick an identity document type, enter its number, check that number's length
 * against the chosen type, then ask the activity-scoped PagoLinkViewModel for availability. The
 * observed document-type list fills the dropdown and preselects the entry whose
 * cod_documentoidentidad is "DNI". Picking another entry resets the number field's input type,
 * text and counter limit. The Consultar button disables itself while a request is pending, and the
 * disponibilidad observer re-enables it. That observer shows a dialog for errors or for a
 * respuesta other than 1, and navigates to the debt screen with the returned usuario when
 * respuesta is 1.
 */
package pe.com.symerix.campofe.ui.view.invitado.pagolink

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import pe.com.symerix.campofe.R
import pe.com.symerix.campofe.databinding.FragmentCuoiPagoLinkBinding
import pe.com.symerix.campofe.entidad.Documento
import pe.com.symerix.campofe.entidad.EnumTipoError
import pe.com.symerix.campofe.entidad.Result
import pe.com.symerix.campofe.entidad.TipoLongitud
import pe.com.symerix.campofe.ui.viewmodel.PagoLinkViewModel
import pe.com.symerix.campofe.ui.viewmodel.PrincipalViewModel
import pe.com.symerix.campofe.util.Analytic
import pe.com.symerix.campofe.util.onItemClickListener

class CuoiPagoLinkFragment : Fragment() {
    private var _binding: FragmentCuoiPagoLinkBinding? = null
    /**
     * Non-null only between onCreateView and the nulling in onDestroy; reading it outside that
     * window throws a NullPointerException.
     */
    private val binding get() = _binding!!
    /**
     * Tied to the activity, so this instance and its LiveData are shared with other fragments of
     * the same activity; the lambda supplies the factory, built from this fragment's context.
     */
    private val viewModel: PagoLinkViewModel by activityViewModels {
        PrincipalViewModel(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager attaches the returned root view
        // itself.
        _binding = FragmentCuoiPagoLinkBinding.inflate(layoutInflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Analytic(requireContext()).screenAnalytics("CuoiPagoLinkFragment", "CuoiPagoLink")

        // An error result shows its message on the type field; a success result fills the dropdown
        // with the documents as shown by their toString.
        viewModel.listaTipoDocumento.observe(viewLifecycleOwner) {
            when (it) {
                is Result.Error -> {
                    binding.txtTipoDocumento.error = it.errorBase.mensaje
                }
                is Result.Success -> {
                    val adapter = ArrayAdapter(
                        requireContext(),
                        R.layout.list_item,
                        it.data
                    )
                    (binding.txtTipoDocumento.editText as? AutoCompleteTextView?)?.setAdapter(
                        adapter
                    )
                    // If no entry has the code "DNI", nothing is preselected and the number field
                    // keeps its layout defaults until the user picks a type.
                    val dni = it.data.firstOrNull { documento ->
                        documento.cod_documentoidentidad == "DNI"
                    }
                    dni?.let { documento ->
                        (binding.txtTipoDocumento.editText as? AutoCompleteTextView?)?.setText(
                            documento.toString(), false
                        )
                        // Same setup as the item-click handler, so the DNI default behaves like a
                        // manual choice: input type from tipoDocumento.tipo, old number cleared,
                        // counter limit num_longuitud.
                        binding.txtNumDocumento.editText?.inputType = documento.tipoDocumento.tipo
                        binding.txtNumDocumento.editText?.text?.clear()
                        binding.txtNumDocumento.isCounterEnabled = true
                        binding.txtNumDocumento.counterMaxLength = documento.num_longuitud
                    }
                }
                else -> {}
            }
        }

        (binding.txtTipoDocumento.editText as? AutoCompleteTextView)?.onItemClickListener { _: View, item: Any ->
            if (item is Documento) {
                // Clears errors left by an earlier Consultar attempt before the number field is
                // set up for the new type.
                binding.txtTipoDocumento.error = null
                binding.txtNumDocumento.error = null
                binding.txtNumDocumento.editText?.inputType = item.tipoDocumento.tipo
                binding.txtNumDocumento.editText?.text?.clear()
                binding.txtNumDocumento.isCounterEnabled = true
                binding.txtNumDocumento.counterMaxLength = item.num_longuitud
            }
        }

        binding.btnConsultar.setOnClickListener {
            val terminosCondiciones = binding.swTerminosCondiciones.isChecked
            // The terms check runs before the button is disabled, so after this warning the button
            // stays usable.
            if (!terminosCondiciones) {
                MaterialAlertDialogBuilder(
                    requireContext(),
                    R.style.ThemeOverlay_App_MaterialAlertDialog_Advertencia
                )
                    .setIcon(R.drawable.ic_warning)
                    .setTitle(getString(R.string.advertencia))
                    .setMessage("Para poder continuar debe leer y aceptar los Términos y Condiciones de Pago.")
                    .setPositiveButton(getString(R.string.aceptar), null)
                    .show()
                return@setOnClickListener
            }

            // Disabled so that repeated taps cannot start duplicate requests; each validation
            // failure below re-enables it, and otherwise the disponibilidad observer does.
            it.isEnabled = false
            binding.txtTipoDocumento.error = null
            binding.txtNumDocumento.error = null
            // The selected type is found by comparing the field text with each item's toString,
            // the same text the adapter and setText display; text that matches no entry gives
            // null.
            val documento = viewModel.lstTipoDocumento.firstOrNull { item ->
                item.toString() == binding.txtTipoDocumento.editText?.text.toString()
            }
            val valor = binding.txtNumDocumento.editText?.text.toString()

            if (documento != null) {

                // Example: MAXIMO with num_longuitud 12 accepts trimmed lengths 6 to 12 and
                // rejects "12345"; EXACTO with num_longuitud 8 accepts only exactly 8 characters.
                val valido = when (documento.tipoLongitud) {
                    TipoLongitud.MAXIMO -> {
                        valor.trim().length <= documento.num_longuitud && valor.trim().length > 5
                    }
                    TipoLongitud.EXACTO -> {
                        valor.trim().length == documento.num_longuitud
                    }
                }

                if (valido) {
                    // No result is returned here; the outcome arrives through the disponibilidad
                    // observer below.
                    viewModel.obtenerDisponibilidad(
                        tipoDocumento = documento,
                        numeroDocumento = valor
                    )
                } else {
                    it.isEnabled = true
                    binding.txtNumDocumento.error =
                        resources.getString(R.string.campo_requerido)
                }
            } else {
                it.isEnabled = true
                binding.txtTipoDocumento.error = resources.getString(R.string.campo_requerido)
            }
        }

        // The button is re-enabled on every emission. The result and user pair is unpacked only
        // when contentIfNotHandled is non-null, so dialogs and navigation run only then.
        viewModel.disponibilidad.observe(viewLifecycleOwner) {
            binding.btnConsultar.isEnabled = true
            it.contentIfNotHandled?.let { (result, usuario) ->
                when (result) {
                    is Result.Error -> {
                        val tipo: String
                        val estilo: Int
                        val icono: Int
                        // The three branches each assign the title, dialog style and icon, so all
                        // three values are set before the dialog is built.
                        when (result.errorBase.tipomensaje) {
                            EnumTipoError.ERROR -> {
                                tipo = resources.getString(R.string.error)
                                estilo = R.style.ThemeOverlay_App_MaterialAlertDialog_Error
                                icono = R.drawable.ic_error
                            }
                            EnumTipoError.ADVERTENCIA -> {
                                tipo = resources.getString(R.string.advertencia)
                                estilo = R.style.ThemeOverlay_App_MaterialAlertDialog_Advertencia
                                icono = R.drawable.ic_warning
                            }
                            EnumTipoError.INFORMACION -> {
                                tipo = resources.getString(R.string.informacion)
                                estilo = R.style.ThemeOverlay_App_MaterialAlertDialog_Informacion
                                icono = R.drawable.ic_info
                            }
                        }
                        MaterialAlertDialogBuilder(requireContext(), estilo)
                            .setIcon(icono)
                            .setTitle(tipo)
                            .setMessage(result.errorBase.mensaje)
                            .setPositiveButton(getString(R.string.aceptar), null)
                            .show()
                    }
                    is Result.Success -> {
                        // Only respuesta 1 moves on to the debt screen; for example, 0 shows
                        // data.mensaje in an information dialog and stays here.
                        if (result.data.respuesta == 1){
                            val action = CuoiPagoLinkFragmentDirections.actionCuoiPagoLinkFragmentToCuoiPagoLinkDeudaFragment(
                                usuario = usuario
                            )
                            // Passes the usuario from the same emission as the navigation
                            // argument.
                            findNavController().navigate(action)
                        } else {
                            MaterialAlertDialogBuilder(requireContext(),
                                R.style.ThemeOverlay_App_MaterialAlertDialog_Informacion)
                                .setIcon(R.drawable.ic_info)
                                .setTitle(resources.getString(R.string.informacion))
                                .setMessage(result.data.mensaje)
                                .setPositiveButton(getString(R.string.aceptar), null)
                                .show()
                        }
                    }
                    else -> {}
                }
            }
        }

    }

    override fun onDestroy() {
        // Drops the binding reference so the fragment stops holding the view hierarchy.
        _binding = null
        super.onDestroy()
    }
}
