/*
 * Shows the home screen for the client held by Singleton. It fills the header, asks the shared
 * ContratoViewModel for the account state and the news, and observes four LiveData streams that
 * drive the contract cards, the news list, a certificate dialog and a login popup. Contract card
 * actions either switch the bottom navigation on MenuPrincipalActivity, request a burial
 * certificate, or navigate with Safe Args directions. The certificate result comes back through
 * archivoDS and opens a dialog to view or share it; sharing downloads the PDF on a TaskRunner and
 * hands a FileProvider URI to a chooser. Every view access goes through the nullable _binding,
 * which is set in onCreateView and cleared in onDestroy.
 */
package pe.com.symerix.campofe.ui.view.menu.inicio

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.io.File
import pe.com.symerix.campofe.R
import pe.com.symerix.campofe.databinding.FragmentInicioBinding
import pe.com.symerix.campofe.databinding.LayoutImagenEmergenteBinding
import pe.com.symerix.campofe.databinding.LayoutMensajeEmergenteBinding
import pe.com.symerix.campofe.databinding.LayoutVerCompartirBinding
import pe.com.symerix.campofe.entidad.AccionContrato
import pe.com.symerix.campofe.entidad.Archivo
import pe.com.symerix.campofe.entidad.Contrato
import pe.com.symerix.campofe.entidad.EnumTipoError
import pe.com.symerix.campofe.entidad.Novedad
import pe.com.symerix.campofe.entidad.Opcion
import pe.com.symerix.campofe.entidad.Popup
import pe.com.symerix.campofe.entidad.Result
import pe.com.symerix.campofe.entidad.UsuarioCliente
import pe.com.symerix.campofe.network.host
import pe.com.symerix.campofe.ui.adapter.ContratoCardAdapter
import pe.com.symerix.campofe.ui.adapter.NovedadAdapter
import pe.com.symerix.campofe.ui.adapter.OpcionBeneficiarioMenuAdapter
import pe.com.symerix.campofe.ui.view.menu.MenuPrincipalActivity
import pe.com.symerix.campofe.ui.viewmodel.ContratoViewModel
import pe.com.symerix.campofe.ui.viewmodel.LoginViewModel
import pe.com.symerix.campofe.ui.viewmodel.PrincipalViewModel
import pe.com.symerix.campofe.util.Analytic
import pe.com.symerix.campofe.util.DownloadFileTask
import pe.com.symerix.campofe.util.Llamada
import pe.com.symerix.campofe.util.Singleton
import pe.com.symerix.campofe.util.TaskRunner
import pe.com.symerix.campofe.util.WhatsApp
import pe.com.symerix.campofe.util.html
import pe.com.symerix.campofe.BuildConfig

/**
 * Keeps no data of its own besides the view binding. Contract, news, file and popup results live
 * in the activity-scoped view models, so they outlive a recreated fragment view.
 */
class InicioFragment : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroy. The download callback reads it directly to
     * tell whether the views still exist.
     */
    private var _binding: FragmentInicioBinding? = null
    /**
     * Throws NullPointerException if read while _binding is null, so use it only while the view
     * exists.
     */
    private val binding get() = _binding!!

    /**
     * Shared with the hosting activity through activityViewModels. The PrincipalViewModel factory
     * is only used when the activity has no instance yet.
     */
    private val viewModel: ContratoViewModel by activityViewModels {
        PrincipalViewModel(requireContext())
    }
    /**
     * Uses the same factory as viewModel but is a separate LoginViewModel, also scoped to the
     * activity. On this screen it only supplies the popup and records the do-not-show choice.
     */
    private val loginViewModel: LoginViewModel by activityViewModels {
        PrincipalViewModel(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is inflated without attaching it to container, because the fragment manager
        // attaches the returned root itself.
        _binding = FragmentInicioBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Everything after the menu setup depends on a signed-in client. When Singleton has no current
     * user, no data is requested and no observers or adapters are set up.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The provider is tied to viewLifecycleOwner at RESUMED, so the call and WhatsApp items
        // appear only while this view is resumed and are removed when it leaves that state.
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                // Add menu items here
                menuInflater.inflate(R.menu.menu_contacto, menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                // Handle the menu selection
                return when (menuItem.itemId) {
                    // Each handled item logs an analytics event first and returns true to consume
                    // the selection. Unknown ids return false so that other menu providers can
                    // handle them.
                    R.id.mbtn_llamar -> {
                        Analytic(requireContext()).addAnalytics("InicioLlamada", "Llamar")
                        Log.i("LG", "LLAMADA")

                        // Llamada starts the call flow.
                        requireActivity().Llamada()

                        true
                    }
                    R.id.mbtn_whatsapp -> {
                        Analytic(requireContext()).addAnalytics("InicioWhatsapp", "Escribir")
                        Log.i("LG", "WHATSAPP")

                        // WhatsApp opens the chat with no preset message.
                        requireActivity().WhatsApp()
                        true
                    }

                    else -> false
                }
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)

        // Read once per view creation. The lambdas below capture this same reference, so a later
        // change of Singleton's user is not seen until the view is rebuilt.
        val cliente: UsuarioCliente? = Singleton.getInstance().currentUsuario

        if (cliente != null) {
            binding.lblNombreUsuario.text = cliente.nombre_corto
            // Example: a VERSION_NAME of 2.1.0 gives the label v.2.1.0.
            binding.lblVersionApp.text = String.format("v.%s", BuildConfig.VERSION_NAME)

            // Both requests start before the observers are attached. LiveData hands its latest
            // value to a new observer, so a result that arrives early is still delivered.
            viewModel.estadoCuenta()

            viewModel.obtenerNovedades()

            // This stream is not wrapped in an event. Every redelivery, including after the view
            // is recreated, rebuilds the adapter or shows the error dialog again.
            viewModel.listaContrato.observe(viewLifecycleOwner) {
                // The progress bar is hidden on any result, whether success or error.
                binding.pbCarga.visibility = View.GONE

                when (it) {
                    is Result.Success -> {
                        // The adapter gets two callbacks: the first handles an action on one
                        // contract, and the trailing lambda handles the request to acquire a new
                        // service.
                        binding.rvContratos.adapter =
                            ContratoCardAdapter(it.data, { contrato, accion ->
                                when (accion) {
                                    AccionContrato.PAGO -> {
                                        println("CLICK PAGAR")
                                        // The type check means the pay action does nothing when
                                        // another activity hosts this fragment.
                                        if (requireActivity() is MenuPrincipalActivity) {
                                            val activity = requireActivity() as MenuPrincipalActivity
                                            activity.changeBottomNavigationView()
                                        }
                                    }

                                    AccionContrato.CERTIFICADO_SEPULTURA -> {
                                        // Nothing is shown here. The file arrives later on
                                        // archivoDS, and its observer opens the certificate
                                        // dialog.
                                        viewModel.certificadoSepultura(contrato)
                                    }

                                    AccionContrato.CARGO_CUENTA -> {
                                        val action =
                                            InicioFragmentDirections.actionInicioFragmentToCargoCuentaFragment(
                                                contrato
                                            )
                                        findNavController().navigate(action)
                                    }

                                    AccionContrato.ADMIN_BENEFICIARIOS -> {
                                        val action =
                                            InicioFragmentDirections.actionInicioFragmentToAdministrarBeneficiariosFragment(
                                                contrato
                                            )
                                        findNavController().navigate(action)
                                    }

                                    // The nested contract graph is entered by its action id with a
                                    // hand-built Bundle. The contract travels under the key
                                    // contrato and must therefore be Serializable.
                                    AccionContrato.VER_ADENDA -> {
                                        val actionAdenda =
                                            InicioFragmentDirections.actionInicioFragmentToNavContrato()
                                        val args = Bundle()
                                        args.putSerializable("contrato", contrato)
                                        findNavController().navigate(actionAdenda.actionId, args)
                                    }

                                    else -> {}
                                }
                            }) {
                                // Opens WhatsApp with a message that names the client and their
                                // identity document, for example the short name followed by the
                                // document code and type in parentheses.
                                Analytic(requireContext()).addAnalytics("Contrato", "AdquirirNuevo")
                                if (cliente != null) {
                                    requireActivity().WhatsApp("Soy ${cliente.nombre_corto} (${cliente.cod_documento_identidad} - ${cliente.dsc_documento_identidad}). Estoy interesado en adquirir un nuevo Servicio con Campofe")
                                } else {
                                    requireActivity().WhatsApp("Soy cliente Campofe, estoy interesado en adquirir un nuevo Servicio con Campofe")
                                }
                            }
                    }

                    is Result.Error -> {
                        // The error type selects the dialog title, theme overlay and icon
                        // together. The when is used as an expression and covers every
                        // EnumTipoError constant, so adding a constant breaks compilation until a
                        // case is added here.
                        val (titulo, tema, icono) = when (it.errorBase.tipomensaje) {
                            EnumTipoError.ERROR -> Triple(
                                getString(R.string.error),
                                R.style.ThemeOverlay_App_MaterialAlertDialog_Error,
                                R.drawable.ic_error
                            )

                            EnumTipoError.ADVERTENCIA -> Triple(
                                getString(R.string.advertencia),
                                R.style.ThemeOverlay_App_MaterialAlertDialog_Advertencia,
                                R.drawable.ic_warning
                            )

                            EnumTipoError.INFORMACION -> Triple(
                                getString(R.string.informacion),
                                R.style.ThemeOverlay_App_MaterialAlertDialog_Informacion,
                                R.drawable.ic_info
                            )
                        }

                        // The only button is accept, with a null listener, so pressing it just
                        // dismisses the dialog.
                        MaterialAlertDialogBuilder(requireContext(), tema)
                            .setIcon(icono)
                            .setTitle(titulo)
                            .setMessage(it.errorBase.mensaje)
                            .setPositiveButton(getString(R.string.aceptar), null)
                            .show()
                    }
                }
            }

            // Results come wrapped in an event. When contentIfNotHandled yields null, the let
            // block is skipped and the list and dialogs are left as they are.
            viewModel.listaNovedad.observe(viewLifecycleOwner) { event ->
                event.contentIfNotHandled?.let { result ->
                    when (result) {
                        is Result.Success -> {
                            // Tapping a news item opens the image screen with the item's url and
                            // the fixed title Novedad.
                            binding.rvNovedades.adapter =
                                NovedadAdapter(result.data) { novedad: Novedad ->
                                    val action =
                                        InicioFragmentDirections.actionInicioFragmentToImagenFragment(
                                            novedad.url,
                                            "Novedad"
                                        )
                                    findNavController().navigate(action)
                                }
                        }

                        is Result.Error -> {
                            val (titulo, tema, icono) = when (result.errorBase.tipomensaje) {
                                EnumTipoError.ERROR -> Triple(
                                    getString(R.string.error),
                                    R.style.ThemeOverlay_App_MaterialAlertDialog_Error,
                                    R.drawable.ic_error
                                )

                                EnumTipoError.ADVERTENCIA -> Triple(
                                    getString(R.string.advertencia),
                                    R.style.ThemeOverlay_App_MaterialAlertDialog_Advertencia,
                                    R.drawable.ic_warning
                                )

                                EnumTipoError.INFORMACION -> Triple(
                                    getString(R.string.informacion),
                                    R.style.ThemeOverlay_App_MaterialAlertDialog_Informacion,
                                    R.drawable.ic_info
                                )
                            }

                            MaterialAlertDialogBuilder(requireContext(), tema)
                                .setIcon(icono)
                                .setTitle(titulo)
                                .setMessage(result.errorBase.mensaje)
                                .setPositiveButton(getString(R.string.aceptar), null)
                                .show()
                        }
                    }
                }
            }

            // The progress bar is hidden before the event is checked, so it is also hidden when
            // the content has already been handled.
            viewModel.archivoDS.observe(viewLifecycleOwner) { event ->
                binding.pbCarga.visibility = View.GONE

                event.contentIfNotHandled?.let { result ->
                    when (result) {
                        is Result.Success -> {
                            // The pair carries the file first and the contract second, which
                            // matches the parameter order of showCertificadoSepultura.
                            showCertificadoSepultura(result.data.first, result.data.second)
                        }

                        is Result.Error -> {
                            val (titulo, tema, icono) = when (result.errorBase.tipomensaje) {
                                EnumTipoError.ERROR -> Triple(
                                    getString(R.string.error),
                                    R.style.ThemeOverlay_App_MaterialAlertDialog_Error,
                                    R.drawable.ic_error
                                )

                                EnumTipoError.ADVERTENCIA -> Triple(
                                    getString(R.string.advertencia),
                                    R.style.ThemeOverlay_App_MaterialAlertDialog_Advertencia,
                                    R.drawable.ic_warning
                                )

                                EnumTipoError.INFORMACION -> Triple(
                                    getString(R.string.informacion),
                                    R.style.ThemeOverlay_App_MaterialAlertDialog_Informacion,
                                    R.drawable.ic_info
                                )
                            }

                            MaterialAlertDialogBuilder(requireContext(), tema)
                                .setIcon(icono)
                                .setTitle(titulo)
                                .setMessage(result.errorBase.mensaje)
                                .setPositiveButton(getString(R.string.aceptar), null)
                                .show()
                        }
                    }
                }
            }

            // Errors from the popup request are dropped, so the user sees nothing when it fails.
            loginViewModel.popup.observe(viewLifecycleOwner) { event ->
                event.contentIfNotHandled?.let { result ->
                    when (result) {
                        is Result.Success -> {
                            // cliente is known to be non-null inside the enclosing check. It is
                            // passed on so that the image popup can record the do-not-show choice
                            // for this client.
                            showPopup(result.data, cliente)
                        }

                        is Result.Error -> {
                        }
                    }
                }
            }

            // Clients with the funeral service get three options, with tracking first. The first
            // entry uses named arguments because it also sets colorletra; the positional entries
            // leave colorletra at Opcion's default.
            val opcFuneraria = listOf(
                Opcion(
                    icono = R.drawable.ic_acute,
                    nombre = R.string.nav_seguimiento_beneficario,
                    detalle = R.string.nav_seguimiento_beneficario_detalle,
                    navDirections = InicioFragmentDirections.actionInicioFragmentToSeguimientoBeneficiarioFragment(),
                    color = R.color.opc_seguimiento,
                    imagen = R.drawable.img_seguimiento,
                    colorletra = R.color.negro_blanco
                ),
                Opcion(
                    R.drawable.ic_location,
                    R.string.nav_ubicar_beneficario,
                    R.string.nav_ubicar_beneficario_detalle,
                    InicioFragmentDirections.actionInicioFragmentToUbicarBeneficiarioFragment(),
                    R.color.opc_ubicarbeneficiario,
                    R.drawable.img_ubica_beneficiario
                ),
                Opcion(
                    R.drawable.ic_auto_stories,
                    R.string.nav_solicitud_atencion,
                    R.string.nav_solicitud_atencion_detalle,
                    InicioFragmentDirections.actionInicioFragmentToSolicitudAtencionFragment(),
                    R.color.opc_solicitudatencion,
                    R.drawable.img_soliatencion
                )
            )

            // Same locate and request entries as the funeral list, without the tracking option.
            val opcGeneral = listOf(
                Opcion(
                    R.drawable.ic_location,
                    R.string.nav_ubicar_beneficario,
                    R.string.nav_ubicar_beneficario_detalle,
                    InicioFragmentDirections.actionInicioFragmentToUbicarBeneficiarioFragment(),
                    R.color.opc_ubicarbeneficiario,
                    R.drawable.img_ubica_beneficiario
                ),
                Opcion(
                    R.drawable.ic_auto_stories,
                    R.string.nav_solicitud_atencion,
                    R.string.nav_solicitud_atencion_detalle,
                    InicioFragmentDirections.actionInicioFragmentToSolicitudAtencionFragment(),
                    R.color.opc_solicitudatencion,
                    R.drawable.img_soliatencion
                )
            )

            // The flag is compared case-sensitively with SI. Any other value selects the general
            // list.
            val lstOpcBeneficiario: List<Opcion> =
                if (cliente.flg_servfun == "SI") opcFuneraria else opcGeneral

            binding.rvOpcionesBeneficiario.adapter =
                OpcionBeneficiarioMenuAdapter(lstOpcBeneficiario) { opcion: Opcion ->
                    if (opcion.navDirections != null) {
                        // The analytics screen is picked by comparing the option's string resource
                        // id. A new option needs its own branch here before it is tracked,
                        // although it still navigates without one.
                        if (opcion.nombre == R.string.nav_solicitud_atencion) {
                            Analytic(requireContext()).screenAnalytics(
                                "SolicitudAtencionFragment",
                                "SolicitudAtencionInicio"
                            )
                        } else if (opcion.nombre == R.string.nav_ubicar_beneficario) {
                            Analytic(requireContext()).screenAnalytics(
                                "UbicarBeneficiarioFragment",
                                "UbicarBeneficiarioInicio"
                            )
                        } else if (opcion.nombre == R.string.nav_seguimiento_beneficario) {
                            Analytic(requireContext()).screenAnalytics(
                                "SeguimientoBeneficiarioFragment",
                                "SeguimientoBeneficiarioInicio"
                            )
                        }

                        // Options whose navDirections is null are ignored by the enclosing check
                        // and never reach this call.
                        findNavController().navigate(opcion.navDirections)
                    }
                }

            // Requested last, after the popup observer is registered. The answer is rendered by
            // showPopup.
            loginViewModel.onPopup(cliente)
        }
    }

    /**
     * Chooses between two dialogs. A text dialog is used when there is a title or a message;
     * otherwise an image-only banner is shown, and the user can opt out of it.
     */
    private fun showPopup(popup: Popup, cliente: UsuarioCliente) {
        // Si el popup tiene algun titulo o mensaje, se mostrara como un dialog de
        // mensaje emergente
        if (!popup.dsc_titulo.isNullOrEmpty() || !popup.dsc_mensaje.isNullOrEmpty()) {
            val layoutBinding =
                LayoutMensajeEmergenteBinding.inflate(LayoutInflater.from(requireContext()), null, false)

            // Un título de más de 25 caracteres va en el cuerpo y la cabecera usa un texto genérico
            val cabecera = if (!popup.dsc_titulo.isNullOrEmpty() && popup.dsc_titulo.length > 25) {
                // Example: a 30-character title is shown in lblTitulo and the dialog header reads
                // the generic new-notification text. A 20-character title becomes the header
                // itself, and lblTitulo is hidden.
                layoutBinding.lblTitulo.text = popup.dsc_titulo
                getString(R.string.nueva_notificacion)
            } else {
                layoutBinding.lblTitulo.visibility = View.GONE
                // When the title is null, the generic new-notification text is used as the header.
                popup.dsc_titulo ?: getString(R.string.nueva_notificacion)
            }

            if (popup.dsc_mensaje.isNullOrEmpty()) {
                layoutBinding.lblMensaje.visibility = View.GONE
            } else {
                layoutBinding.lblMensaje.text = popup.dsc_mensaje
            }

            // The image header stays hidden unless src_imagen is set. The path is appended to the
            // base address with String.format and passed through host before Glide loads it.
            if (!popup.src_imagen.isNullOrEmpty()) {
                layoutBinding.imgCabecera.visibility = View.VISIBLE
                val imagen = String.format("%s/%s", "https://api.service.example/", popup.src_imagen)
                println(imagen)
                // centerCrop fills the header view. The banner in the other branch is loaded
                // without cropping.
                Glide.with(requireContext()).load(host(imagen)).centerCrop().into(layoutBinding.imgCabecera)
            }

            // Si el popup tiene botón, se carga el botón y el listener.
            if (!popup.dsc_boton_link.isNullOrEmpty() && !popup.dsc_link.isNullOrEmpty()) {
                // Both the button label and the link must be non-empty; if either is missing, the
                // button is hidden.
                layoutBinding.btnAccion.text = popup.dsc_boton_link

                // The link opens in whichever app handles ACTION_VIEW for that URI. This dialog is
                // not dismissed and stays behind it.
                layoutBinding.btnAccion.setOnClickListener {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(popup.dsc_link)
                        )
                    )
                }
            } else {
                layoutBinding.btnAccion.visibility = View.GONE
            }

            // Not cancelable by the back key or an outside touch, so only the neutral close button
            // dismisses it.
            val dialog =
                MaterialAlertDialogBuilder(
                    requireContext(),
                    R.style.ThemeOverlay_App_MaterialAlertDialog_Informacion
                )
                    .setIcon(R.drawable.ic_notifications)
                    .setTitle(cabecera)
                    .setView(layoutBinding.root)
                    .setNeutralButton(getString(R.string.cerrar), null)
                    .setCancelable(false)
                    .create()
            dialog.show()
        } else {
            // Image-only branch. It is reached when both the title and the message are null or
            // empty.
            val layoutBinding =
                LayoutImagenEmergenteBinding.inflate(LayoutInflater.from(requireContext()), null, false)

            // This dialog keeps the default cancelable setting and has no builder buttons. The
            // layout's btnAceptar is what closes it explicitly.
            val dialog: AlertDialog =
                MaterialAlertDialogBuilder(
                    requireContext(),
                    R.style.ThemeOverlay_App_MaterialAlertDialog_Informacion
                )
                    .setView(layoutBinding.root)
                    .create()

            if (!popup.src_imagen.isNullOrEmpty()) {
                val imagen = String.format("%s/%s", "https://api.service.example/", popup.src_imagen)
                println(imagen)
                // Without an image path the banner view is left as the layout defines it.
                Glide.with(requireContext()).load(host(imagen)).into(layoutBinding.imgBanner)
            }

            // Without a link the banner gets no click listener.
            if (!popup.dsc_link.isNullOrEmpty()) {
                layoutBinding.imgBanner.setOnClickListener {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(popup.dsc_link)
                        )
                    )
                }
            }

            // onPopupImg is called only when the do-not-show box is checked and accept is pressed.
            // Dismissing by the back key or an outside touch records nothing.
            layoutBinding.btnAceptar.setOnClickListener {
                if (layoutBinding.cbNoMostrar.isChecked) {
                    loginViewModel.onPopupImg(cliente)
                }

                dialog.dismiss()
            }

            dialog.show()
        }
    }

    /**
     * Offers to view or share the burial certificate of one contract. The archivo supplies the
     * path through the view model, and the contract supplies the cemetery name used in the text
     * and the file name.
     */
    private fun showCertificadoSepultura(archivo: Archivo, contrato: Contrato) {
        val layoutBinding =
            LayoutVerCompartirBinding.inflate(LayoutInflater.from(requireContext()), null, false)

        // The cemetery name fills the placeholder of the string resource, and html renders the
        // result as formatted text.
        layoutBinding.lblMensaje.text = resources.getString(
                R.string.certificado_sepultura_mensaje,
                contrato.dsc_cementerio_contrato
            ).html()

        val dialog =
            MaterialAlertDialogBuilder(
                requireContext(),
                R.style.ThemeOverlay_App_MaterialAlertDialog_Informacion
            )
                .setIcon(R.drawable.ic_documento)
                .setTitle(getString(R.string.certificado_sepultura))
                .setView(layoutBinding.root)
                .setNeutralButton(getString(R.string.cerrar), null)
                .setCancelable(false)
                .create()
        // Listeners are attached after show. This works because btnVer and btnCompartir belong to
        // the inflated layout, not to the dialog builder.
        dialog.show()

        // The dialog is closed first. If getRutaCompleta returns an empty path, nothing else
        // happens and the user gets no message.
        layoutBinding.btnVer.setOnClickListener {
            dialog.dismiss()

            val ruta = viewModel.getRutaCompleta(archivo)
            if (ruta.isNotEmpty()) {
                val action = InicioFragmentDirections.actionInicioFragmentToPdfFragment(
                    getString(R.string.certificado_sepultura),
                    ruta
                )
                findNavController().navigate(action)
            }
        }

        // Unlike viewing, sharing leaves the dialog open and shows the screen's progress bar while
        // the file downloads. An empty path again does nothing.
        layoutBinding.btnCompartir.setOnClickListener {
            val ruta = viewModel.getRutaCompleta(archivo)
            // The file name is the cemetery name plus .pdf. The lookup below expects the download
            // under exactly this name, in the directory chosen by SDK level.
            val nombre = contrato.dsc_cementerio_contrato + ".pdf"
            if (ruta.isNotEmpty()) {
                binding.pbCarga.visibility = View.VISIBLE

                val taskRunner = TaskRunner()
                val downloadFileTask = DownloadFileTask(
                    ruta,
                    nombre,
                    requireContext()
                )
                // TaskRunner runs DownloadFileTask and passes its Boolean result to onComplete.
                // True takes the share path; false shows a warning dialog.
                taskRunner.executeAsync(
                    downloadFileTask,
                    object : TaskRunner.CallBack<Boolean> {
                        override fun onComplete(result: Boolean) {
                            // onComplete can run after the user has left the screen. This check on
                            // _binding and isAdded stops any view or context access in that case.
                            if (_binding == null || !isAdded) return
                            binding.pbCarga.visibility = View.GONE
                            if (result) {
                                try {
                                    // A single ACTION_SEND intent carries the subject, the body
                                    // text, the PDF type and, if the file is found, the stream
                                    // URI.
                                    val emailIntent = Intent(Intent.ACTION_SEND)
                                    emailIntent.putExtra(
                                        Intent.EXTRA_SUBJECT,
                                        String.format(
                                            "%s: %s",
                                            getString(R.string.certificado_sepultura),
                                            nombre
                                        )
                                    )
                                    emailIntent.putExtra(
                                        Intent.EXTRA_TEXT,
                                        String.format(
                                            "Se adjunta la %s",
                                            getString(R.string.certificado_sepultura)
                                        )
                                    )
                                    // The PDF type narrows the chooser to apps that accept that
                                    // type.
                                    emailIntent.type = "application/pdf"
                                    // Shown before the file lookup, so it also appears when the
                                    // file turns out to be missing.
                                    Toast.makeText(
                                        requireContext(),
                                        "Cargando...",
                                        Toast.LENGTH_SHORT
                                    ).show()

                                    val archivoPdf: File
                                    // On API 28 and lower the file is looked for in the root of
                                    // shared external storage. On newer versions it is looked for
                                    // in the app's own Documents directory.
                                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                                        archivoPdf = File(
                                            Environment.getExternalStorageDirectory().absolutePath,
                                            nombre
                                        )
                                    } else {
                                        archivoPdf = File(
                                            requireContext().getExternalFilesDir(
                                                Environment.DIRECTORY_DOCUMENTS
                                            ), nombre
                                        )
                                    }

                                    // If the file is missing even though the download reported
                                    // success, the user is told to download it first.
                                    if (archivoPdf.exists()) {
                                        // getUriForFile throws IllegalArgumentException when no
                                        // provider with this authority is declared or the file
                                        // lies outside the provider's configured paths; the catch
                                        // below handles that.
                                        emailIntent.putExtra(
                                            Intent.EXTRA_STREAM,
                                            FileProvider.getUriForFile(
                                                requireContext(),
                                                "com.campofe.push.provider",
                                                archivoPdf
                                            )
                                        )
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
                                } catch (ee: IllegalArgumentException) {
                                    // Reached when building the content URI fails, so the user
                                    // gets a toast instead of a crash.
                                    Toast.makeText(
                                        requireContext(),
                                        "No se pudo compartir el documento.",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            } else {
                                // A failed download shows a warning dialog that only offers
                                // accept.
                                val comentario =
                                    "En este momento, no se ha podido descargar el Certificado de Derecho de Sepultura, por favor intentelo en unos minutos."

                                MaterialAlertDialogBuilder(
                                    requireContext(),
                                    R.style.ThemeOverlay_App_MaterialAlertDialog_Advertencia
                                )
                                    .setIcon(R.drawable.ic_warning)
                                    .setTitle(getString(R.string.advertencia))
                                    .setMessage(comentario)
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
        // Clearing _binding here makes the share callback return early for downloads that finish
        // after the fragment is destroyed.
        _binding = null
    }

}
