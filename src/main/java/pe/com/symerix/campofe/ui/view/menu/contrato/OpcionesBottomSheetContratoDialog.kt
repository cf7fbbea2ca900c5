/*
 * Shows a bottom sheet of actions for one contract, which arrives as a navigation argument. From
 * it the user can open beneficiary administration, open the charge-to-account screen, or request
 * the burial-right certificate through the shared ContratoViewModel. The certificate request is
 * answered through the archivoDS LiveData: a success reveals the view and share buttons, and an
 * error becomes an alert styled by its type. Viewing and sharing both read
 * viewModel.rutaCertificado and do nothing while it is empty. Sharing downloads the file on a
 * TaskRunner, then looks for it on disk and passes a FileProvider URI to an ACTION_SEND chooser.
 */
package pe.com.symerix.campofe.ui.view.menu.contrato

import android.content.Intent
import android.os.Build
import android.os.Bundle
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
import pe.com.symerix.campofe.databinding.SheetOpcionesContratoBinding
import pe.com.symerix.campofe.entidad.EnumTipoError
import pe.com.symerix.campofe.entidad.Result
import pe.com.symerix.campofe.ui.viewmodel.ContratoViewModel
import pe.com.symerix.campofe.ui.viewmodel.PrincipalViewModel
import pe.com.symerix.campofe.util.DownloadFileTask
import pe.com.symerix.campofe.util.TaskRunner

class OpcionesBottomSheetContratoDialog : BottomSheetDialogFragment() {


    /**
     * Set in onCreateView and cleared in onDestroy. The binding getter below uses !! and throws
     * while this is null, so the async download callback checks this field directly instead of
     * going through binding.
     */
    private var _binding: SheetOpcionesContratoBinding? = null
    private val binding get() = _binding!!
    /**
     * activityViewModels scopes the ViewModel to the host activity, so archivoDS and
     * rutaCertificado outlive this sheet and are shared with other fragments of that activity. The
     * lambda supplies the factory used to build it.
     */
    private val viewModel: ContratoViewModel by activityViewModels { PrincipalViewModel(requireContext()) }
    private val args : OpcionesBottomSheetContratoDialogArgs by navArgs()


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        _binding = SheetOpcionesContratoBinding.inflate(inflater, container, false)

        // An automatic peek height together with STATE_EXPANDED makes the sheet open at full
        // height rather than partly collapsed.
        val behavior = BottomSheetBehavior.from(binding.standardBottomSheet)
        behavior.peekHeight = BottomSheetBehavior.PEEK_HEIGHT_AUTO
        behavior.state = BottomSheetBehavior.STATE_EXPANDED

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.lblContrato.text = args.contrato.dsc_cementerio_contrato

        binding.btnAdminBeneficiarios.setOnClickListener {
            val navAction = OpcionesBottomSheetContratoDialogDirections.actionOpcionesBottomSheetToAdministrarBeneficiariosFragment(args.contrato)
            findNavController().navigate(navAction)
        }
        // cargocuenta may be null, so both the null case and the annulled state "ANU" lead to
        // showing the button.
        val cargo = args.contrato.cargocuenta

        // The charge-to-account option is offered only when there is none or the existing one was annulled
        if(cargo == null){
            binding.btnCargoCuenta.visibility = View.VISIBLE
        }else{
            if(cargo.cod_estado == "ANU"){
                binding.btnCargoCuenta.visibility = View.VISIBLE
            }else{
                binding.btnCargoCuenta.visibility = View.GONE
            }
        }

        binding.btnCargoCuenta.setOnClickListener {
            val navAction = OpcionesBottomSheetContratoDialogDirections.actionOpcionesBottomSheetToCargoCuentaFragment(args.contrato)
            findNavController().navigate(navAction)
        }

        // The progress bar shown here is hidden again by the archivoDS observer when the next
        // value arrives, whether that value is a success or an error.
        binding.btnCertDerechoSepultura.setOnClickListener {
            binding.pbCargaCds.visibility = View.VISIBLE
            viewModel.certificadoSepultura(args.contrato)
        }

        // The observer is tied to viewLifecycleOwner, so it detaches when the sheet's view is
        // destroyed. The progress bar is hidden before the content is read, so it goes away even
        // when getContentIfNotHandled yields null and nothing else happens.
        viewModel.archivoDS.observe(viewLifecycleOwner, {
            binding.pbCargaCds.visibility = View.GONE
            val resultado = it.getContentIfNotHandled()

            resultado?.let {
                when(it){
                    is Result.Success -> {
                        // A success only reveals the actions container. The certificate path
                        // itself is not read from the result; the view and share buttons read it
                        // later from viewModel.rutaCertificado.
                        binding.vCertificadoAcciones.visibility = View.VISIBLE
                    }
                    is Result.Error -> {
                        val titulo: String
                        val estilo: Int
                        val icono: Int
                        // This when is exhaustive over EnumTipoError, which guarantees titulo,
                        // estilo and icono are assigned. A new enum value needs its own branch here
                        // or this stops compiling.
                        when(it.errorBase.tipomensaje){
                            EnumTipoError.ADVERTENCIA -> {
                                titulo = resources.getString(R.string.advertencia)
                                estilo = R.style.ThemeOverlay_App_MaterialAlertDialog_Advertencia
                                icono = R.drawable.ic_warning
                            }
                            EnumTipoError.ERROR -> {
                                titulo = resources.getString(R.string.error)
                                estilo = R.style.ThemeOverlay_App_MaterialAlertDialog_Error
                                icono = R.drawable.ic_error
                            }
                            EnumTipoError.INFORMACION -> {
                                titulo = resources.getString(R.string.informacion)
                                estilo = R.style.ThemeOverlay_App_MaterialAlertDialog_Informacion
                                icono = R.drawable.ic_info
                            }
                        }
                        // Passing null as the positive-button listener means Accept simply
                        // dismisses the alert.
                        MaterialAlertDialogBuilder(requireContext(), estilo)
                            .setIcon(icono)
                            .setTitle(titulo)
                            .setMessage(it.errorBase.mensaje)
                            .setPositiveButton(getString(R.string.aceptar), null)
                            .show()
                    }
                }
            }
        })
        // An empty path means no certificate is available yet, so the tap is ignored. Otherwise
        // the PDF screen receives a fixed title and the path.
        binding.btnVerSc.setOnClickListener {
            val rutaCert = viewModel.rutaCertificado
            if(rutaCert.isNotEmpty()){
                println(rutaCert)
                val navAction = OpcionesBottomSheetContratoDialogDirections.actionOpcionesBottomSheetToPdfFragment("Certificado de Derecho de Sepultura",rutaCert)
                findNavController().navigate(navAction)
            }
        }
        binding.btnCompartirSc.setOnClickListener {
            val rutaCert = viewModel.rutaCertificado
            // The same name is passed to DownloadFileTask and later used to find the file on disk,
            // so the two lookups must agree. For example, a description of "A-12" gives
            // "A-12.pdf".
            val nombreArchivo = "${args.contrato.dsc_cementerio_contrato}.pdf"

            if(rutaCert.isNotEmpty()){

                binding.pbCargaCds.visibility = View.VISIBLE

                // A new runner is created on every tap, and the progress bar stays visible until
                // onComplete hides it.
                val taskRunner = TaskRunner()
                taskRunner.executeAsync(
                    DownloadFileTask(rutaCert,nombreArchivo,requireContext()),object : TaskRunner.CallBack<Boolean>{
                        override fun onComplete(result: Boolean) {
                            // The callback can arrive after the sheet has been dismissed.
                            // Returning early avoids dereferencing the cleared binding and calling
                            // requireContext on a detached fragment.
                            if (_binding == null || !isAdded) return
                            binding.pbCargaCds.visibility = View.GONE
                            if(result){
                                try {
                                    val email = Intent(Intent.ACTION_SEND)

                                    val asunto = String.format(
                                        "%s: %s",
                                        getString(R.string.certificado_sepultura),
                                        nombreArchivo
                                    )
                                    email.putExtra(Intent.EXTRA_SUBJECT, asunto)

                                    val cuerpo = String.format(
                                        "Se adjunta la %s",
                                        getString(R.string.certificado_sepultura)
                                    )
                                    email.putExtra(Intent.EXTRA_TEXT, cuerpo)
                                    email.type = "image/jpeg"

                                    Toast.makeText(requireContext(), "Cargando...", Toast.LENGTH_SHORT)
                                        .show()

                                    var file: File? = null

                                    // Up to API 28 the download lives in shared storage, later in the app's documents dir
                                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                                        file = File(
                                            Environment.getExternalStorageDirectory().absolutePath,
                                            nombreArchivo
                                        )
                                    } else {
                                        file = File(requireContext().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), nombreArchivo)
                                    }

                                    // A download can report success while no file is present at
                                    // the expected path. In that case the user is asked to
                                    // download the file instead of being shown an empty share.
                                    if (file.exists()) {
                                        // The authority string must match a provider declared in
                                        // the app manifest. getUriForFile throws
                                        // IllegalArgumentException when the file lies outside that
                                        // provider's configured paths, and the catch below turns
                                        // that into a toast.
                                        val uri = FileProvider.getUriForFile(requireContext(), "com.campofe.push.provider", file)
                                        email.putExtra(Intent.EXTRA_STREAM, uri)
                                        requireContext().startActivity(Intent.createChooser(email, "Send your email in:"))
                                    }else{
                                        Toast.makeText(
                                            requireContext(),
                                            "Debe descargar el archivo para poder enviarlo.",
                                            Toast.LENGTH_SHORT
                                        ).show()
                                    }
                                }catch (e: IllegalArgumentException){
                                    Toast.makeText(
                                        requireContext(),
                                        "No se pudo compartir el documento.",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            }else{
                                // A false result from DownloadFileTask means the download failed,
                                // so nothing is shared and the user is warned to try again later.
                                MaterialAlertDialogBuilder(requireContext(), R.style.ThemeOverlay_App_MaterialAlertDialog_Advertencia)
                                    .setIcon(R.drawable.ic_warning)
                                    .setTitle(getString(R.string.advertencia))
                                    .setMessage("En este momento, no se ha podido descargar el Certificado de Derecho de Sepultura, por favor intentelo en unos minutos.")
                                    .setPositiveButton(getString(R.string.aceptar), null)
                                    .show()
                            }
                        }

                    }
                )

            }
        }
    }

    /**
     * Dropping the binding releases the view hierarchy. A download callback that arrives
     * afterwards sees the null field at its guard and returns without touching the views.
     */
    override fun onDestroy() {
        _binding = null
        super.onDestroy()
    }

}
