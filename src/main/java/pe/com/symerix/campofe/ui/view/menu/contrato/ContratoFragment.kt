/*
 * Shows one contract in two tabs, one for the contract and one for its addenda, and turns requests
 * from those pages into navigation or into a burial-certificate download. The child pages post
 * fragment results under "requestAdenda" or "requestContrato". This fragment either navigates to a
 * detail screen with the received object or asks the shared view model for the certificate. The
 * view model answers through archivoDS. On success a dialog lets the user open the PDF in a viewer
 * screen or download and share it; on error a dialog is themed by the error type. The binding
 * exists only from onCreateView until onDestroy.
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
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.tabs.TabLayoutMediator

import java.io.File

import pe.com.symerix.campofe.R
import pe.com.symerix.campofe.databinding.FragmentContratoBinding
import pe.com.symerix.campofe.databinding.LayoutVerCompartirBinding
import pe.com.symerix.campofe.entidad.Adenda
import pe.com.symerix.campofe.entidad.Archivo
import pe.com.symerix.campofe.entidad.Contrato
import pe.com.symerix.campofe.entidad.EnumTipoError
import pe.com.symerix.campofe.entidad.Result
import pe.com.symerix.campofe.ui.adapter.ContratoPageAdapter
import pe.com.symerix.campofe.ui.viewmodel.ContratoViewModel
import pe.com.symerix.campofe.ui.viewmodel.PrincipalViewModel
import pe.com.symerix.campofe.util.DownloadFileTask
import pe.com.symerix.campofe.util.TaskRunner
import pe.com.symerix.campofe.util.html

class ContratoFragment : Fragment() {

    /**
     * Holds the binding from onCreateView until onDestroy. The getter below throws a
     * NullPointerException if it is read outside that window, for example from a late callback.
     */
    private var _binding: FragmentContratoBinding? = null
    private val binding get() = _binding!!

    // ViewModel compartido con la actividad
    private val viewModel: ContratoViewModel by activityViewModels {
        // The factory lambda runs only when the activity-scoped model is first created. Every
        // fragment of the same activity then gets that one instance, so its archivoDS is shared
        // with them.
        PrincipalViewModel(requireContext())
    }

    /**
     * The arguments bundle is read lazily. Its contrato is passed to the page adapter.
     */
    private val args: ContratoFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToParent false because the fragment manager attaches the returned
        // root itself.
        _binding = FragmentContratoBinding.inflate(layoutInflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The pages are created with this fragment as host, so they are its child fragments. That
        // is why their results are listened for on childFragmentManager below.
        binding.vpContenedor.adapter = ContratoPageAdapter(this@ContratoFragment, args.contrato)

        // Only positions 0 and 1 get titles. A tab for any further page would keep an empty label.
        TabLayoutMediator(binding.tblOpciones, binding.vpContenedor) { tab, position ->
            when(position){
                0 -> tab.text = "Contrato"
                1 -> tab.text = "Adendas"
            }
        }.attach()

        // Se captura el objeto enviado como argumento.
        childFragmentManager.setFragmentResultListener("requestAdenda", viewLifecycleOwner) { _ , bundle ->
            val adenda = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // On API 33 and above the typed getSerializable overload is used. Below that, the
                // untyped lookup is cast, which throws if the key is absent or holds another type.
                bundle.getSerializable("adenda", Adenda::class.java)
            } else {
                bundle["adenda"] as Adenda
            }

            // Se envia el objeto a través del navigation component hacia el fragmento DetalleAdendaFragment.
            val action = ContratoFragmentDirections
                .actionContratoFragmentToDetalleAdendaFragment(adenda = adenda!!)
            // The listener is tied to viewLifecycleOwner. A result posted while this view is not
            // started is kept and delivered once it starts again.
            findNavController().navigate(action)
        }

        // Se captura el texto enviado desde el fragmento contrato.
        childFragmentManager.setFragmentResultListener("requestContrato", viewLifecycleOwner) { _, bundle ->
            // Se captura el objeto enviado como argumento.
            val contrato = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getSerializable("contrato", Contrato::class.java)
            } else {
                bundle["contrato"] as Contrato
            }

            // Only these three options do anything. A missing or unknown "opcion" is ignored
            // without feedback.
            when(bundle.getString("opcion")) {
                // Se envia el objeto a través del navigation component hacia el fragmento CargoCuentaFragment.
                "CargoCuenta" -> {
                    val action = ContratoFragmentDirections
                        .actionContratoFragmentToCargoCuentaFragment(contrato = contrato!!)
                    findNavController().navigate(action)
                }
                "AdminBeneficiarios" -> {
                    val action = ContratoFragmentDirections
                        .actionContratoFragmentToAdministrarBeneficiariosFragment(contrato = contrato!!)
                    findNavController().navigate(action)
                }
                "CertificadoSepultura" -> {
                    // This option does not navigate. The outcome comes back through archivoDS,
                    // observed below.
                    viewModel.certificadoSepultura(contrato!!)
                }
            }
        }

        // Only content not yet marked as handled is acted on, so one emission leads to at most one
        // dialog or screen here.
        viewModel.archivoDS.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { result ->
                when (result) {
                    is Result.Success -> {
                        // The success payload is a pair: first the file descriptor, second the
                        // contract it belongs to.
                        showCertificadoSepultura(result.data.first, result.data.second)
                    }
                    is Result.Error -> {
                        // The when is used as an expression, so it must cover every tipomensaje
                        // value. Each value maps to an icon, a title and a dialog overlay style.
                        val (icon, title, style) = when (result.errorBase.tipomensaje) {
                            EnumTipoError.ERROR -> {
                                Triple(R.drawable.ic_error, getString(R.string.error),
                                    R.style.ThemeOverlay_App_MaterialAlertDialog_Error)
                            }
                            EnumTipoError.ADVERTENCIA -> {
                                Triple(R.drawable.ic_warning, getString(R.string.advertencia),
                                    R.style.ThemeOverlay_App_MaterialAlertDialog_Advertencia)
                            }
                            EnumTipoError.INFORMACION -> {
                                Triple(R.drawable.ic_info, getString(R.string.informacion),
                                    R.style.ThemeOverlay_App_MaterialAlertDialog_Informacion)
                            }
                        }

                        // A null listener on the positive button means the button only dismisses
                        // the dialog.
                        MaterialAlertDialogBuilder(requireContext(), style)
                            .setIcon(icon)
                            .setTitle(title)
                            .setMessage(result.errorBase.mensaje)
                            .setPositiveButton(getString(R.string.aceptar), null)
                            .show()
                    }
                }
            }
        }
    }

    /**
     * Método que muestra un diálogo para ver o compartir el Certificado de Sepultura.
     */
    private fun showCertificadoSepultura(archivo: Archivo, contrato: Contrato) {
        // Inflated without a parent because the dialog takes ownership of this view through
        // setView.
        val bindingView = LayoutVerCompartirBinding.inflate(
            LayoutInflater.from(requireContext()), null, false)

        // The placeholder in the string resource is filled with the cemetery description. The HTML
        // markup in the result becomes styled text through html().
        val html = resources.getString(
            R.string.certificado_sepultura_mensaje,
            contrato.dsc_cementerio_contrato)

        // Se aplica formato HTML para poder poner los datos en negrita.
        bindingView.lblMensaje.text = html.html()

        // Se construye y muestra el menú para mostrar el documento.
        val dialog = MaterialAlertDialogBuilder(
            requireContext(), R.style.ThemeOverlay_App_MaterialAlertDialog_Informacion)
            .setIcon(R.drawable.ic_documento)
            .setTitle(getString(R.string.certificado_sepultura))
            .setView(bindingView.root)
            .setNeutralButton(getString(R.string.cerrar), null)
            .setCancelable(false)
            .create()

        // The dialog cannot be closed by tapping outside or pressing back, so it is left through
        // Cerrar, Ver, or once the share flow leaves the screen.
        dialog.show()

        bindingView.btnVer.setOnClickListener {
            // The dialog is closed before navigating. When the path is empty nothing else happens,
            // so the dialog simply disappears.
            dialog.dismiss()
            val ruta = viewModel.getRutaCompleta(archivo)
            if (ruta.isNotEmpty()) {
                // Se envia el objeto a través del navigation component hacia el fragmento PdfFragment.
                val titulo = getString(R.string.certificado_sepultura)
                val action = ContratoFragmentDirections
                    .actionContratoFragmentToPdfFragment(titulo, ruta)
                findNavController().navigate(action)
            }
        }

        bindingView.btnCompartir.setOnClickListener {
            // Unlike Ver, sharing keeps the dialog open. With a cemetery description of "Norte",
            // for example, the file name is "Norte.pdf".
            val ruta = viewModel.getRutaCompleta(archivo)
            val nombre= contrato.dsc_cementerio_contrato + ".pdf"
            if (ruta.isNotEmpty()) {
                // A new runner and download task are created on every tap, so repeated taps start
                // repeated downloads.
                val taskRunner = TaskRunner()
                taskRunner.executeAsync(
                    DownloadFileTask(ruta, nombre, requireContext()),
                    object: TaskRunner.CallBack<Boolean> {
                        override fun onComplete(result: Boolean) {
                            // The download can finish after the fragment is detached. Returning
                            // here keeps requireContext from throwing.
                            if (!isAdded) return
                            if (result) {
                                try {
                                    val intent = Intent (Intent.ACTION_SEND)
                                    // With the name above, the subject reads "<certificate title>:
                                    // Norte.pdf".
                                    val subject = "%s: %s".format(
                                        getString(R.string.certificado_sepultura),
                                        nombre)
                                    intent.putExtra(Intent.EXTRA_SUBJECT, subject)

                                    val textMail = "Se adjunta la %s".format(
                                        getString(R.string.certificado_sepultura))
                                    intent.putExtra(Intent.EXTRA_TEXT, textMail)
                                    intent.type = "application/pdf"
                                    Toast.makeText(requireContext(),
                                        "Cargando...", Toast.LENGTH_SHORT).show()

                                    // The file is looked up by name in a location chosen by SDK
                                    // level: public external storage up to Android 9, and the
                                    // app's own Documents directory from Android 10.
                                    var file: File
                                    // Hasta Android 9 el archivo se ubica en el almacenamiento externo público.
                                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                                        file = File(Environment.getExternalStorageDirectory()
                                            .absolutePath, nombre)
                                    } else {
                                        file = File(
                                            requireContext().getExternalFilesDir(
                                                Environment.DIRECTORY_DOCUMENTS), nombre
                                        )
                                    }

                                    if (file.exists()) {
                                        // getUriForFile throws IllegalArgumentException when the
                                        // file lies outside the paths configured for this provider
                                        // authority. That exception is caught below.
                                        intent.putExtra(
                                            Intent.EXTRA_STREAM, FileProvider.getUriForFile(
                                                requireContext(),"com.campofe.push.provider", file)
                                        )
                                        // The chooser lists every app that accepts a PDF sent with
                                        // ACTION_SEND.
                                        requireContext().startActivity(Intent.createChooser(intent,
                                            "Send your email in:"))
                                    } else {
                                        Toast.makeText(
                                            requireContext(),
                                            "Debe descargar el archivo para poder enviarlo.",
                                            Toast.LENGTH_SHORT
                                        ).show()
                                    }
                                }
                                catch (e: IllegalArgumentException) {
                                    // Reached when the content URI could not be built, so no
                                    // chooser is shown.
                                    Toast.makeText(
                                        requireContext(),
                                        "No se pudo compartir el documento.",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }

                            } else {
                                // A false result from the download task means the file could not
                                // be obtained, so the user is asked to retry later.
                                MaterialAlertDialogBuilder(
                                    requireContext(), R.style.ThemeOverlay_App_MaterialAlertDialog_Advertencia)
                                    .setIcon(R.drawable.ic_warning)
                                    .setTitle(getString(R.string.advertencia))
                                    .setMessage("En este momento, no se ha podido descargar el " +
                                            "Certificado de Derecho de Sepultura, por favor intentelo " +
                                            "en unos minutos.")
                                    .setPositiveButton(getString(R.string.aceptar), null)
                                    .show()
                            }
                        }
                    })
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the reference here means any binding access after onDestroy throws rather than
        // touching a stale view.
        _binding = null
    }


}
