/*
 * Shows one adenda's account statement and lets the user share it. Tapping the download button
 * asks the activity-scoped ContratoViewModel for the file. The archivoEC observer then either
 * opens the file in an embedded WebView viewer or shows an alert styled by the error type. After a
 * successful load, the share button fetches the file from viewModel.rutaEstadoCuenta on a
 * background TaskRunner and hands it to an ACTION_SEND chooser through a FileProvider URI. The
 * binding lives from onCreateView until onDestroy, and the async callback checks it before
 * touching any view.
 */
package pe.com.symerix.campofe.ui.view.menu.contrato.adendas

import android.content.Intent
import android.os.Build
import android.os.Environment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import pe.com.symerix.campofe.databinding.FragmentEstadoCuentaBinding
import pe.com.symerix.campofe.entidad.Adenda
import pe.com.symerix.campofe.entidad.Archivo
import pe.com.symerix.campofe.entidad.EnumTipoError
import pe.com.symerix.campofe.entidad.Result
import pe.com.symerix.campofe.network.host
import pe.com.symerix.campofe.ui.viewmodel.ContratoViewModel
import pe.com.symerix.campofe.ui.viewmodel.PrincipalViewModel
import pe.com.symerix.campofe.util.Analytic
import pe.com.symerix.campofe.util.DownloadFileTask
import pe.com.symerix.campofe.util.TaskRunner

class EstadoCuentaFragment : Fragment() {

    private var _binding: FragmentEstadoCuentaBinding? = null
    /**
     * Non-null view of the binding; it throws if read before onCreateView or after onDestroy has
     * cleared _binding.
     */
    private val binding get() = _binding!!
    /**
     * Scoped to the hosting activity, so every fragment of that activity shares this instance; the
     * factory passed is a PrincipalViewModel built from the current context.
     */
    private val viewModel: ContratoViewModel by activityViewModels {
        PrincipalViewModel(requireContext())
    }
    /**
     * The adenda from the navigation arguments drives the label, the download request and the
     * shared file name.
     */
    private val args: EstadoCuentaFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentEstadoCuentaBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(requireContext()) {
            Analytic(this).screenAnalytics("EstadoCuentaFragment", "EstadoCuenta")
        }
        // Two-line label: a fixed heading, then the adenda description.
        binding.lblTexto.text =
            "Estado de Cuenta de la Adenda\n${args.adenda.dsc_cementerio_contrato_adenda}"
        binding.btnDescargaEstado.setOnClickListener {
            // The progress bar shown here is hidden again by the archivoEC observer once a result
            // arrives, whether success or error.
            binding.pbCarga.visibility = View.VISIBLE
            viewModel.descargarEstadoCuenta(args.adenda)
        }
        // getContentIfNotHandled yields null for an event already consumed, so a recreated view
        // observing the same LiveData does not reopen the viewer or show the dialog twice.
        viewModel.archivoEC.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                binding.pbCarga.visibility = View.GONE
                when (it) {
                    is Result.Success -> {
                        // On success the data is a pair of the file and its adenda.
                        val (archivo, adenda) = it.data
                        // Sharing becomes available only after a statement has loaded successfully
                        // in this view.
                        binding.btnCompartir.visibility = View.VISIBLE
                        val titulo = getString(R.string.estado_cuenta)
                        showOpcionesDocumento(archivo, adenda, titulo)
                    }
                    is Result.Error -> {
                        val titulo: String
                        val icono: Int
                        val estilo: Int
                        // Each branch assigns all three vals, so a new EnumTipoError constant
                        // needs its own branch here for the code to compile.
                        when (it.errorBase.tipomensaje) {
                            EnumTipoError.ERROR -> {
                                titulo = resources.getString(R.string.error)
                                icono = R.drawable.ic_error
                                estilo = R.style.ThemeOverlay_App_MaterialAlertDialog_Error
                            }
                            EnumTipoError.ADVERTENCIA -> {
                                titulo = resources.getString(R.string.advertencia)
                                icono = R.drawable.ic_warning
                                estilo = R.style.ThemeOverlay_App_MaterialAlertDialog_Advertencia
                            }
                            EnumTipoError.INFORMACION -> {
                                titulo = resources.getString(R.string.informacion)
                                icono = R.drawable.ic_info
                                estilo = R.style.ThemeOverlay_App_MaterialAlertDialog_Informacion
                            }
                        }
                        // A null listener on the positive button means it only dismisses the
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
            with(requireContext()) {
                Analytic(this).addAnalytics("EstadoCuenta", "Compartir")
            }
            val titulo = getString(R.string.estado_cuenta)
            val adenda = args.adenda
            // If the path is empty, the click does nothing at all, with no progress bar and no
            // message.
            val ruta = viewModel.rutaEstadoCuenta
            val nombre = "${adenda.dsc_cementerio_contrato_adenda}.pdf"
            if (ruta.isNotEmpty()) {
                binding.pbCarga.visibility = View.VISIBLE
                val taskRunner = TaskRunner()
                // The task gets the remote path, the target file name and the context; its Boolean
                // result decides between sharing and the warning dialog.
                val callable = DownloadFileTask(ruta, nombre, requireContext())
                taskRunner.executeAsync(callable, object : TaskRunner.CallBack<Boolean> {
                    override fun onComplete(result: Boolean) {
                        // The callback can arrive after the user has left the screen; returning
                        // early avoids requireContext and binding throwing on a detached fragment.
                        if (!isAdded || _binding == null) return
                        binding.pbCarga.visibility = View.GONE
                        if (result) {
                            try {
                                val sendIntent = Intent(Intent.ACTION_SEND)
                                sendIntent.putExtra(
                                    Intent.EXTRA_SUBJECT,
                                    String.format("%s: %s", titulo, nombre)
                                )
                                sendIntent.putExtra(
                                    Intent.EXTRA_TEXT,
                                    String.format("Se adjunta el %s", titulo)
                                )
                                sendIntent.type = "application/pdf"
                                Toast.makeText(requireContext(), "Cargando...", Toast.LENGTH_SHORT)
                                    .show()
                                val file: File
                                // On API 28 and below the file is looked up in the external
                                // storage root, and from API 29 in the app's own Documents folder.
                                // This must match where the file was saved, otherwise exists()
                                // fails and the "must download" toast appears.
                                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                                    file = File(
                                        Environment.getExternalStorageDirectory().absolutePath,
                                        nombre
                                    )
                                } else {
                                    file = File(
                                        requireContext().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS),
                                        nombre
                                    )
                                }
                                if (file.exists()) {
                                    // getUriForFile needs this authority to match a declared
                                    // provider and the file to lie under its configured paths; if
                                    // either does not hold, it throws IllegalArgumentException,
                                    // which the catch below turns into a toast.
                                    sendIntent.putExtra(
                                        Intent.EXTRA_STREAM,
                                        FileProvider.getUriForFile(
                                            requireContext(),
                                            "com.campofe.push.provider",
                                            file
                                        )
                                    )
                                    // A chooser lets the user pick the target app rather than
                                    // using a default handler.
                                    requireContext().startActivity(
                                        Intent.createChooser(
                                            sendIntent, "Send your email in:"
                                        )
                                    )
                                } else {
                                    Toast.makeText(
                                        requireContext(),
                                        "Debe descargar el archivo para poder enviarlo.",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }

                            } catch (ie: IllegalArgumentException) {
                                Toast.makeText(
                                    requireContext(),
                                    "No se pudo compartir el documento.",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        } else {
                            // A false result from the download task leads to a retry-later warning
                            // instead of a share attempt.
                            MaterialAlertDialogBuilder(
                                requireContext(),
                                R.style.ThemeOverlay_App_MaterialAlertDialog_Advertencia
                            )
                                .setIcon(R.drawable.ic_warning)
                                .setTitle(getString(R.string.advertencia))
                                .setMessage("En este momento, no se ha podido descargar el estado de cuenta, por favor intentelo en unos minutos.")
                                .setPositiveButton(getString(R.string.aceptar), null)
                                .show()
                        }
                    }
                })
            }
        }
    }

    private fun showOpcionesDocumento(archivo: Archivo, adenda: Adenda, titulo: String) {
        // getRutaCompleta builds the address the viewer will load for this Archivo.
        val url = viewModel.getRutaCompleta(archivo)
        // Writes the address to standard output.
        println(url)
        // With an empty address nothing is loaded, and the progress bar stays hidden because the
        // observer already hid it.
        if (url.isNotEmpty()) {
            val webSettings = binding.wvContenido.settings
            // Enables pinch and button zoom for the rendered document.
            webSettings.builtInZoomControls = true
            binding.wvContenido.webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    // Reload until the embedded viewer page reports a title
                    if (view?.title == "") {
                        view.reload()
                    } else {
                        // Hidden only once the viewer page has a non-empty title.
                        binding.pbCarga.visibility = View.GONE
                    }
                }
            }
            // The WebView loads Google Docs' embedded viewer, which renders the document found at
            // the address built by host(url), rather than loading the PDF directly.
            val googleDocsUrl = "https://docs.google.com/gview?embedded=true&url=${host(url)}"
            binding.wvContenido.loadUrl(googleDocsUrl)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing here rather than in onDestroyView keeps _binding set until the fragment itself
        // is destroyed; the share callback's isAdded check covers the gap.
        _binding = null
    }
}
