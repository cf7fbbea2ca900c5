/*
 * Runs the first step of password recovery. A document-type dropdown is filled from the
 * LoginViewModel shared with the activity, and the document-number field takes its input type and
 * counter length from the chosen type. Tapping Recuperar disables the button, checks the number
 * against the type's length rule, then calls onRecuperarSolicitud. The button is re-enabled on
 * every validation failure and on an error result. The usuarioRecuperaDatos observer either
 * navigates to the recovery-method screen with the returned data or shows an alert styled by the
 * error's message type.
 */
package pe.com.symerix.campofe.ui.view.login.recuperar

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
import pe.com.symerix.campofe.databinding.FragmentRecuperarBinding
import pe.com.symerix.campofe.entidad.EnumTipoError
import pe.com.symerix.campofe.entidad.Result
import pe.com.symerix.campofe.entidad.TipoLongitud
import pe.com.symerix.campofe.ui.viewmodel.LoginViewModel
import pe.com.symerix.campofe.ui.viewmodel.PrincipalViewModel
import pe.com.symerix.campofe.util.Analytic

class RecuperarFragment : Fragment() {
    private var _binding: FragmentRecuperarBinding? = null

    /**
     * Throws if read before onCreateView assigns _binding or after onDestroy clears it.
     */
    val binding get() = _binding!!

    /**
     * Scoped to the host activity, so fragments of the same activity share this instance and the
     * document types it has loaded.
     */
    private val viewModel: LoginViewModel by activityViewModels {
        PrincipalViewModel(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentRecuperarBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val analytics = Analytic(requireContext())
        analytics.screenAnalytics("RecuperarFragment", "RecuperarClave1")

        viewModel.listaTipoDocumento.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success) {
                val adapter = ArrayAdapter(requireContext(), R.layout.list_item, result.data)
                (binding.txtTipoDocumento.editText as? AutoCompleteTextView)?.setAdapter(adapter)

                // Preselects the DNI entry when the list contains one; passing false to setText
                // sets the text without filtering the dropdown. The number field is then cleared
                // and its counter limited to that document's length.
                result.data.find { it.cod_documentoidentidad == "DNI" }?.let { documento ->
                    (binding.txtTipoDocumento.editText as? AutoCompleteTextView)?.setText(
                        documento.toString(),
                        false
                    )
                    binding.txtNumDocumento.editText?.inputType = documento.tipoDocumento.tipo
                    binding.txtNumDocumento.editText?.text?.clear()
                    binding.txtNumDocumento.isCounterEnabled = true
                    binding.txtNumDocumento.counterMaxLength = documento.num_longuitud
                }
            } else if (result is Result.Error) {
                // A failed load shows its message as the error on the document-type field.
                binding.txtTipoDocumento.error = result.errorBase.mensaje
            }
        }

        binding.btnRecuperar.setOnClickListener {
            // Disabled to block repeat requests; both early returns below re-enable it, and so
            // does an Error result in the usuarioRecuperaDatos observer.
            binding.btnRecuperar.isEnabled = false

            // Maps the shown text back to a list entry by comparing toString, so text that matches
            // no label gives null and the required-field error.
            val tipoDocumento =
                viewModel.lstTipoDocumento.firstOrNull { it.toString() == binding.txtTipoDocumento.editText?.text.toString() }
            val numDocumento = binding.txtNumDocumento.editText?.text.toString().trim()
            tipoDocumento?.let {
                // Example with num_longuitud 8: EXACTO accepts only 8 characters, while MAXIMO
                // accepts 6 to 8 because of the extra lower bound of more than 5.
                val longitudCorrecta = when (tipoDocumento.tipoLongitud) {
                    TipoLongitud.EXACTO -> numDocumento.length == tipoDocumento.num_longuitud
                    TipoLongitud.MAXIMO -> numDocumento.length <= tipoDocumento.num_longuitud && numDocumento.length > 5
                }
                if (!longitudCorrecta) {
                    binding.txtNumDocumento.error = getString(R.string.longitud_incorrecta)

                    binding.btnRecuperar.isEnabled = true
                    return@setOnClickListener
                }
            } ?: run {
                binding.txtTipoDocumento.error = getString(R.string.campo_requerido)

                binding.btnRecuperar.isEnabled = true
                return@setOnClickListener
            }

            // tipoDocumento is non-null here, because the run branch returns whenever it is null.
            viewModel.onRecuperarSolicitud(tipoDocumento.cod_documentoidentidad, numDocumento)
        }

        binding.btnRetorno.setOnClickListener {
            findNavController().popBackStack()
        }


        // Acts only when getContentIfNotHandled returns content, which then decides between
        // navigation and the alert dialog.
        viewModel.usuarioRecuperaDatos.observe(viewLifecycleOwner) { result ->
            result.getContentIfNotHandled()?.let { result ->
                if (result is Result.Success) {
                    val action =
                        RecuperarFragmentDirections.actionRecuperarFragmentToRecuperarMedioFragment(
                            result.data
                        )
                    findNavController().navigate(action)
                } else if (result is Result.Error) {
                    binding.btnRecuperar.isEnabled = true

                    val mensaje = result.errorBase.mensaje
                    var titulo = ""
                    var estilo = -1
                    var icono = -1
                    // The message type picks the dialog's theme overlay, icon and title.
                    when (result.errorBase.tipomensaje) {
                        EnumTipoError.ERROR -> {
                            estilo = R.style.ThemeOverlay_App_MaterialAlertDialog_Error
                            icono = R.drawable.ic_error
                            titulo = getString(R.string.error)
                        }
                        EnumTipoError.ADVERTENCIA -> {
                            estilo = R.style.ThemeOverlay_App_MaterialAlertDialog_Advertencia
                            icono = R.drawable.ic_warning
                            titulo = getString(R.string.advertencia)
                        }
                        EnumTipoError.INFORMACION -> {
                            estilo = R.style.ThemeOverlay_App_MaterialAlertDialog_Informacion
                            icono = R.drawable.ic_info
                            titulo = getString(R.string.informacion)
                        }
                    }

                    MaterialAlertDialogBuilder(requireContext(), estilo)
                        .setIcon(icono)
                        .setTitle(titulo)
                        .setMessage(mensaje)
                        .setPositiveButton(getString(R.string.aceptar), null)
                        .show()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Later reads of binding throw once this is null.
        _binding = null
    }
}
