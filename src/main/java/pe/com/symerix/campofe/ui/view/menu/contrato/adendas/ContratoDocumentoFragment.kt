/*
 * Shows one contract addendum and lets the user generate, preview and share its PDF. The download
 * button asks the activity-scoped ContratoViewModel for the contract, and the archivoCD observer
 * either previews the returned file in a WebView through the Google Docs viewer or shows a dialog
 * styled by the error type. The share button reads viewModel.rutaContratoDigital and does nothing
 * while it is empty. Otherwise it downloads the file on a TaskRunner, then offers it through an
 * ACTION_SEND chooser with a FileProvider URI. The binding sits in a nullable field so that late
 * async callbacks can tell whether the view still exists.
 */
package pe.com.symerix.campofe.ui.view.menu.contrato.adendas

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs

import com.google.android.material.dialog.MaterialAlertDialogBuilder

import java.io.File

import pe.com.symerix.campofe.R
import pe.com.symerix.campofe.databinding.FragmentContratoDocumentoBinding
import pe.com.symerix.campofe.entidad.Adenda
import pe.com.symerix.campofe.entidad.Archivo
import pe.com.symerix.campofe.entidad.EnumTipoError
import pe.com.symerix.campofe.entidad.Event
import pe.com.symerix.campofe.entidad.Result
import pe.com.symerix.campofe.network.host
import pe.com.symerix.campofe.ui.viewmodel.ContratoViewModel
import pe.com.symerix.campofe.ui.viewmodel.PrincipalViewModel
import pe.com.symerix.campofe.util.Analytic
import pe.com.symerix.campofe.util.DownloadFileTask
import pe.com.symerix.campofe.util.TaskRunner

class ContratoDocumentoFragment : Fragment() {
    private var _binding: FragmentContratoDocumentoBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroy has cleared _binding, so async code
     * checks _binding first.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the activity and built through the factory PrincipalViewModel returns, so
     * archivoCD and rutaContratoDigital are shared with other fragments of the same activity.
     */
    private val viewModel : ContratoViewModel by activityViewModels { PrincipalViewModel(requireContext()) }
    /**
     * The Adenda in these arguments supplies the label text, the download request and the shared
     * file name.
     */
    private val args: ContratoDocumentoFragmentArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentContratoDocumentoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Analytic(requireContext()).screenAnalytics("ContratoDocumentoFragment", "ContratoDocumento")

        binding.lblTexto.text = "Genera Contrato Digital\n" + args.adenda.dsc_cementerio_contrato_adenda

        binding.btnDescargaEstado.setOnClickListener {
            // The observer below hides this progress bar again when any result arrives.
            binding.pbCarga.visibility = View.VISIBLE
            viewModel.descargarContrato(args.adenda)
        }

        // Only a non-null value from getContentIfNotHandled is acted on; otherwise the screen is
        // left unchanged.
        viewModel.archivoCD.observe(viewLifecycleOwner) { event: Event<Result<Pair<Archivo, Adenda>>> ->
            event.getContentIfNotHandled()?.let {
                binding.pbCarga.visibility = View.GONE

                when(it) {
                    is Result.Success -> {
                        val (archivo, adenda) = it.data
                        binding.btnCompartir.visibility = View.VISIBLE
                        // The share button stays hidden until a download succeeds at least once on
                        // this view.
                        showOpcionesDocumento(archivo, adenda, getString(R.string.contrato))
                    }
                    is Result.Error -> {
                        // These defaults equal the INFORMACION case, so a tipomensaje matched by
                        // none of the branches below still gets an info dialog, but with an empty
                        // title.
                        var titulo = ""
                        var estilo = R.style.ThemeOverlay_App_MaterialAlertDialog_Informacion
                        var icono = R.drawable.ic_info

                        when (it.errorBase.tipomensaje) {
                            EnumTipoError.ERROR -> {
                                titulo = resources.getString(R.string.error)
                                estilo = R.style.ThemeOverlay_App_MaterialAlertDialog_Error
                                icono = R.drawable.ic_error
                            }
                            EnumTipoError.ADVERTENCIA -> {
                                titulo = resources.getString(R.string.advertencia)
                                estilo = R.style.ThemeOverlay_App_MaterialAlertDialog_Advertencia
                                icono = R.drawable.ic_warning
                            }
                            EnumTipoError.INFORMACION -> {
                                titulo = resources.getString(R.string.informacion)
                                estilo = R.style.ThemeOverlay_App_MaterialAlertDialog_Informacion
                                icono = R.drawable.ic_info
                            }
                        }

                        // Passing null as the button listener means the button only dismisses the
                        // dialog.
                        MaterialAlertDialogBuilder(requireContext(), estilo)
                            .setIcon(icono)
                            .setTitle(titulo)
                            .setMessage(it.errorBase.mensaje)
                            .setPositiveButton(getString(R.string.aceptar), null)
                            .show()
                    }
                }
            }
        }

        binding.btnCompartir.setOnClickListener {
            val tipoDocumento = getString(R.string.contrato)
            val documento = args.adenda
            // The path comes from the view model, not from the Success data, so sharing depends on
            // whatever the view model stored there.
            val pdfUrl = viewModel.rutaContratoDigital
            // The same name is used for the download and for the local lookup below, so both must
            // resolve to one file; a description of Adenda 01 gives Adenda 01.pdf.
            val name = documento.dsc_cementerio_contrato_adenda + ".pdf"

            if(pdfUrl.isNotEmpty()){
                binding.pbCarga.visibility = View.VISIBLE

                TaskRunner().executeAsync(DownloadFileTask(pdfUrl, name, requireContext()), object : TaskRunner.CallBack<Boolean>{
                    override fun onComplete(result: Boolean) {
                        // The download can finish after the view is gone; returning here avoids
                        // the binding getter and requireContext throwing.
                        if (_binding == null || !isAdded) return
                        binding.pbCarga.visibility = View.GONE
                        if(result){
                            try {
                                val sendIntent = Intent(Intent.ACTION_SEND)

                                // With the name Adenda 01.pdf, the subject is the contract label,
                                // a colon, a space and Adenda 01.pdf.
                                val subject = String.format("%s: %s", tipoDocumento, name)
                                sendIntent.putExtra(Intent.EXTRA_SUBJECT, subject)

                                val body = String.format("Se adjunta el %s", tipoDocumento)
                                sendIntent.putExtra(Intent.EXTRA_TEXT, body)

                                sendIntent.type = "application/pdf"

                                Toast.makeText(requireContext(), "Cargando...", Toast.LENGTH_SHORT).show()

                                // API 28 and below look in the external storage root, later
                                // versions in the app-specific Documents folder; this must match
                                // where DownloadFileTask wrote the file.
                                val path = if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.P){
                                    File(Environment.getExternalStorageDirectory().absolutePath, name)
                                } else {
                                    File(requireContext().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), name)
                                }

                                if(path.exists()) {
                                    // getUriForFile throws IllegalArgumentException when the file
                                    // lies outside the paths configured for this authority, and
                                    // the catch below turns that into a toast.
                                    val pdfUri: Uri = FileProvider.getUriForFile(requireContext(), "com.campofe.push.provider", path)
                                    sendIntent.putExtra(Intent.EXTRA_STREAM, pdfUri)

                                    // The chooser lets the user pick the sending app instead of
                                    // using a default one.
                                    requireContext().startActivity(Intent.createChooser(sendIntent, "Send your email in:"))
                                } else {
                                    Toast.makeText(requireContext(), "Debe descargar el archivo para poder enviarlo.", Toast.LENGTH_SHORT).show()
                                }
                            }catch(ex: IllegalArgumentException){
                                Toast.makeText(requireContext(), "No se pudo compartir el documento.", Toast.LENGTH_SHORT).show()
                            }
                        }else {
                            // A false result from DownloadFileTask ends here with a warning and no
                            // retry.
                            MaterialAlertDialogBuilder(requireContext(), R.style.ThemeOverlay_App_MaterialAlertDialog_Advertencia)
                                .setIcon(R.drawable.ic_warning)
                                .setTitle(getString(R.string.advertencia))
                                .setMessage("En este momento, no se ha podido descargar el contrato, por favor intentelo en unos minutos.")
                                .setPositiveButton(getString(R.string.aceptar), null)
                                .show()
                        }
                    }
                })
            }
        }
    }

    private fun showOpcionesDocumento(archivo: Archivo, adenda: Adenda, titulo: String) {
        // When the full path is empty, no preview is loaded, and the progress bar was already
        // hidden by the observer.
        val pdfUrl = viewModel.getRutaCompleta(archivo)

        println(pdfUrl)
        if (pdfUrl.isNotEmpty()) {
            val mWebViewSettings: WebSettings = binding.wvContenido.settings
            // Built-in zoom lets the user enlarge the rendered pages inside the embedded viewer.
            mWebViewSettings.builtInZoomControls = true
            binding.wvContenido.webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    // Reload while the viewer page comes back without a title
                    if (view != null && view.title.equals("")) {
                        view.reload()
                    } else {
                        // The progress bar is hidden only once a titled page has loaded.
                        binding.pbCarga.visibility = View.GONE
                    }
                }
            }
            // The PDF is shown through the Google Docs viewer because WebView does not render PDF
            // files itself.
            binding.wvContenido.loadUrl("https://docs.google.com/gview?embedded=true&url=${host(pdfUrl)}")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the binding here makes the download callback's guard return early if it fires
        // afterwards.
        _binding = null
    }
}
