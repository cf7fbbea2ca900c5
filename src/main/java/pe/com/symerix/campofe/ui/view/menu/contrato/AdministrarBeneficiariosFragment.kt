/*
 * Lists the beneficiaries of the contract received as a navigation argument and lets the user add
 * or edit them, locate their grave, download or share a burial certificate, and submit pending
 * changes together with an advertising-consent flag. The fragment asks an activity-scoped view
 * model to do the work, then reacts in four LiveData observers: the list, the update result, the
 * location, and the certificate file. Each observer unwraps its event once and shows a
 * MaterialAlertDialog whose icon, theme and title follow the result or error type. Adapter
 * callbacks show the progress bar before calling the view model, and the matching observer hides
 * it again. Sharing downloads the PDF in the background, then attaches it through a FileProvider.
 */
package pe.com.symerix.campofe.ui.view.menu.contrato

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.io.File
import pe.com.symerix.campofe.R
import pe.com.symerix.campofe.databinding.FragmentAdministrarBeneficiariosBinding
import pe.com.symerix.campofe.databinding.LayoutVerCompartirBinding
import pe.com.symerix.campofe.entidad.Archivo
import pe.com.symerix.campofe.entidad.Beneficiario
import pe.com.symerix.campofe.entidad.BeneficiarioAdmin
import pe.com.symerix.campofe.entidad.BeneficiarioRegistro
import pe.com.symerix.campofe.entidad.EnumTipoError
import pe.com.symerix.campofe.entidad.Result
import pe.com.symerix.campofe.network.host
import pe.com.symerix.campofe.ui.adapter.AdministrarBeneficiarioAdapter
import pe.com.symerix.campofe.ui.view.menu.MenuPrincipalActivity
import pe.com.symerix.campofe.ui.viewmodel.AdministrarBeneficiarioViewModel
import pe.com.symerix.campofe.ui.viewmodel.PrincipalViewModel
import pe.com.symerix.campofe.util.Analytic
import pe.com.symerix.campofe.util.DownloadFileTask
import pe.com.symerix.campofe.util.TaskRunner
import pe.com.symerix.campofe.util.capitalizeFirstWords
import pe.com.symerix.campofe.util.formatDatetoDate
import pe.com.symerix.campofe.util.html
import pe.com.symerix.campofe.util.isddMMyyyyValid

/**
 * Screen for managing a contract's beneficiaries; it depends on the contract argument and on list
 * state kept in the shared view model.
 */
class AdministrarBeneficiariosFragment : Fragment() {

    /**
     * Backing field for view binding; it is null before onCreateView and after onDestroy.
     */
    private var _binding: FragmentAdministrarBeneficiariosBinding? = null

    /**
     * Non-null accessor for the binding; it throws if used while _binding is null, which is why
     * the async callback checks _binding first.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the activity, so fragments that ask for the same view model type through
     * activityViewModels share this instance and its state, such as lstBeneficiarios and
     * muestraBtnActualizar. The lambda supplies the factory used to build it.
     */
    private val viewModel by activityViewModels<AdministrarBeneficiarioViewModel> {
        PrincipalViewModel(requireContext())
    }

    /**
     * Safe-args holder; contrato supplies cod_cementerio and cod_contrato for every request and
     * navigation made here.
     */
    private val args: AdministrarBeneficiariosFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        println("onCreateView :::: AdministrarBeneficiariosFragment")
        // Inflated without attaching, because the fragment manager adds the returned root to the
        // container.
        _binding = FragmentAdministrarBeneficiariosBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Records a screen-view event once per view creation.
        Analytic(requireContext()).screenAnalytics(
            "AdministrarBeneficiariosFragment",
            "AdminBeneficiario"
        )
        println("onViewCreated :::: AdministrarBeneficiariosFragment")
        // Starts the load for this contract; the result arrives through listaBeneficiarios below.
        viewModel.obtenerBeneficiariosContratos(args.contrato)
        // The progress bar is hidden on every emission, but the result is handled only when the
        // event content has not been consumed yet.
        viewModel.listaBeneficiarios.observe(viewLifecycleOwner) {
            binding.pbCarga.visibility = View.GONE
            it.getContentIfNotHandled()?.let { response ->
                when (response) {
                    is Result.Success -> {
                        println("TAMAÑO DE LISTA:::")
                        println(response.data.size)
                        // A new adapter is set on each successful load; its callback passes back
                        // the tapped beneficiary and an option code.
                        binding.rvBeneficiarios.adapter = AdministrarBeneficiarioAdapter(
                            response.data
                        ) { beneficiario, opcion ->
                            when (opcion) {
                                // Option 1 opens the add/modify screen in edit mode, passing the
                                // beneficiary and the same contract.
                                1 -> {
                                    val action =
                                        AdministrarBeneficiariosFragmentDirections
                                            .actionAdministrarBeneficiariosFragmentToModAddBeneficiarioFragment(
                                                beneficiario = beneficiario,
                                                titulo = "Modificar Beneficiario",
                                                contrato = args.contrato
                                            )
                                    findNavController().navigate(action)
                                }

                                // Option 2 shows the progress bar and requests the grave location;
                                // the ubicacion observer hides it and decides between a dialog and
                                // the map.
                                2 -> {
                                    binding.pbCarga.visibility = View.VISIBLE
                                    viewModel.obtenerUbicacion(beneficiario)
                                }

                                // Option 3 requests the burial certificate file; the archivoCI
                                // observer hides the progress bar and opens the view/share dialog.
                                // An analytics event is logged for the download.
                                3 -> {
                                    binding.pbCarga.visibility = View.VISIBLE
                                    viewModel.constanciaInhumacion(beneficiario, args.contrato)
                                    Analytic(requireContext()).addAnalytics(
                                        "ConstanciaInhumacion",
                                        "Descargar"
                                    )
                                }
                            }
                        }
                    }

                    is Result.Error -> {
                        // Defaults match the INFORMACION case; the when below overwrites icon and
                        // theme so all three error types get a matching look.
                        var icono = R.drawable.ic_info
                        var temaMensaje = R.style.ThemeOverlay_App_MaterialAlertDialog_Informacion
                        val titulo = when (response.errorBase.tipomensaje) {
                            EnumTipoError.ERROR -> {
                                icono = R.drawable.ic_error
                                temaMensaje =
                                    R.style.ThemeOverlay_App_MaterialAlertDialog_Error
                                resources.getString(R.string.error)
                            }

                            EnumTipoError.ADVERTENCIA -> {
                                icono = R.drawable.ic_warning
                                temaMensaje =
                                    R.style.ThemeOverlay_App_MaterialAlertDialog_Advertencia
                                resources.getString(R.string.advertencia)
                            }

                            EnumTipoError.INFORMACION -> {
                                icono = R.drawable.ic_info
                                temaMensaje =
                                    R.style.ThemeOverlay_App_MaterialAlertDialog_Informacion
                                resources.getString(R.string.informacion)
                            }
                        }
                        // The dialog has only an accept button with no action, so the user stays
                        // on this screen after a load error.
                        MaterialAlertDialogBuilder(
                            requireContext(),
                            temaMensaje
                        )
                            .setIcon(icono)
                            .setTitle(titulo)
                            .setMessage(response.errorBase.mensaje)
                            .setPositiveButton(getString(R.string.aceptar), null)
                            .show()
                    }
                }
            }
        }
        // Result of the batch update started by btnActualizar; the activity's loading overlay is
        // hidden first, in either case.
        viewModel.actualizaBeneficiario.observe(viewLifecycleOwner) { item ->
            item.getContentIfNotHandled()?.let { response ->
                (requireActivity() as? MenuPrincipalActivity)?.showCargando(false)
                // Warning defaults are kept by the ADVERTENCIA branch further down, which only
                // sets the title.
                var icono = R.drawable.ic_warning
                var temaMensaje = R.style.ThemeOverlay_App_MaterialAlertDialog_Advertencia
                val titulo: String
                if (response is Result.Success) {
                    // A respuesta of 0 gets the success theme, icon and title; any other value is
                    // shown as a warning, but in both cases the server message is displayed.
                    temaMensaje = if (response.data.respuesta == 0)
                        R.style.ThemeOverlay_App_MaterialAlertDialog_Exito
                    else
                        R.style.ThemeOverlay_App_MaterialAlertDialog_Advertencia

                    icono = if (response.data.respuesta == 0)
                        R.drawable.ic_succes
                    else
                        R.drawable.ic_warning

                    titulo = if (response.data.respuesta == 0)
                        resources.getString(R.string.exito)
                    else
                        resources.getString(R.string.advertencia)

                    // Not cancelable, so accepting is the only way out; it calls limpiarRecarga
                    // and then pops back, and the button stays disabled because the screen is
                    // left.
                    MaterialAlertDialogBuilder(requireContext(), temaMensaje)
                        .setIcon(icono)
                        .setTitle(titulo)
                        .setMessage(response.data.mensaje)
                        .setPositiveButton(resources.getString(R.string.aceptar)) { _, _ ->
                            viewModel.limpiarRecarga()
                            findNavController().popBackStack()
                        }
                        .setCancelable(false)
                        .show()
                } else if (response is Result.Error) {
                    // Re-enables the submit button that the click handler disabled, so the user
                    // can retry after an error.
                    binding.btnActualizar.isEnabled = true
                    // ERROR and INFORMACION replace the warning defaults; ADVERTENCIA keeps them
                    // and only picks the title string.
                    titulo = when (response.errorBase.tipomensaje) {
                        EnumTipoError.ERROR -> {
                            icono = R.drawable.ic_error
                            temaMensaje = R.style.ThemeOverlay_App_MaterialAlertDialog_Error
                            resources.getString(R.string.error)
                        }

                        EnumTipoError.ADVERTENCIA -> {
                            resources.getString(R.string.advertencia)
                        }

                        EnumTipoError.INFORMACION -> {
                            icono = R.drawable.ic_info
                            temaMensaje =
                                R.style.ThemeOverlay_App_MaterialAlertDialog_Informacion
                            resources.getString(R.string.informacion)
                        }
                    }
                    MaterialAlertDialogBuilder(requireContext(), temaMensaje)
                        .setIcon(icono)
                        .setTitle(titulo)
                        .setMessage(response.errorBase.mensaje)
                        .setPositiveButton(getString(R.string.aceptar), null)
                        .show()
                }
            }
        }
        // Location result for option 2; the progress bar shown before the request is hidden on
        // every emission.
        viewModel.ubicacion.observe(viewLifecycleOwner) { item ->
            binding.pbCarga.visibility = View.GONE
            item.getContentIfNotHandled()?.let { response ->
                var icono = R.drawable.ic_warning
                var temaMensaje = R.style.ThemeOverlay_App_MaterialAlertDialog_Advertencia
                val titulo: String

                // Only a successful lookup proceeds: with no plate code a text dialog is shown,
                // otherwise the map screen opens.
                if (response is Result.Success) {
                    val ubicacion = response.data
                    val contrato = args.contrato
                    // A null or empty cod_placa means the map is not opened; the platform,
                    // quadrant and space are shown as HTML in a warning dialog instead.
                    if (ubicacion.cod_placa.isNullOrEmpty()) {
                        val texto =
                            "<b>Plataforma:</b> ${ubicacion.dsc_plataforma} (${ubicacion.cod_plataforma})" +
                                    "<br>" +
                                    "<b>Cuadrante - Espacio:</b> ${ubicacion.cod_cuadrante} - ${ubicacion.cod_espacio}"
                        MaterialAlertDialogBuilder(
                            requireContext(),
                            R.style.ThemeOverlay_App_MaterialAlertDialog_Advertencia
                        )
                            .setIcon(R.drawable.ic_warning)
                            .setTitle(resources.getString(R.string.advertencia))
                            .setMessage(("La ubicación por el momento no cuenta con Código de Placa asignado sin embargo su ubicación en el camposanto es:<br><br>$texto").html())
                            .setPositiveButton(getString(R.string.aceptar), null)
                            .show()
                    } else {
                        // Builds the object the map screen expects from the location data; the
                        // fourth argument is always null here, and the cemetery code comes from
                        // the contract argument, not from the location response.
                        val beneficiario = Beneficiario(
                            ubicacion.apellidoPaterno,
                            ubicacion.apellidoMaterno,
                            ubicacion.nombre,
                            null,
                            ubicacion.num_coord_x,
                            ubicacion.num_coord_y,
                            ubicacion.cod_placa,
                            ubicacion.cod_cuadrante,
                            ubicacion.cod_espacio,
                            ubicacion.dsc_plataforma,
                            ubicacion.dsc_tiposepultura,
                            contrato.cod_cementerio,
                            ubicacion.cod_plataforma
                        )
                        val action = AdministrarBeneficiariosFragmentDirections
                            .actionAdministrarBeneficiariosFragmentToUbicarBeneficiarioMapaFragment(
                                beneficiario = beneficiario
                            )
                        findNavController().navigate(action)
                    }
                } else if (response is Result.Error) {
                    // Same error-type mapping as the update observer, with warning styling kept
                    // for ADVERTENCIA.
                    titulo = when (response.errorBase.tipomensaje) {
                        EnumTipoError.ERROR -> {
                            icono = R.drawable.ic_error
                            temaMensaje = R.style.ThemeOverlay_App_MaterialAlertDialog_Error
                            resources.getString(R.string.error)
                        }

                        EnumTipoError.ADVERTENCIA -> {
                            resources.getString(R.string.advertencia)
                        }

                        EnumTipoError.INFORMACION -> {
                            icono = R.drawable.ic_info
                            temaMensaje =
                                R.style.ThemeOverlay_App_MaterialAlertDialog_Informacion
                            resources.getString(R.string.informacion)
                        }
                    }
                    MaterialAlertDialogBuilder(requireContext(), temaMensaje)
                        .setIcon(icono)
                        .setTitle(titulo)
                        .setMessage(response.errorBase.mensaje)
                        .setPositiveButton(getString(R.string.aceptar), null)
                        .show()
                }
            }
        }
        // Certificate download result for option 3; on success the Pair carries the file
        // descriptor and the beneficiary it belongs to.
        viewModel.archivoCI.observe(viewLifecycleOwner) { item ->
            binding.pbCarga.visibility = View.GONE
            item.getContentIfNotHandled()?.let { response ->
                if (response is Result.Success) {
                    showOpcionesConstanciaInhumacion(response.data.first, response.data.second)
                } else if (response is Result.Error) {
                    // Warning defaults stand for ADVERTENCIA; the other two types override icon
                    // and theme.
                    var icono = R.drawable.ic_warning
                    var temaMensaje = R.style.ThemeOverlay_App_MaterialAlertDialog_Advertencia
                    val titulo = when (response.errorBase.tipomensaje) {
                        EnumTipoError.ERROR -> {
                            icono = R.drawable.ic_error
                            temaMensaje = R.style.ThemeOverlay_App_MaterialAlertDialog_Error
                            resources.getString(R.string.error)
                        }

                        EnumTipoError.ADVERTENCIA -> {
                            resources.getString(R.string.advertencia)
                        }

                        EnumTipoError.INFORMACION -> {
                            icono = R.drawable.ic_info
                            temaMensaje =
                                R.style.ThemeOverlay_App_MaterialAlertDialog_Informacion
                            resources.getString(R.string.informacion)
                        }
                    }
                    MaterialAlertDialogBuilder(requireContext(), temaMensaje)
                        .setIcon(icono)
                        .setTitle(titulo)
                        .setMessage(response.errorBase.mensaje)
                        .setPositiveButton(getString(R.string.aceptar), null)
                        .show()
                }
            }
        }
        // Opens the same add/modify screen as option 1, but with a null beneficiary so it starts
        // empty.
        binding.btnAgregar.setOnClickListener {
            val action =
                AdministrarBeneficiariosFragmentDirections
                    .actionAdministrarBeneficiariosFragmentToModAddBeneficiarioFragment(
                        beneficiario = null,
                        titulo = "Nuevo Beneficiario",
                        contrato = args.contrato
                    )
            findNavController().navigate(action)
        }
        // Read once when the view is created; the consent section stays hidden unless the view
        // model flag is set at that moment.
        binding.vAutorizoActualizacion.visibility =
            if (viewModel.muestraBtnActualizar) View.VISIBLE else View.GONE

        // Submits all pending beneficiary changes in one request, together with the advertising
        // consent.
        binding.btnActualizar.setOnClickListener {
            // Disabled immediately to block repeated taps; it is re-enabled on an empty list here
            // or on an Error result in the update observer.
            it.isEnabled = false

            // Consent is sent as the literal strings "SI" or "NO", taken from the checkbox state
            // at the moment of the tap.
            val flgPublicidad = if (binding.cbAutorizoPublicidad.isChecked) "SI" else "NO"

            // Only entries whose accion is non-empty are sent; the remaining entries of
            // lstBeneficiarios are left out of the request.
            val listaenviar = viewModel.lstBeneficiarios.filter { it.accion.isNotEmpty() }
            if (listaenviar.isNotEmpty()) {
                val lstBeneficiario = arrayListOf<BeneficiarioRegistro>()
                listaenviar.forEach {
                    // Each entry is mapped to the request type, with the cemetery and contract
                    // codes taken from the navigation argument instead of the item.
                    val beneficiario = BeneficiarioRegistro(
                        num_item = it.num_item,
                        cod_cementerio = args.contrato.cod_cementerio,
                        cod_contrato = args.contrato.cod_contrato,
                        num_addendum = it.num_addendum,
                        cod_beneficiario = it.cod_beneficiario,
                        cod_documento_identidad_ben = it.cod_documento_identidad_ben,
                        dsc_documento_identidad_ben = it.dsc_documento_identidad_ben,
                        dsc_ape_paterno = it.dsc_ape_paterno,
                        dsc_ape_materno = it.dsc_ape_materno,
                        dsc_nombres = it.dsc_nombres,
                        cod_parentesco = it.cod_parentesco,
                        fch_nacimiento = it.fch_nacimiento?.let { date ->
                            if (date.isddMMyyyyValid())
                                date.formatDatetoDate()
                            else
                                null
                        },
                        accion = it.accion
                    )
                    println(beneficiario)
                    lstBeneficiario.add(beneficiario)
                }
                (requireActivity() as? MenuPrincipalActivity)?.showCargando(true)
                // Shows the activity's loading overlay before the request; it is hidden in the
                // actualizaBeneficiario observer.
                viewModel.actualizarBeneficiario(
                    args.contrato.cod_cementerio,
                    args.contrato.cod_contrato,
                    lstBeneficiario, flgPublicidad
                )
            } else {
                // Nothing to send, so the button is re-enabled right away and an error dialog is
                // shown.
                binding.btnActualizar.isEnabled = true
                MaterialAlertDialogBuilder(
                    requireContext(),
                    R.style.ThemeOverlay_App_MaterialAlertDialog_Error
                )
                    .setIcon(R.drawable.ic_error)
                    .setTitle(resources.getString(R.string.error))
                    .setMessage("En este momento no está disponible la información, vuelva a insertarlo en unos minutos")
                    .setPositiveButton(getString(R.string.aceptar), null)
                    .show()
            }
        }
        customTextViewPublicidad(binding.lblAutorizoPublicidad)
    }


    /**
     * Shows a dialog offering to view or share the downloaded certificate of the given
     * beneficiary.
     */
    private fun showOpcionesConstanciaInhumacion(
        archivo: Archivo,
        beneficiario: BeneficiarioAdmin
    ) {
        // This local binding shadows the fragment's binding, so the fragment's progress bar must
        // be reached through this@AdministrarBeneficiariosFragment below.
        val binding = LayoutVerCompartirBinding.inflate(LayoutInflater.from(requireContext()))
        val message = resources.getString(
            R.string.constancia_inhumacion_mensaje,
            beneficiario.nombreCompleto.capitalizeFirstWords()
        )
        // The string resource is formatted with the capitalized full name and then rendered as
        // HTML.
        binding.lblMensaje.text = message.html()

        // Not cancelable; it closes only through the neutral close button or the view action.
        val dialog = MaterialAlertDialogBuilder(
            requireContext(),
            R.style.ThemeOverlay_App_MaterialAlertDialog_Informacion
        )
            .setIcon(R.drawable.ic_documento)
            .setTitle(getString(R.string.constancia_inhumacion))
            .setView(binding.root)
            .setNeutralButton(getString(R.string.cerrar), null)
            .setCancelable(false)
            .create()
        dialog.show()
        // The dialog is dismissed before navigating; if getRutaCompleta returns an empty string,
        // nothing else happens.
        binding.btnVer.setOnClickListener {
            dialog.dismiss()
            val ruta = viewModel.getRutaCompleta(archivo)
            if (ruta.isNotEmpty()) {
                println(ruta)
                // Opens the PDF screen with the certificate title and the full path returned by
                // the view model.
                val title = getString(R.string.constancia_inhumacion)
                val action =
                    AdministrarBeneficiariosFragmentDirections
                        .actionAdministrarBeneficiariosFragmentToPdfFragment(title, ruta)
                findNavController().navigate(action)
            }
        }
        // Unlike the view action, sharing keeps the dialog open while the file downloads.
        binding.btnCompartir.setOnClickListener {
            val ruta = viewModel.getRutaCompleta(archivo)
            // The same name is used for the download and for the later lookup of the file, so both
            // must match for the attachment to be found.
            val nombreArchivo = beneficiario.nombreCompleto + ".pdf"

            if (ruta.isNotEmpty()) {
                // The fragment's progress bar stays visible until the background task reports
                // back.
                this@AdministrarBeneficiariosFragment.binding.pbCarga.visibility = View.VISIBLE
                TaskRunner()
                    .executeAsync(
                        DownloadFileTask(
                            ruta,
                            nombreArchivo,
                            requireContext()
                        ),
                        object : TaskRunner.CallBack<Boolean> {
                            override fun onComplete(result: Boolean) {
                                // The callback can arrive after the fragment is detached or its
                                // view destroyed; returning early avoids requireContext and
                                // binding access on a dead view.
                                if (!isAdded || _binding == null) return
                                this@AdministrarBeneficiariosFragment.binding.pbCarga.visibility = View.GONE
                                // A true result means the download task reported success; false
                                // leads to the warning dialog at the end.
                                if (result) {
                                    try {
                                        val emailIntent =
                                            Intent(Intent.ACTION_SEND)
                                        emailIntent.putExtra(
                                            Intent.EXTRA_SUBJECT,
                                            java.lang.String.format(
                                                "%s: %s",
                                                getString(R.string.constancia_inhumacion),
                                                nombreArchivo
                                            )
                                        )
                                        emailIntent.putExtra(
                                            Intent.EXTRA_TEXT,
                                            java.lang.String.format(
                                                "Se adjunta la %s",
                                                getString(R.string.constancia_inhumacion)
                                            )
                                        )
                                        // The MIME type limits the chooser to apps that accept PDF
                                        // attachments.
                                        emailIntent.type = "application/pdf"

                                        Toast.makeText(
                                            requireContext(),
                                            "Cargando...",
                                            Toast.LENGTH_SHORT
                                        ).show()

                                        // On API 28 and below, the file is looked up under the
                                        // external storage root; on newer versions, in the app's
                                        // own Documents folder.
                                        val filepath: File = if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                                            File(
                                                Environment.getExternalStorageDirectory()
                                                    .absolutePath,
                                                nombreArchivo
                                            )
                                        } else {
                                            File(
                                                requireContext().getExternalFilesDir(
                                                    Environment.DIRECTORY_DOCUMENTS
                                                ),
                                                nombreArchivo
                                            )
                                        }
                                        // If no file exists at that path, nothing is shared and a
                                        // toast asks the user to download it first.
                                        if (filepath.exists()) {
                                            // The file is exposed through a content URI for the
                                            // named FileProvider authority instead of a raw file
                                            // path.
                                            emailIntent.putExtra(
                                                Intent.EXTRA_STREAM,
                                                FileProvider.getUriForFile(
                                                    requireContext(),
                                                    "com.campofe.push.provider",
                                                    filepath
                                                )
                                            )
                                            // A chooser is always shown, so the user picks the app
                                            // that receives the PDF.
                                            requireContext().startActivity(
                                                Intent.createChooser(
                                                    emailIntent,
                                                    "Send your email in:"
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
                                        // FileProvider.getUriForFile throws
                                        // IllegalArgumentException when the file is outside the
                                        // provider's configured paths; that case shows a toast
                                        // instead of crashing.
                                        Toast.makeText(
                                            requireContext(),
                                            "No se pudo compartir el documento.",
                                            Toast.LENGTH_SHORT
                                        )
                                            .show()
                                    }
                                } else {
                                    // The download task returned false, so a warning dialog asks
                                    // the user to try again later.
                                    MaterialAlertDialogBuilder(
                                        requireContext(),
                                        R.style.ThemeOverlay_App_MaterialAlertDialog_Advertencia
                                    )
                                        .setIcon(R.drawable.ic_warning)
                                        .setTitle(getString(R.string.advertencia))
                                        .setMessage("En este momento, no se ha podido descargar la Constancia de Inhumación, por favor intentelo en unos minutos.")
                                        .setPositiveButton(getString(R.string.aceptar), null)
                                        .show()
                                }
                            }
                        })
            }
        }

    }

    /**
     * Builds the consent label, in which only the company-group phrase is clickable and opens a
     * web dialog that can also set the consent checkbox.
     */
    private fun customTextViewPublicidad(view: TextView) {
        val spanBuilder = SpannableStringBuilder(
            "Autorizo a ACME a utilizar mis datos personales para el envío de comunicaciones " +
                    "publicitarias como promociones, sorteos, concursos y novedades comerciales de las "
        )

        //Seteo atributos de los links
        spanBuilder.append("empresas del grupo empresarial")
        // The span covers the last 30 characters, which is exactly the length of "empresas del
        // grupo empresarial" appended just before, so only that phrase is clickable.
        spanBuilder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                // The two parts are joined with String.format and then passed through host()
                // before loading.
                val url = String.format("%s%s", "https://portal.example/", "/legal/acuerdo?num_acuerdo=33")
                // The WebView is created on each tap and used only inside this dialog.
                val wvEmpresas = WebView(requireContext())
                wvEmpresas.layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                wvEmpresas.loadUrl(host(url))
                // Closing the dialog decides consent: Aceptar checks the box and Cancelar unchecks
                // it; since it is not cancelable, one of the two must be chosen.
                MaterialAlertDialogBuilder(
                    requireContext(),
                    R.style.ThemeOverlay_App_MaterialAlertDialog_Informacion
                )
                    .setIcon(R.drawable.ic_info)
                    .setTitle(resources.getString(R.string.empresas_grupo_empresarial))
                    .setView(wvEmpresas)
                    .setPositiveButton(resources.getString(R.string.aceptar)) { dialog, which ->
                        binding.cbAutorizoPublicidad.isChecked = true
                    }
                    .setNeutralButton(resources.getString(R.string.cancelar)) { dialog, which ->
                        binding.cbAutorizoPublicidad.isChecked = false
                    }
                    .setCancelable(false)
                    .show()
            }
        }, spanBuilder.length - 30, spanBuilder.length, 0)

        // Appended after the span was set, so the final period is not part of the link.
        spanBuilder.append(".")
        //Finalmente seteo el contenido al textView
        view.movementMethod = LinkMovementMethod.getInstance()
        // LinkMovementMethod is required for the ClickableSpan to receive taps, and the SPANNABLE
        // buffer type keeps the span on the text.
        view.setText(spanBuilder, TextView.BufferType.SPANNABLE)
    }

    /**
     * The binding reference is released here, after which the binding accessor throws.
     */
    override fun onDestroy() {
        _binding = null
        super.onDestroy()
    }
}
