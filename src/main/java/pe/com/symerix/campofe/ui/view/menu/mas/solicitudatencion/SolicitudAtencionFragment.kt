/*
 * Collects the data for a SolicitudAtencion and sends it through the view model. The user first
 * picks a beneficiary, either by searching by name or from the logged-in user's own list. They
 * then fill in the requester's details, motivo, submotivo and an optional photo. Lookup lists and
 * server replies arrive as LiveData from the activity-scoped SolicitudAtencionViewModel; each
 * observer fills a dropdown or opens a dialog, and the click listeners read the fields back and
 * call the view model. Picking a beneficiary hides the search section and shows the requester
 * section and send button, so a search must finish before a send. Photo state lives in
 * currenUriPhoto and currenPhotoPath, written by the launchers and createImageFile and read at
 * send time.
 */
package pe.com.symerix.campofe.ui.view.menu.mas.solicitudatencion

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.divider.MaterialDividerItemDecoration

import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

import pe.com.symerix.campofe.R
import pe.com.symerix.campofe.databinding.FragmentSolicitudAtencionBinding
import pe.com.symerix.campofe.entidad.Documento
import pe.com.symerix.campofe.entidad.EnumTipoError
import pe.com.symerix.campofe.entidad.FiltroBenefSolicitud
import pe.com.symerix.campofe.entidad.Motivo
import pe.com.symerix.campofe.entidad.Result
import pe.com.symerix.campofe.entidad.SolicitudAtencion
import pe.com.symerix.campofe.entidad.TipoLongitud
import pe.com.symerix.campofe.ui.adapter.BeneficiarioOrdenAdapter
import pe.com.symerix.campofe.ui.viewmodel.PrincipalViewModel
import pe.com.symerix.campofe.ui.viewmodel.SolicitudAtencionViewModel
import pe.com.symerix.campofe.util.Singleton
import pe.com.symerix.campofe.util.clearTextInputLayoutError
import pe.com.symerix.campofe.util.isEmailValid
import pe.com.symerix.campofe.util.onItemClickListener
import pe.com.symerix.campofe.util.to64String

class SolicitudAtencionFragment : Fragment() {

    /**
     * Scoped to the host activity, so the loaded lists and the selected order outlive this
     * fragment and are shared with any fragment of that activity asking for the same type. The
     * lambda is the factory producer, so PrincipalViewModel(requireContext()) is used here as the
     * ViewModelProvider.Factory.
     */
    private val viewModel: SolicitudAtencionViewModel by activityViewModels {
        PrincipalViewModel(requireContext())
    }

    private var _binding: FragmentSolicitudAtencionBinding? = null
    /**
     * Throws if read while _binding is null, that is before onCreateView or after onDestroy has
     * cleared it; every listener and observer below relies on the view still being alive.
     */
    private val binding get() = _binding!!

    /**
     * Content Uri of the current photo. A camera shot sets it to the FileProvider Uri it writes
     * into; a gallery pick sets it to the chosen Uri; the delete button resets it to null.
     */
    private var currenUriPhoto: Uri? = null
    /**
     * Absolute path of the camera file, set inside createImageFile. A gallery pick resets it to
     * empty, so at send time a non-empty path means "read from file" and an empty one means "read
     * from currenUriPhoto".
     */
    private var currenPhotoPath: String = ""
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToRoot false because the fragment manager adds the returned root to
        // the container itself.
        _binding = FragmentSolicitudAtencionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Fills the document-type dropdown and preselects the entry whose code is "DNI",
        // configuring the number field as if the user had chosen it. On error the message is shown
        // on the dropdown's layout.
        viewModel.listaTipoDocumento.observe(viewLifecycleOwner) {
            when(it){
                is Result.Success -> {
                    val mAdapter =
                        ArrayAdapter(
                            requireContext(),
                            R.layout.list_item,
                            it.data
                        )

                    // The safe cast makes this a no-op if the layout's edit text is not an
                    // AutoCompleteTextView.
                    with(binding.txtTipoDocumentoSol.editText as? AutoCompleteTextView) {
                        this?.setAdapter(mAdapter)
                    }

                    // First match only; if the list has no "DNI" entry nothing is preselected and
                    // the number field keeps its layout defaults.
                    val dniSelect:Documento? = it.data.find { it.cod_documentoidentidad == "DNI" }

                    if(dniSelect!=null){
                        with(binding.txtTipoDocumentoSol.editText as? AutoCompleteTextView) {
                            // filter false sets the text without filtering the adapter or opening
                            // the dropdown.
                            this?.setText(dniSelect.toString(), false)
                        }

                        // Mirrors the item-click handler below: the input type comes from the
                        // document's type, any number typed for a previous type is cleared, and
                        // the counter shows the length against num_longuitud. The counter only
                        // displays overflow; the real length check happens on send.
                        binding.txtNumDocumentoSol.editText?.inputType = dniSelect.tipoDocumento.tipo
                        binding.txtNumDocumentoSol.editText?.text?.clear()
                        binding.txtNumDocumentoSol.isCounterEnabled = true
                        binding.txtNumDocumentoSol.counterMaxLength = dniSelect.num_longuitud
                    }
                }
                is Result.Error -> {
                    binding.txtTipoDocumentoSol.error = it.errorBase.mensaje
                }
            }
        }

        // Motivo options; choosing one triggers the submotivo load observed next.
        viewModel.listaMotivo.observe(viewLifecycleOwner) {
            when(it){
                is Result.Success -> {
                    val mAdapter =
                        ArrayAdapter(
                            requireContext(),
                            R.layout.list_item,
                            it.data
                        )

                    with(binding.txtMotivoSol.editText as? AutoCompleteTextView) {
                        this?.setAdapter(mAdapter)
                    }
                }
                is Result.Error -> {
                    binding.txtMotivoSol.error = it.errorBase.mensaje
                }
            }
        }

        // Submotivo options, refilled after each motivo is chosen through obtenerListaSubMotivo.
        viewModel.listaSubMotivo.observe(viewLifecycleOwner) {
            when(it){
                is Result.Success -> {
                    val mAdapter =
                        ArrayAdapter(
                            requireContext(),
                            R.layout.list_item,
                            it.data
                        )

                    with(binding.txtSubmotivoSol.editText as? AutoCompleteTextView) {
                        this?.setAdapter(mAdapter)
                    }
                }
                is Result.Error -> {
                    binding.txtSubmotivoSol.error = it.errorBase.mensaje
                }
            }
        }

        // Parentesco options; on send the chosen text is matched back against
        // viewModel.lstParentesco.
        viewModel.listaParentesco.observe(viewLifecycleOwner) {
            when(it){
                is Result.Success -> {
                    val mAdapter =
                        ArrayAdapter(
                            requireContext(),
                            R.layout.list_item,
                            it.data
                        )

                    with(binding.txtParentescoSol.editText as? AutoCompleteTextView) {
                        this?.setAdapter(mAdapter)
                    }
                }
                is Result.Error -> {
                    binding.txtParentescoSol.error = it.errorBase.mensaje
                }
            }
        }

        // Handles both the name search and the "my beneficiaries" load, since both post to
        // listaBeneficiarios. Only content that getContentIfNotHandled still returns is acted on,
        // so an already-handled result delivered again to a new observer opens no dialog.
        viewModel.listaBeneficiarios.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                when(it){
                    is Result.Success -> {
                        // A non-empty list opens a chooser dialog; an empty one shows a "no
                        // results" notice instead.
                        if(it.data.isNotEmpty()){

                            // The list is built in code and used as the whole dialog body.
                            val rv= RecyclerView(requireContext())

                            // Not cancelable, so it closes either through "cerrar", which
                            // re-enables the search button, or by choosing a row.
                            val mateDialog = MaterialAlertDialogBuilder(
                                requireContext(),
                                R.style.ThemeOverlay_App_MaterialAlertDialog_Informacion
                            )
                                .setIcon(R.drawable.ic_info)
                                .setTitle(resources.getString(R.string.beneficiario))
                                .setView(rv)
                                .setNegativeButton(getString(R.string.cerrar)) { _, _ ->
                                    binding.btnBuscarBeneficiario.isEnabled = true
                                }
                                .setCancelable(false)
                                .create()

                            rv.layoutManager = LinearLayoutManager(requireContext())

                            // Row callback: it closes the dialog, copies the chosen beneficiary's
                            // names in upper case into the search fields, and locks them. It then
                            // swaps the visible sections and hands the selection to the view
                            // model.
                            val beneficiarioOrdenAdapter = BeneficiarioOrdenAdapter(
                                it.data
                            ){ ordenBenSelect ->
                                mateDialog.dismiss()
                                with(binding.txtNombre.editText){
                                    this?.setText(ordenBenSelect.dsc_nombre.uppercase())
                                    this?.isEnabled = false
                                }
                                with(binding.txtApellidoPaterno.editText){
                                    this?.setText(ordenBenSelect.dsc_apellidopaterno.uppercase())
                                    this?.isEnabled = false
                                }
                                with(binding.txtApellidoMaterno.editText){
                                    this?.setText(ordenBenSelect.dsc_apellidomaterno.uppercase())
                                    this?.isEnabled = false
                                }

                                // The search button is hidden here rather than re-enabled, so a
                                // second search is impossible once a beneficiary is chosen.
                                binding.vMisBeneficiarios.visibility = View.GONE
                                binding.btnBuscarBeneficiario.visibility = View.GONE

                                binding.btnEnviarSolicitud.visibility = View.VISIBLE
                                binding.vSolicitante.visibility = View.VISIBLE

                                viewModel.setBeneficiario(ordenBenSelect)
                                // When a user is logged in and their document code matches an
                                // entry in lstTipoDocumento, the requester fields are prefilled
                                // from that user and locked. With no user or no matching type,
                                // they stay empty and editable. Here setText is called with filter
                                // true, unlike the preselection above.
                                Singleton.getInstance().currentUsuario?.let { usuario ->
                                    viewModel.lstTipoDocumento.find {
                                        it.cod_documentoidentidad == usuario.cod_documento_identidad
                                    }?.let { documentoSelect ->
                                        with(binding.txtTipoDocumentoSol.editText) {
                                            (this as? AutoCompleteTextView)?.setText(documentoSelect.toString(), true)
                                            this?.isEnabled = false
                                        }

                                        with(binding.txtNumDocumentoSol.editText) {
                                            this?.setText(usuario.dsc_documento_identidad)
                                            this?.isEnabled = false
                                        }

                                        with(binding.txtNombreSol.editText){
                                            this?.setText(usuario.dsc_nombres.uppercase())
                                            this?.isEnabled = false
                                        }
                                        with(binding.txtApellidoPaternoSol.editText){
                                            this?.setText(usuario.dsc_apellido_paterno.uppercase())
                                            this?.isEnabled = false
                                        }
                                        with(binding.txtApellidoMaternoSol.editText){
                                            this?.setText(usuario.dsc_apellido_materno.uppercase())
                                            this?.isEnabled = false
                                        }
                                    }
                                }
                            }
                            // Assigned after the dialog is created because the row callback needs
                            // mateDialog to dismiss it.
                            rv.adapter = beneficiarioOrdenAdapter

                            val divider = MaterialDividerItemDecoration (
                            requireContext(),
                            MaterialDividerItemDecoration.VERTICAL
                            ).apply {
                                // MaterialDividerItemDecoration insets are in pixels, not dp.
                                dividerInsetStart = 16
                                dividerInsetEnd = 16
                                isLastItemDecorated = false
                            }

                            rv.addItemDecoration(divider)
                            rv.hasFixedSize()

                            // Shown only after the adapter and divider are attached, so the list
                            // appears complete.
                            mateDialog.show()
                        } else{
                            // Empty result: the search button is re-enabled right away, not when
                            // this notice is dismissed.
                            MaterialAlertDialogBuilder(
                                requireContext(),
                                R.style.ThemeOverlay_App_MaterialAlertDialog_Informacion
                            )
                                .setIcon(R.drawable.ic_info)
                                .setTitle(resources.getString(R.string.informacion))
                                .setMessage(getString(R.string.sin_resultado_benef))
                                .setPositiveButton(getString(R.string.aceptar), null)
                                .show()

                            binding.btnBuscarBeneficiario.isEnabled = true

                        }
                    }
                    is Result.Error -> {
                        // The three message kinds each pick a matching theme overlay, icon and
                        // title; the dialog then shows the server's message. The same mapping is
                        // repeated in the send observer.
                        var tipo: Int = 0
                        var icon: Int = 0
                        var title: String = ""

                        when(it.errorBase.tipomensaje){
                            EnumTipoError.ERROR -> {
                                tipo = R.style.ThemeOverlay_App_MaterialAlertDialog_Error
                                icon = R.drawable.ic_error
                                title = resources.getString(R.string.error)
                            }
                            EnumTipoError.ADVERTENCIA -> {
                                tipo = R.style.ThemeOverlay_App_MaterialAlertDialog_Advertencia
                                icon = R.drawable.ic_warning
                                title = resources.getString(R.string.advertencia)
                            }
                            EnumTipoError.INFORMACION -> {
                                tipo = R.style.ThemeOverlay_App_MaterialAlertDialog_Informacion
                                icon = R.drawable.ic_info
                                title = resources.getString(R.string.informacion)
                            }
                        }
                        MaterialAlertDialogBuilder(requireContext(), tipo)
                            .setIcon(icon)
                            .setTitle(title)
                            .setMessage(it.errorBase.mensaje)
                            .setPositiveButton(getString(R.string.aceptar), null)
                            .show()
                        // Re-enabled at once so the user can correct the filter and search again.
                        binding.btnBuscarBeneficiario.isEnabled = true
                    }
                }
            }
        }

        // The progress bar is hidden before the handled check, so even a re-delivered,
        // already-handled event clears it.
        viewModel.rptaSolicitudAtencion.observe(viewLifecycleOwner) { event ->
            binding.pbCarga.visibility = View.GONE
            event.getContentIfNotHandled()?.let {
                when(it){
                    is Result.Success -> {
                            // On success the only way out is "aceptar", which pops this screen.
                            // The send button stays disabled, which blocks a second submission of
                            // the same request.
                            MaterialAlertDialogBuilder(
                                requireContext(),
                                R.style.ThemeOverlay_App_MaterialAlertDialog_Exito
                            )
                                .setIcon(R.drawable.ic_succes)
                                .setTitle(resources.getString(R.string.exito))
                                .setMessage(getString(R.string.solicitud_enviada_ok))
                                .setPositiveButton(resources.getString(R.string.aceptar)) { _, _ ->
                                    findNavController().popBackStack()
                                }.setCancelable(false)
                                .show()
                    }
                    is Result.Error -> {
                        var tipo: Int = 0
                        var icon: Int = 0
                        var title: String = ""

                        when(it.errorBase.tipomensaje){
                            EnumTipoError.ERROR -> {
                                tipo = R.style.ThemeOverlay_App_MaterialAlertDialog_Error
                                icon = R.drawable.ic_error
                                title = resources.getString(R.string.error)
                            }
                            EnumTipoError.ADVERTENCIA -> {
                                tipo = R.style.ThemeOverlay_App_MaterialAlertDialog_Advertencia
                                icon = R.drawable.ic_warning
                                title = resources.getString(R.string.advertencia)
                            }
                            EnumTipoError.INFORMACION -> {
                                tipo = R.style.ThemeOverlay_App_MaterialAlertDialog_Informacion
                                icon = R.drawable.ic_info
                                title = resources.getString(R.string.informacion)
                            }
                        }
                        MaterialAlertDialogBuilder(requireContext(), tipo)
                            .setIcon(icon)
                            .setTitle(title)
                            .setMessage(it.errorBase.mensaje)
                            .setPositiveButton(getString(R.string.aceptar), null)
                            .show()
                        // Only the error path turns the button back on, so the user can retry
                        // after reading the message.
                        binding.btnEnviarSolicitud.isEnabled = true
                    }
                }
            }
        }

        // Manual choice of document type: any previous errors are cleared and the number field is
        // reset. The field gets the input type and counter of the new type. Items that are not a
        // Documento are ignored.
        with(binding.txtTipoDocumentoSol.editText as? AutoCompleteTextView){
            this?.onItemClickListener { _, item ->
                if (item is Documento) {
                    binding.txtTipoDocumentoSol.error = null
                    binding.txtNumDocumentoSol.error = null
                    binding.txtNumDocumentoSol.editText?.inputType = item.tipoDocumento.tipo
                    binding.txtNumDocumentoSol.editText?.text?.clear()
                    binding.txtNumDocumentoSol.isCounterEnabled = true
                    binding.txtNumDocumentoSol.counterMaxLength = item.num_longuitud
                }
            }
        }

        // Choosing a motivo always requests its submotivos. If the motivo has flg_observacion
        // equal to "SI" and a non-null, non-empty dsc_observacion, that text is shown in an
        // information dialog.
        with(binding.txtMotivoSol.editText as? AutoCompleteTextView){
            this?.onItemClickListener { _, item ->
                if (item is Motivo) {

                    viewModel.obtenerListaSubMotivo(item)

                    if (item.flg_observacion == "SI") {
                        if(item.dsc_observacion != null){
                            if(item.dsc_observacion.length > 0){
                                MaterialAlertDialogBuilder(
                                    requireContext(),
                                    R.style.ThemeOverlay_App_MaterialAlertDialog_Informacion
                                )
                                    .setIcon(R.drawable.ic_info)
                                    .setTitle(resources.getString(R.string.informacion))
                                    .setMessage(item.dsc_observacion)
                                    .setPositiveButton(getString(R.string.aceptar), null)
                                    .show()
                            }
                        }

                    }
                }
            }
        }

        // Without a logged-in user there is no titular list to load, so only the name search
        // remains.
        if(Singleton.getInstance().currentUsuario == null)
            binding.vMisBeneficiarios.visibility = View.GONE

        // The result arrives through the listaBeneficiarios observer above, the same path the name
        // search uses.
        binding.btnMisBeneficiario.setOnClickListener {
            viewModel.obtenerBeneficiariosDelTitular()
        }

        binding.btnBuscarBeneficiario.setOnClickListener {
            // Disabled to stop duplicate searches. It is re-enabled on a validation failure, on an
            // empty result, on an error result, or when the result dialog is closed.
            it.isEnabled = false
            // Errors from an earlier attempt are cleared first, so only the current problems are
            // shown.
            binding.vBeneficiario.clearTextInputLayoutError()
            val nombre = binding.txtNombre.editText?.text.toString()
            val apellidoPaterno = binding.txtApellidoPaterno.editText?.text.toString()
            var apellidoMaterno = binding.txtApellidoMaterno.editText?.text.toString()

            var isError = false

            // Nombre and apellido paterno each need at least two characters and no "%"; the text
            // is not trimmed. For example, nombre "Jo" with apellido paterno "P" marks only the
            // apellido, sets isError, re-enables the button and sends nothing.
            if (apellidoPaterno.length < 2 || apellidoPaterno.contains("%")) {
                binding.txtApellidoPaterno.error = getString(R.string.campo_requerido)
                isError = true
            }
            if (nombre.length < 2 || nombre.contains("%")) {
                binding.txtNombre.error = getString(R.string.campo_requerido)
                isError = true
            }
            // An empty apellido materno is sent as "%" instead of an empty string. It is the only
            // filter field not checked for "%".
            if (apellidoMaterno.isEmpty())
                apellidoMaterno = "%"

            if (isError){
                it.isEnabled = true
                return@setOnClickListener
            }


            val filtro = FiltroBenefSolicitud(
                dsc_nombre_ben = nombre,
                dsc_ape_paterno_ben = apellidoPaterno,
                dsc_ape_materno_ben = apellidoMaterno
            )

            // The button stays disabled until the listaBeneficiarios observer or the result dialog
            // turns it back on.
            viewModel.obtenerBeneficiaros(filtro)
        }

        // Offers camera or gallery. selectedItem starts at -1, so pressing "aceptar" without
        // choosing matches neither branch and does nothing.
        binding.btnTomarFoto.setOnClickListener {

            val items:Array<String> = arrayOf("Tomar Foto - Cámara", "Seleccionar Foto - Galería")
            var selectedItem: Int = -1

            MaterialAlertDialogBuilder(
                requireContext(),
                R.style.ThemeOverlay_App_MaterialAlertDialog_Informacion
            )
                .setIcon(R.drawable.ic_info)
                .setTitle(resources.getString(R.string.informacion))
                .setSingleChoiceItems(items, -1){dialog, which ->
                    selectedItem = which
                }
                .setPositiveButton(getString(R.string.aceptar)) { dialog, which ->
                    when(selectedItem){
                        // Camera path. Nothing happens if no app handles ACTION_IMAGE_CAPTURE or
                        // createImageFile throws IOException. Otherwise the camera writes the
                        // full-size image into the new file through EXTRA_OUTPUT. Because the
                        // result intent then carries no data, takePhotoLauncher relies on
                        // currenUriPhoto set here.
                        0 -> {
                            Intent(MediaStore.ACTION_IMAGE_CAPTURE).also { takePictureIntent ->
                                takePictureIntent.resolveActivity(requireActivity().packageManager)?.also {
                                    val photoFile: File? = try {
                                        createImageFile()
                                    } catch (ex: IOException) {
                                        null
                                    }
                                    photoFile?.also {
                                        // getUriForFile needs this authority to match a
                                        // FileProvider declared for the app, and the file to lie
                                        // under one of its configured paths; otherwise it throws
                                        // IllegalArgumentException.
                                        val photoUri: Uri = FileProvider.getUriForFile(
                                            requireContext(),
                                            "com.campofe.push.provider",
                                            it
                                        )
                                        currenUriPhoto = photoUri
                                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
                                        takePhotoLauncher.launch(takePictureIntent)
                                    }
                                }
                            }
                        }
                        1 -> {
                            Intent().apply {
                                type = "image/*"
                                action = Intent.ACTION_GET_CONTENT
                            }.also {
                                selectPhotoLauncher.launch(Intent.createChooser(it,"SeleccionaImagen"))
                            }
                        }
                    }
                }
                .show()
        }

        // Resets the photo state so the next send attaches no image. It also re-enables the photo
        // button, which both launchers disable after a successful pick.
        binding.btnEliminarFoto.setOnClickListener {
            it.visibility = View.GONE
            binding.btnTomarFoto.isEnabled = true
            binding.imgFotoSol.setImageDrawable(null)
            currenUriPhoto = null
            currenPhotoPath = ""
        }

        binding.btnEnviarSolicitud.setOnClickListener {
            // Disabled until validation fails, the session check fails, the send returns an error,
            // or the screen is left after success.
            it.isEnabled = false
            // Clears earlier errors so that only the problems found in this pass stay marked.
            binding.vSolicitante.clearTextInputLayoutError()

            var isError: Boolean = false

            // Each dropdown is resolved by comparing its text with the toString of the view
            // model's list items, and the first match wins. Typed text that matches no item gives
            // null and is reported as a missing field.
            val documentoSelect = viewModel.lstTipoDocumento.firstOrNull {
                it.toString() == binding.txtTipoDocumentoSol.editText?.text.toString()
            }
            val numDocumento = binding.txtNumDocumentoSol.editText?.text.toString()
            val nombre = binding.txtNombreSol.editText?.text.toString()
            val apPaterno = binding.txtApellidoPaternoSol.editText?.text.toString()
            val apMaterno = binding.txtApellidoMaternoSol.editText?.text.toString()
            val parentescoSelect = viewModel.lstParentesco.firstOrNull {
                it.toString() == binding.txtParentescoSol.editText?.text.toString()
            }
            val celular = binding.txtCelularSol.editText?.text.toString()
            val correo = binding.txtCorreoSol.editText?.text.toString()
            val motivoSelect = viewModel.lstMotivo.firstOrNull {
                it.toString() == binding.txtMotivoSol.editText?.text.toString()
            }
            val subMotivoSelect = viewModel.lstSubMotivo.firstOrNull{
                it.toString() == binding.txtSubmotivoSol.editText?.text.toString()
            }

            // EXACTO needs the trimmed number to have exactly num_longuitud characters. MAXIMO
            // needs more than 5 and at most num_longuitud. For example, with num_longuitud 8,
            // EXACTO accepts "12345678" and rejects "1234567". With 12, MAXIMO accepts 6 to 12
            // characters, so "12345" fails.
            if(documentoSelect != null) {
                val validLongitud:Boolean = when(documentoSelect.tipoLongitud){
                    TipoLongitud.EXACTO -> numDocumento.trim().length == documentoSelect.num_longuitud
                    TipoLongitud.MAXIMO -> numDocumento.trim().let { return@let it.length <= documentoSelect.num_longuitud && it.length > 5 }
                }
                if (!validLongitud) {
                    binding.txtNumDocumentoSol.error = getString(R.string.campo_requerido)
                    isError = true
                }
            } else {
                binding.txtTipoDocumentoSol.error = getString(R.string.campo_requerido)
                isError = true
            }
            // Every check runs even after an earlier one fails, so all bad fields are marked in a
            // single pass.
            if (nombre.isBlank()) {
                binding.txtNombreSol.error = getString(R.string.campo_requerido)
                isError = true
            }
            if (apPaterno.isBlank()){
                binding.txtApellidoPaternoSol.error = getString(R.string.campo_requerido)
                isError = true
            }
            if (apMaterno.isBlank()){
                binding.txtApellidoMaternoSol.error = getString(R.string.campo_requerido)
                isError = true
            }
            if (parentescoSelect == null){
                binding.txtParentescoSol.error = getString(R.string.campo_requerido)
                isError = true
            }
            // Only the length is checked: nine or more characters pass, so "98765432" fails and
            // "987654321" passes.
            if (celular.length < 9) {
                binding.txtCelularSol.error = getString(R.string.campo_requerido)
                isError = true
            }
            // isEmailValid decides the format; an empty string counts as invalid only if that
            // helper says so.
            if (!correo.isEmailValid()) {
                binding.txtCorreoSol.error = getString(R.string.campo_requerido)
                isError = true
            }
            if (motivoSelect == null){
                binding.txtMotivoSol.error = getString(R.string.campo_requerido)
                isError = true
            }
            if (subMotivoSelect == null){
                binding.txtSubmotivoSol.error = getString(R.string.campo_requerido)
                isError = true
            }

            // A camera photo is read from its file path, a gallery photo from its Uri
            var cod_imagen_base64: String? = null
            // The image is encoded even when validation has failed. The path branch wins when both
            // values are set, as after a camera shot. API 28 and above decode through
            // ImageDecoder, older levels through MediaStore.Images.Media.getBitmap. If a decode
            // gives null, to64String throws NullPointerException, which is caught here, and the
            // request is sent with img_foto null.
            try {
                when {
                    currenPhotoPath.isNotEmpty() -> {
                        val bitmap = BitmapFactory.decodeFile(currenPhotoPath)
                        cod_imagen_base64 = bitmap.to64String()
                        }
                    currenUriPhoto != null -> {
                        if (Build.VERSION.SDK_INT < 28) {
                            val bitmap = MediaStore.Images.Media.getBitmap(
                                requireActivity().contentResolver,
                                currenUriPhoto
                                )
                            cod_imagen_base64 = bitmap.to64String()
                            } else {
                            val source = ImageDecoder.createSource(
                                requireActivity().contentResolver,
                                currenUriPhoto!!
                            )
                            val bitmap = ImageDecoder.decodeBitmap(source)
                            cod_imagen_base64 = bitmap.to64String()
                            }
                    }
                    }
            } catch (e: NullPointerException) {}

            // The !! below cannot throw, because each null selection has already set isError. If
            // ordenSolicitudAtencion is null, a session-ended dialog is shown instead of sending.
            if (!isError){
                viewModel.ordenSolicitudAtencion?.also {
                    // Order, contract and location codes come from the view model's current order;
                    // the requester and motivo fields come from the form. The platform, quadrant
                    // and space are taken from the order's "aocupar" fields.
                    val solicitudAtencion = SolicitudAtencion(
                        cod_tipo_orden = it.cod_tipo_orden,
                        orden_uso = it.cod_orden,
                        cod_contrato = it.cod_contrato,
                        cod_cementerio = it.cod_cementerio,
                        cod_plataforma = it.cod_plataformaaocupar,
                        cod_cuadrante = it.cod_cuadranteaocupar,
                        cod_espacio = it.cod_espacioaocupar,
                        cod_doc_solicitante = documentoSelect!!.cod_documentoidentidad,
                        dsc_doc_solicitante = numDocumento,
                        nom_solicitante = nombre,
                        ape_paterno_solicitante = apPaterno,
                        ape_materno_solicitante = apMaterno,
                        cod_parentesco = parentescoSelect!!.cod_parentesco,
                        telefono = celular,
                        email = correo,
                        cod_motivo = motivoSelect!!.cod_motivo,
                        cod_sub_motivo = subMotivoSelect!!.cod_submotivo,
                        img_foto = cod_imagen_base64
                    )

                    // Hidden again by the rptaSolicitudAtencion observer, whatever the result.
                    binding.pbCarga.visibility = View.VISIBLE
                    viewModel.enviarSolicitudAtencion(solicitudAtencion)
                } ?: kotlin.run {
                    MaterialAlertDialogBuilder(requireContext(), R.style.ThemeOverlay_App_MaterialAlertDialog_Error)
                        .setIcon(R.drawable.ic_error)
                        .setTitle(resources.getString(R.string.error))
                        .setMessage("La sesión se a terminar, vuelva a ingresar a la opción para enviar una nueva Solicitud de Atención")
                        .setPositiveButton(getString(R.string.aceptar), null)
                        .show()
                    // Inside run's block there is no parameter, so it here still refers to the
                    // clicked send button.
                    it.isEnabled = true
                }
            } else
                it.isEnabled = true
        }
    }

    /**
     * Registered in a property initializer, which runs at construction, before the fragment is
     * created, as registerForActivityResult requires. A returned Uri replaces any camera photo by
     * clearing currenPhotoPath, is previewed with Glide, and disables the photo button until
     * deletion. A missing Uri shows a toast, and a cancel does nothing.
     */
    private val selectPhotoLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK){
            result.data?.data?.let { uri ->
                currenUriPhoto = uri
                currenPhotoPath = ""
                Glide.with(requireContext()).load(uri).into(binding.imgFotoSol)
                binding.btnTomarFoto.isEnabled = false
                binding.btnEliminarFoto.visibility = View.VISIBLE
            } ?: kotlin.run {
                Toast.makeText(requireContext(), "Error cargando la foto seleccionada", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * On success the preview loads the Uri stored before launch, since the camera wrote straight
     * into that file. Any other result code, including a user cancel, shows an error toast. Both
     * photo fields are left as they are.
     */
    private val takePhotoLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK){
            Glide.with(requireContext()).load(currenUriPhoto).into(binding.imgFotoSol)
            binding.btnTomarFoto.isEnabled = false
            binding.btnEliminarFoto.visibility = View.VISIBLE
        } else {
            Toast.makeText(requireContext(), "Error cargando la foto tomada", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * The file name is "JPEG_", the order code (or nothing when there is no order), the timestamp,
     * then random characters added by createTempFile, ending in ".jpg". Because of those
     * characters, two shots in the same second still get different files. The absolute path is
     * also stored in currenPhotoPath as a side effect.
     */
    @Throws(IOException::class)
    private fun createImageFile(): File {
        // Create an image file name
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        // getExternalFilesDir returns null when shared storage is unavailable, and the !! then
        // throws NullPointerException rather than IOException.
        val storageDir: File = requireActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!
        return File.createTempFile(
            "JPEG_${viewModel.ordenSolicitudAtencion?.cod_orden ?: ""}_${timeStamp}_",
            ".jpg",
            storageDir
        ).apply {
            currenPhotoPath = absolutePath
        }
    }

    override fun onDestroy() {
        // Once this is cleared, any later read of binding throws.
        _binding = null
        super.onDestroy()
    }

}
