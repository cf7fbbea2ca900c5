/*
 * Shows a bottom sheet of actions for one beneficiary of a contract, both passed in as navigation
 * arguments: locate the grave on a map, and request, view or share the burial certificate. Button
 * clicks call the activity-scoped AdministrarBeneficiarioViewModel, and results come back through
 * two observed event streams, ubicacion and archivoCI, each consumed once through
 * contentIfNotHandled. A location with a plate code is copied into a new Beneficiario and sent to
 * the map screen; without one, a warning lists the platform, quadrant and space instead. The view
 * and share buttons act only when viewModel.rutaConstancia is non-empty, and sharing first
 * downloads the file through TaskRunner, then builds a send intent.
 */
package pe.com.symerix.campofe.ui.view.menu.contrato

import android.content.Intent
import android.os.Bundle
import android.os.Build
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.content.FileProvider
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder

import java.io.File

import pe.com.symerix.campofe.R
import pe.com.symerix.campofe.databinding.SheetOpcionesBeneficiarioBinding
import pe.com.symerix.campofe.entidad.Beneficiario
import pe.com.symerix.campofe.entidad.EnumTipoError
import pe.com.symerix.campofe.entidad.Result
import pe.com.symerix.campofe.ui.viewmodel.AdministrarBeneficiarioViewModel
import pe.com.symerix.campofe.ui.viewmodel.PrincipalViewModel
import pe.com.symerix.campofe.util.DownloadFileTask
import pe.com.symerix.campofe.util.TaskRunner
import pe.com.symerix.campofe.util.html

class OpcionesBottomSheetBeneficiarioDialog : BottomSheetDialogFragment() {
    /**
     * Nullable backing field for the view binding, set in onCreateView and cleared in onDestroy;
     * the download callback checks it directly to learn whether the views still exist.
     */
    private var _binding: SheetOpcionesBeneficiarioBinding? = null
    /**
     * Non-null accessor that throws if used while _binding is null, so it is safe only between
     * onCreateView and onDestroy.
     */
    internal val binding get() = _binding!!
    /**
     * Scoped to the host activity, so this sheet shares the instance, and the rutaConstancia it
     * holds, with other screens of that activity; the PrincipalViewModel built from the context
     * serves as the factory.
     */
    private val viewModel: AdministrarBeneficiarioViewModel by activityViewModels { PrincipalViewModel(requireContext()) }
    private val args: OpcionesBottomSheetBeneficiarioDialogArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = SheetOpcionesBeneficiarioBinding.inflate(inflater, container, false)

        // The sheet is forced to open fully expanded rather than at a partial peek height.
        val behavior: BottomSheetBehavior<View> = BottomSheetBehavior.from(binding.standardBottomSheet)
        behavior.peekHeight = BottomSheetBehavior.PEEK_HEIGHT_AUTO
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lblBeneficiario.text = args.beneficiario.nombreypaterno
        // Shows the progress bar; the archivoCI observer hides it again when the certificate
        // request answers.
        binding.btnConstInhumacion.setOnClickListener {
            binding.pbCargaCi.visibility = View.VISIBLE
            viewModel.constanciaInhumacion(args.beneficiario, args.contrato)
        }
        // Only the beneficiary is sent for the location lookup; the answer arrives in the
        // ubicacion observer below, which reads the contract there.
        binding.btnUbicarBeneficiario.setOnClickListener {
            var contrato = args.contrato

            println(contrato)
            viewModel.obtenerUbicacion(args.beneficiario)
        }
        // Observing with viewLifecycleOwner detaches the observer with the view, and
        // contentIfNotHandled returns an event only once, so a re-attached observer does not
        // reopen the map or the dialog for an old result.
        viewModel.ubicacion.observe(viewLifecycleOwner) { event ->
            event.contentIfNotHandled?.let { result ->
                if (result is Result.Success) {
                    val objetoRespuesta = result.data
                    var beneficiario = args.beneficiario
                    val contrato = args.contrato

                    // Without a plate code the map cannot be opened, so only the location text is shown
                    if(objetoRespuesta.cod_placa.isNullOrEmpty()) {

                        // For example, platform "A" with code "P1", quadrant "3" and space "12"
                        // renders as Plataforma: A (P1) and Cuadrante - Espacio: 3 - 12, with the
                        // labels in bold.
                        val mensaje = String.format(
                            "<b>Plataforma:</b> %s (%s)<br>" +
                                    "<b>Cuadrante - Espacio:</b> %s - %s" ,
                            objetoRespuesta.dsc_plataforma,
                            objetoRespuesta.cod_plataforma,
                            objetoRespuesta.cod_cuadrante,
                            objetoRespuesta.cod_espacio,
                        )

                        // The message is passed through html() so the bold tags and line breaks in
                        // mensaje are rendered rather than shown as text.
                        MaterialAlertDialogBuilder(requireContext(), R.style.ThemeOverlay_App_MaterialAlertDialog_Advertencia)
                            .setIcon(R.drawable.ic_warning)
                            .setTitle(resources.getString(R.string.advertencia))
                            .setMessage("La ubicación por el momento no cuenta con Código de Placa asignado sin embargo su ubicación en el camposanto es:<br><br>$mensaje".html())
                            .setPositiveButton(getString(R.string.aceptar), null)
                            .show()
                    }else {
                        // Arguments are positional and must follow the Beneficiario constructor's
                        // order: null name parts become empty strings, the fourth argument is left
                        // null, the location fields come from the lookup result and the cemetery
                        // code comes from the contract.
                        val beneficiarioUbicacion = Beneficiario(
                            beneficiario.dsc_ape_paterno ?: "",
                            beneficiario.dsc_ape_materno ?: "",
                            beneficiario.dsc_nombres ?: "",
                            null,
                            objetoRespuesta.num_coord_x,
                            objetoRespuesta.num_coord_y,
                            objetoRespuesta.cod_placa,
                            objetoRespuesta.cod_cuadrante,
                            objetoRespuesta.cod_espacio,
                            objetoRespuesta.dsc_plataforma,
                            objetoRespuesta.dsc_tiposepultura,
                            contrato.cod_cementerio,
                            objetoRespuesta.cod_plataforma,
                        )
                        // Safe Args action that carries the built Beneficiario as the map screen's
                        // argument.
                        val action =
                            OpcionesBottomSheetBeneficiarioDialogDirections.actionOpcionesBottomSheetBeneficiarioDialogToUbicarBeneficiarioMapaFragment(beneficiarioUbicacion)
                        findNavController().navigate(action)
                    }
                } else if (result is Result.Error) {
                    // These vals are assigned exactly once in each branch of the when, which
                    // covers ERROR, ADVERTENCIA and INFORMACION, so each value is definitely set
                    // before the dialog is built.
                    val tituloMensaje: String
                    val estilo: Int
                    val icono: Int
                    when (result.errorBase.tipomensaje) {
                        EnumTipoError.ERROR -> {
                            tituloMensaje = resources.getString(R.string.error)
                            estilo = R.style.ThemeOverlay_App_MaterialAlertDialog_Error
                            icono = R.drawable.ic_error
                        }
                        EnumTipoError.ADVERTENCIA -> {
                            tituloMensaje = resources.getString(R.string.advertencia)
                            estilo = R.style.ThemeOverlay_App_MaterialAlertDialog_Advertencia
                            icono = R.drawable.ic_warning
                        }
                        EnumTipoError.INFORMACION -> {
                            tituloMensaje = resources.getString(R.string.informacion)
                            estilo = R.style.ThemeOverlay_App_MaterialAlertDialog_Informacion
                            icono = R.drawable.ic_info
                        }
                    }
                    // The dialog's theme, icon and title follow the error type, while the text is
                    // the server message as given.
                    MaterialAlertDialogBuilder(requireContext(), estilo)
                        .setIcon(icono)
                        .setTitle(tituloMensaje)
                        .setMessage(result.errorBase.mensaje)
                        .setPositiveButton(getString(R.string.aceptar), null)
                        .show()
                }
            }
        }

        // The progress bar is hidden on every emission, before the check of whether the event was
        // already handled, so it never stays visible after a replayed event.
        viewModel.archivoCI.observe(viewLifecycleOwner) { event ->
            binding.pbCargaCi.visibility = View.GONE
            event.contentIfNotHandled?.let { result ->
                if (result is Result.Success) {
                    // A successful certificate request reveals the view and share buttons; these
                    // still read the path from viewModel.rutaConstancia when clicked.
                    binding.vConstanciaAcciones.visibility = View.VISIBLE
                } else if (result is Result.Error) {
                    // Same mapping from error type to title, theme and icon as in the ubicacion
                    // observer.
                    val tituloMensaje: String
                    val estilo: Int
                    val icono: Int
                    when (result.errorBase.tipomensaje) {
                        EnumTipoError.ERROR -> {
                            tituloMensaje = resources.getString(R.string.error)
                            estilo = R.style.ThemeOverlay_App_MaterialAlertDialog_Error
                            icono = R.drawable.ic_error
                        }
                        EnumTipoError.ADVERTENCIA -> {
                            tituloMensaje = resources.getString(R.string.advertencia)
                            estilo = R.style.ThemeOverlay_App_MaterialAlertDialog_Advertencia
                            icono = R.drawable.ic_warning
                        }
                        EnumTipoError.INFORMACION -> {
                            tituloMensaje = resources.getString(R.string.informacion)
                            estilo = R.style.ThemeOverlay_App_MaterialAlertDialog_Informacion
                            icono = R.drawable.ic_info
                        }
                    }
                    MaterialAlertDialogBuilder(requireContext(), estilo)
                        .setIcon(icono)
                        .setTitle(tituloMensaje)
                        .setMessage(result.errorBase.mensaje)
                        .setPositiveButton(getString(R.string.aceptar), null)
                        .show()
                }
            }
        }

        // Opens the certificate in the PDF screen, passing a fixed title and the stored path.
        binding.btnVerCi.setOnClickListener {
            val constancia = viewModel.rutaConstancia
            // With an empty path the click does nothing, with no message shown.
            if (constancia.isNotEmpty()) {
                println (constancia)
                val action = OpcionesBottomSheetBeneficiarioDialogDirections.actionOpcionesBottomSheetBeneficiarioDialogToPdfFragment("Constancia Inhumación", constancia)
                findNavController().navigate(action)
            }
        }

        // Sharing downloads the certificate again before attaching it, rather than reusing a local
        // copy.
        binding.btnCompartirCi.setOnClickListener {
            val constancia = viewModel.rutaConstancia
            // The full name plus ".pdf" is both the name given to the download task and the name
            // the file is looked up by below, so the two must stay the same.
            val nombre = args.beneficiario.nombreCompleto+".pdf"
            if (constancia.isNotEmpty()) {
                binding.pbCargaCi.visibility = View.VISIBLE
                val taskRunner = TaskRunner()
                val descargarArchivo = DownloadFileTask(constancia, nombre, requireContext())
                // The Boolean result is true when the download succeeded; the callback may run
                // after the sheet has closed.
                taskRunner.executeAsync(descargarArchivo, object : TaskRunner.CallBack<Boolean> {
                    override fun onComplete(result: Boolean) {
                        // Returns early if the view is gone or the fragment is detached, since
                        // binding and requireContext() would throw then.
                        if (_binding == null || !isAdded) return
                        binding.pbCargaCi.visibility = View.GONE
                        if (result) {
                            try {
                                val intent = Intent(Intent.ACTION_SEND)
                                var asunto = getString(R.string.constancia_inhumacion)
                                intent.putExtra(Intent.EXTRA_SUBJECT, String.format("%s: %s", asunto, nombre))
                                val mensaje = String.format("Se adjunta la %s", getString(R.string.constancia_inhumacion))
                                intent.putExtra(Intent.EXTRA_TEXT, mensaje)
                                intent.type = "image/jpeg"
                                Toast.makeText(requireContext(), "Cargando...", Toast.LENGTH_SHORT).show()
                                val memoriaExterna: File
                                // Up to Android 9 the file is looked for at the root of shared
                                // external storage; from Android 10 in the app-specific Documents
                                // directory.
                                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                                    memoriaExterna = File(Environment.getExternalStorageDirectory().getAbsolutePath(), nombre)
                                } else {
                                    memoriaExterna = File(requireContext().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS),nombre)
                                }
                                // If no file is found at that path, the user is told to download
                                // it first and no chooser opens.
                                if (memoriaExterna.exists()) {
                                    // FileProvider gives the receiving app a content URI instead
                                    // of a file path; the authority must match a provider declared
                                    // in the manifest, and getUriForFile throws
                                    // IllegalArgumentException for a file outside its configured
                                    // paths.
                                    intent.putExtra(
                                        Intent.EXTRA_STREAM,
                                        FileProvider.getUriForFile(
                                            requireContext(),
                                            "com.campofe.push.provider",
                                            memoriaExterna
                                        )
                                    )
                                    // Wraps the send intent in a chooser so the user picks the app
                                    // to share with.
                                    requireContext().startActivity(
                                        Intent.createChooser(
                                            intent, "Send your email in:"
                                        )
                                    )
                                } else {
                                    Toast.makeText(
                                        requireContext(),
                                        "Debe descargar el archivo para poder enviarlo.",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            } catch (e: IllegalArgumentException) {
                                // Reached when the URI cannot be built, for example when the
                                // provider does not cover the file's directory.
                                Toast.makeText(
                                    requireContext(),
                                    "No se pudo compartir el documento.",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        } else {
                            // A false download result shows a warning asking the user to try again
                            // later.
                            MaterialAlertDialogBuilder(
                                requireContext(),
                                R.style.ThemeOverlay_App_MaterialAlertDialog_Advertencia
                            )
                                .setIcon(R.drawable.ic_warning)
                                .setTitle(getString(R.string.advertencia))
                                .setMessage("En este momento, no se ha podido descargar el Certificado de Derecho de Sepultura, por favor intentelo en unos minutos.")
                                .setPositiveButton(getString(R.string.aceptar), null)
                                .show()
                        }
                    }
                })
            }
        }
    }

    /**
     * Clears the binding only when the fragment itself is destroyed, not when its view is; the
     * guard in the download callback relies on this field.
     */
    override fun onDestroy() {
        _binding = null
        super.onDestroy()
    }
}
