/*
 * Shows the user's pending monthly instalments, lets them select a run of months, and drives the
 * card payment through to a receipt or a denial notice. On view creation it asks the
 * activity-scoped PagoViewModel for the debt list and observes its LiveData streams. The list
 * fills a PagoMesAdapter whose callbacks lead back into onValidarDeuda, showDetalleCuota and
 * onAgruparPagos, while a countdown sends the user back once it reaches zero. A verified payment
 * opens ContainerActivity through responseLauncher, and an OK result becomes a VisaPagoUnif record
 * and a VisaLog passed to confirmarOperacion or denegarOperacion. State shared across these steps
 * lives in the view model, such as currentUsuario, currentPagoVerificado, adapterPago and the
 * selected months.
 */
package pe.com.symerix.campofe.ui.view.menu.pago

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.divider.MaterialDividerItemDecoration
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.selrinix.selrinix_pw_sdk.model.domain.PaymentResponse
import com.selrinix.selrinix_pw_sdk.ui.ContainerActivity
import java.io.Serializable
import java.util.Date
import java.util.concurrent.TimeUnit
import pe.com.symerix.campofe.R
import pe.com.symerix.campofe.databinding.FragmentPagoCuotaBinding
import pe.com.symerix.campofe.databinding.LayoutComprobantePagoBinding
import pe.com.symerix.campofe.entidad.EnumTipoError
import pe.com.symerix.campofe.entidad.Result
import pe.com.symerix.campofe.entidad.VisaLog
import pe.com.symerix.campofe.entidad.VisaPagoUnif
import pe.com.symerix.campofe.entidad.pago.CabeceraPagoPendiente
import pe.com.symerix.campofe.entidad.pago.DocPagoResponse
import pe.com.symerix.campofe.entidad.pago.MesPagoPendiente
import pe.com.symerix.campofe.entidad.pago.PagoVerificado
import pe.com.symerix.campofe.network.ConexionApi
import pe.com.symerix.campofe.ui.adapter.PagoContratoDetalleAdapter
import pe.com.symerix.campofe.ui.adapter.PagoMesAdapter
import pe.com.symerix.campofe.ui.view.menu.MenuPrincipalActivity
import pe.com.symerix.campofe.ui.viewmodel.PagoViewModel
import pe.com.symerix.campofe.ui.viewmodel.PrincipalViewModel
import pe.com.symerix.campofe.util.Analytic
import pe.com.symerix.campofe.util.DownloadFileTask
import pe.com.symerix.campofe.util.Singleton
import pe.com.symerix.campofe.util.TaskRunner
import pe.com.symerix.campofe.util.html
import pe.com.symerix.campofe.util.isEmailValid
import pe.com.symerix.campofe.util.toDate
import pe.com.symerix.campofe.util.toString
import pe.com.symerix.campofe.BuildConfig

class PagoCuotaFragment : Fragment() {
    /**
     * Set in onCreateView and cleared in onDestroy; binding reads it with !!, so it may only be
     * used while _binding is set.
     */
    private var _binding: FragmentPagoCuotaBinding? = null
    private val binding get() = _binding!!
    /**
     * activityViewModels scopes the view model to the host activity, so its timer, adapterPago and
     * current payment data outlive this fragment's view. The factory lambda builds a
     * PrincipalViewModel from the context.
     */
    private val viewModel: PagoViewModel by activityViewModels {
        PrincipalViewModel(requireContext())
    }

    /**
     * Registered as a property initializer so the registration happens while the fragment is
     * created, which the Activity Result API requires. openPasarelaPago launches it, and this
     * callback receives the payment screen's answer.
     */
    private val responseLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            val responseSignature = it.data?.getStringExtra("RESPONSESIGNATURE")
            val dataJson = it.data?.getStringExtra("RESPONSEJSON") ?: ""
            val typeToken = object : TypeToken<PaymentResponse>() {}.type
            // No "RESPONSEJSON" (the payment screen closed without an answer) gives an empty response.
            val dataResponse: PaymentResponse = Gson().fromJson<PaymentResponse>(dataJson, typeToken) ?: PaymentResponse()
            // Both values come from the view model rather than from the result Intent, so they
            // must have been set before the payment screen opened. openPasarelaPago sets
            // currentUsuario just before launching.
            val pagoVerificado = viewModel.currentPagoVerificado
            val usuario = viewModel.currentUsuario
            if (pagoVerificado != null && usuario != null) {
                when (it.resultCode) {
                    Activity.RESULT_OK -> {
                        val visaLog: VisaLog
                        // Response code "00" goes to confirmarOperacion. Any other code goes to
                        // denegarOperacion, and so does a null code, which is turned into ""
                        // first.
                        when (dataResponse.code ?: "") {
                            "00" -> {
                                // Transaction fields come from the first entry of response.order,
                                // and each missing value becomes "". fch_transaccion is the date
                                // string followed by the time string, the same joined form that
                                // the observers and popupConstanciaPago parse with the pattern
                                // yyyyMMddHHmmss.
                                val visaPagoUnif = VisaPagoUnif(
                                    cod_documento_identidad = usuario.cod_documento_identidad,
                                    dsc_documento_identidad = usuario.dsc_documento_identidad,
                                    num_proceso_principal = pagoVerificado.num_proceso_pago,
                                    imp_soles = pagoVerificado.imp_total_soles,
                                    version_plataforma = BuildConfig.VERSION_NAME,
                                    cod_autorizacion = dataResponse.response?.order?.first()?.codeAuth ?: "",
                                    num_transaccion = dataResponse.response?.order?.first()?.uniqueId
                                        ?: "",
                                    fch_transaccion = (dataResponse.response?.order?.first()?.dateTransaction
                                        ?: "") + (dataResponse.response?.order?.first()?.timeTransaction
                                    ?: ""),
                                    num_seguimiento = dataResponse.response?.order?.first()?.referenceNumber
                                        ?: "",
                                    cod_accion = dataResponse.code ?: "",
                                    dsc_accion = dataResponse.messageUser ?: "",
                                    dsc_marca = dataResponse.response?.card?.brand ?: "",
                                    mascara_tarjeta = dataResponse.response?.card?.pan ?: "",
                                    dsc_email = usuario.dsc_email
                                )
                                // In this branch the raw JSON goes in the fifth positional
                                // argument and the fourth is "". The denied branch swaps these two
                                // slots.
                                visaLog = VisaLog(
                                    cod_documento_identidad = usuario.cod_documento_identidad,
                                    dsc_documento_identidad = usuario.dsc_documento_identidad,
                                    pagoContrato = visaPagoUnif.toString(),
                                    "",
                                    dataJson
                                )
                                (requireActivity() as? MenuPrincipalActivity)?.showCargando(true)
                                // The loading overlay turned on just above is turned off at the
                                // start of the payment observers in onViewCreated.
                                viewModel.confirmarOperacion(visaLog, visaPagoUnif, dataResponse)
                            }
                            else -> {
                                // Same fields as the "00" branch plus cod_estado = "ERROR", which
                                // marks the record as denied.
                                val visaPagoUnif = VisaPagoUnif(
                                    cod_documento_identidad = usuario.cod_documento_identidad,
                                    dsc_documento_identidad = usuario.dsc_documento_identidad,
                                    num_proceso_principal = pagoVerificado.num_proceso_pago,
                                    imp_soles = pagoVerificado.imp_total_soles,
                                    version_plataforma = BuildConfig.VERSION_NAME,
                                    cod_autorizacion = dataResponse.response?.order?.first()?.codeAuth ?: "",
                                    num_transaccion = dataResponse.response?.order?.first()?.uniqueId
                                        ?: "",
                                    fch_transaccion = (dataResponse.response?.order?.first()?.dateTransaction
                                        ?: "") + (dataResponse.response?.order?.first()?.timeTransaction
                                    ?: ""),
                                    num_seguimiento = dataResponse.response?.order?.first()?.referenceNumber
                                        ?: "",
                                    cod_accion = dataResponse.code ?: "",
                                    dsc_accion = dataResponse.messageUser ?: "",
                                    dsc_marca = dataResponse.response?.card?.brand ?: "",
                                    mascara_tarjeta = dataResponse.response?.card?.pan ?: "",
                                    dsc_email = usuario.dsc_email,
                                    cod_estado = "ERROR"
                                )
                                // Unlike the "00" branch, the raw JSON sits in the fourth
                                // positional argument here and the fifth is "".
                                visaLog = VisaLog(
                                    cod_documento_identidad = usuario.cod_documento_identidad,
                                    dsc_documento_identidad = usuario.dsc_documento_identidad,
                                    pagoContrato = visaPagoUnif.toString(),
                                    dataJson,
                                    ""
                                )
                                (requireActivity() as? MenuPrincipalActivity)?.showCargando(true)
                                // The record passed here is the one marked with cod_estado
                                // "ERROR".
                                viewModel.denegarOperacion(visaLog, visaPagoUnif, dataResponse)
                            }
                        }
                    }
                    else -> {
                        // Any result code other than RESULT_OK, including a cancelled screen, is
                        // only logged under pagoContrato "RESPONSE ERROR". No confirm or deny call
                        // is made, and the dialog closes this screen.
                        val visaLog = VisaLog(
                            cod_documento_identidad = usuario.cod_documento_identidad,
                            dsc_documento_identidad = usuario.dsc_documento_identidad,
                            pagoContrato = "RESPONSE ERROR",
                            dataJson,
                            ""
                        )
                        viewModel.guardarLog(visaLog)

                        // The dialog uses the gateway's message when the JSON carried one,
                        // otherwise a generic text. Accepting it pops back.
                        val message = dataResponse.message ?: "Error en la operación"
                        MaterialAlertDialogBuilder(requireContext(), R.style.ThemeOverlay_App_MaterialAlertDialog_Advertencia)
                            .setIcon(R.drawable.ic_warning)
                            .setTitle(getString(R.string.advertencia))
                            .setMessage(message)
                            .setPositiveButton(getString(R.string.aceptar)) { _, _ ->
                                findNavController().popBackStack()
                            }
                            .setCancelable(false)
                            .show()
                    }
                }
            } else {
                // Reached when the view model lost the verified payment or the user before the
                // answer arrived. The result code is not examined, and the dialog only returns the
                // user to the previous screen.
                MaterialAlertDialogBuilder(requireContext(), R.style.ThemeOverlay_App_MaterialAlertDialog_Advertencia)
                    .setIcon(R.drawable.ic_warning)
                    .setTitle(getString(R.string.advertencia))
                    .setMessage("Ocurrio un error en la cancelación, si realizaste el pago, no vuelvas a realizar la operación, regularizaremos tu operación en 1 día hábil.")
                    .setPositiveButton(getString(R.string.aceptar)) { _, _ ->
                        findNavController().popBackStack()
                    }
                    .setCancelable(false)
                    .show()
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPagoCuotaBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Logs a screen view for this fragment under the name "PagoDeuda".
        Analytic(requireContext()).screenAnalytics("PagoCuotaFragment", "PagoDeuda")

        println("Lista Deudas")

        // The first load is started here directly, without a prior availability check. Its answer
        // is handled by the listaDeuda observer below.
        binding.pbCarga.visibility = View.VISIBLE
        viewModel.obtenerListaDeudas()

        // Availability answer: respuesta == 1 shows the progress bar again and reloads the debt
        // list. Any other value shows the server's mensaje in an information dialog and loads
        // nothing.
        viewModel.disponibilidad.observe(viewLifecycleOwner) {
            binding.pbCarga.visibility = View.GONE
            // The progress bar is hidden before this check, so it is cleared even when
            // getContentIfNotHandled returns null and the observer stops here.
            val response = it.getContentIfNotHandled() ?: return@observe
            when (response) {
                is Result.Success -> {
                    if (response.data.respuesta == 1) {
                        binding.pbCarga.visibility = View.VISIBLE
                        viewModel.obtenerListaDeudas()
                    } else {
                        MaterialAlertDialogBuilder(requireContext(),R.style.ThemeOverlay_App_MaterialAlertDialog_Informacion)
                            .setIcon(R.drawable.ic_info)
                            .setTitle(resources.getString(R.string.informacion))
                            .setMessage(response.data.mensaje)
                            .setPositiveButton(getString(R.string.aceptar)){_, _ -> }.show()
                    }
                }
                is Result.Error -> {
                    // Dialog style, icon and title follow tipomensaje. ERROR uses the error set
                    // and ADVERTENCIA the warning set. INFORMACION keeps the information defaults
                    // assigned here. The same mapping is repeated in every Result.Error branch of
                    // this method.
                    var estilo = R.style.ThemeOverlay_App_MaterialAlertDialog_Informacion
                    var typeIcon = R.drawable.ic_info
                    val titulo = when(response.errorBase.tipomensaje){
                        EnumTipoError.ERROR ->{
                            estilo = R.style.ThemeOverlay_App_MaterialAlertDialog_Error
                            typeIcon = R.drawable.ic_error
                            resources.getString(R.string.error)
                        }
                        EnumTipoError.ADVERTENCIA ->{
                            estilo = R.style.ThemeOverlay_App_MaterialAlertDialog_Advertencia
                            typeIcon = R.drawable.ic_warning
                            resources.getString(R.string.advertencia)
                        }
                        EnumTipoError.INFORMACION -> resources.getString(R.string.informacion)
                    }
                    MaterialAlertDialogBuilder(requireContext(), estilo)
                        .setIcon(typeIcon)
                        .setTitle(titulo)
                        .setMessage(response.errorBase.mensaje)
                        .setPositiveButton(getString(R.string.aceptar)){_, _ -> }.show()
                }
            }

        }
        // crearCronometro runs on every emission, before the event check. The countdown only
        // starts in the non-empty branch below, through iniciarCronometro.
        viewModel.listaDeuda.observe(viewLifecycleOwner) {
            viewModel.crearCronometro()
            binding.pbCarga.visibility = View.GONE
            val response = it.getContentIfNotHandled() ?: return@observe
            when (response) {
                is Result.Success -> {
                    val list = response.data
                    // With no debts, the timer label, title and list are cleared, and the adapter
                    // is set to null so no stale rows stay on screen.
                    if (list.isEmpty()) {
                        binding.lblTiempo.text = ""
                        binding.imgSinResultados.visibility = View.VISIBLE
                        binding.lblTitulo.text = ""
                        binding.lblMensaje.text = "No existen cuotas pendientes de vencimiento a la fecha"
                        binding.rvDeuda.visibility = View.GONE
                        binding.rvDeuda.adapter = null
                    } else {
                        // The countdown runs only while there are debts to pay. Its ticks arrive
                        // through the tiempo observer.
                        viewModel.iniciarCronometro()
                        binding.imgSinResultados.visibility = View.GONE
                        binding.lblTitulo.text = "Pagar mis cuotas"
                        binding.lblMensaje.text = "Ahora puedes seleccionar más de un mes y pagar en una sola operación."

                        // The message is HTML, so the br and b tags are turned into line breaks
                        // and bold text.
                        MaterialAlertDialogBuilder(requireContext(), R.style.ThemeOverlay_App_MaterialAlertDialog_Informacion)
                            .setIcon(R.drawable.ic_info)
                            .setTitle(resources.getString(R.string.informacion))
                            .setMessage("Lista los pagos disponibles agrupados mensualmente, para mayor información presione el contrato.<br/>Si cuenta con deudas en <b>Prestafe</b>, estas se visualizarán a partir de las <b>9:00am</b>*".html())
                            .setPositiveButton(resources.getString(R.string.aceptar), null)
                            .setCancelable(false)
                            .show()

                        // The adapter is stored on the view model, and onAgruparPagos reads
                        // listaPagos and actualizarSeleccion from it. The three method references
                        // are the adapter's callbacks for validating a single month, showing a
                        // contract's detail and toggling a month's selection.
                        viewModel.adapterPago =
                            PagoMesAdapter(
                                list.toMutableList(),
                                ::onValidarDeuda,
                                ::showDetalleCuota,
                                ::onAgruparPagos
                            )
                        binding.rvDeuda.adapter = viewModel.adapterPago
                    }
                }
                is Result.Error -> {
                    var estilo = R.style.ThemeOverlay_App_MaterialAlertDialog_Informacion
                    var typeIcon = R.drawable.ic_info
                    val titulo = when(response.errorBase.tipomensaje){
                        EnumTipoError.ERROR ->{
                            estilo = R.style.ThemeOverlay_App_MaterialAlertDialog_Error
                            typeIcon = R.drawable.ic_error
                            resources.getString(R.string.error)
                        }
                        EnumTipoError.ADVERTENCIA -> {
                            estilo = R.style.ThemeOverlay_App_MaterialAlertDialog_Advertencia
                            typeIcon = R.drawable.ic_warning
                            resources.getString(R.string.advertencia)

                        }
                        EnumTipoError.INFORMACION -> resources.getString(R.string.informacion)
                    }
                    MaterialAlertDialogBuilder(requireContext(), estilo)
                        .setIcon(typeIcon)
                        .setTitle(titulo)
                        .setMessage(response.errorBase.mensaje)
                        .setPositiveButton(getString(R.string.aceptar)){_, _ -> }.show()
                }
            }


        }
        // Builds mm:ss from the remaining milliseconds. For 185000 ms, toMinutes gives 3,
        // toSeconds gives 185, and 185 - 180 = 5, so the label reads "03:05".
        viewModel.tiempo.observe(viewLifecycleOwner){ timeInMilliSeconds ->
            val tiempoRestante = String.format(
                "%02d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(timeInMilliSeconds),
                TimeUnit.MILLISECONDS.toSeconds(timeInMilliSeconds) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(timeInMilliSeconds))
            )
            binding.lblTiempo.text = String.format("Tiempo restante %s", tiempoRestante)

            // Color bands: at or below 150000 ms (2:30) the label is red, at or below 300000 ms
            // (5:00) yellow, and above that green. So 185000 ms is yellow.
            val color = when{
                timeInMilliSeconds <= 150000L -> ContextCompat.getColor(requireContext(), R.color.rojo_campofe)
                timeInMilliSeconds <= 300000L -> ContextCompat.getColor(requireContext(), R.color.amarillo_campofe)
                else -> ContextCompat.getColor(requireContext(), R.color.verde_campofe)
            }
            binding.lblTiempo.setTextColor(color)

            // At exactly 0 the label set above is replaced by the timeout text. A non-cancelable
            // dialog then pops this screen once the user accepts it.
            if(timeInMilliSeconds == 0L) {
                binding.lblTiempo.text = "Se terminó el tiempo"
                MaterialAlertDialogBuilder(requireContext(), R.style.ThemeOverlay_App_MaterialAlertDialog_Informacion)
                    .setIcon(R.drawable.ic_info)
                    .setTitle(resources.getString(R.string.informacion))
                    .setMessage("El tiempo a terminado, será redireccionado a la pantalla principal")
                    .setPositiveButton(resources.getString(R.string.aceptar)) { _, _ ->
                        findNavController().popBackStack()
                    }
                    .setCancelable(false)
                    .show()
            }
        }

        // On success the verified payment opens the payment screen. On error a dialog is shown and
        // the user stays on the list. The overlay is hidden before the event check.
        viewModel.pagoVerificadoUnificado.observe(viewLifecycleOwner){
            (requireActivity() as? MenuPrincipalActivity)?.showCargando(false)
            val response = it.getContentIfNotHandled() ?: return@observe
            when (response) {
                is Result.Success -> this.openPasarelaPago(response.data)
                is Result.Error -> {
                    var estilo = R.style.ThemeOverlay_App_MaterialAlertDialog_Informacion
                    var icon = R.drawable.ic_info
                    val titulo = when(response.errorBase.tipomensaje){
                        EnumTipoError.ERROR -> {
                            estilo = R.style.ThemeOverlay_App_MaterialAlertDialog_Error
                            icon = R.drawable.ic_error
                            resources.getString(R.string.error)
                        }
                        EnumTipoError.ADVERTENCIA -> {
                            estilo = R.style.ThemeOverlay_App_MaterialAlertDialog_Advertencia
                            icon = R.drawable.ic_warning
                            resources.getString(R.string.advertencia)
                        }
                        EnumTipoError.INFORMACION -> resources.getString(R.string.informacion)
                    }
                    MaterialAlertDialogBuilder(requireContext(), estilo)
                        .setIcon(icon)
                        .setTitle(titulo)
                        .setMessage(response.errorBase.mensaje)
                        .setPositiveButton(getString(R.string.aceptar)){_, _ -> }.show()
                }
            }
        }
        // Successful payment: the event's first element is the Result with the document for the
        // receipt, and the third must be the PaymentResponse, because it is read with !!. Errors
        // here also close the screen when accepted.
        viewModel.pagoExitosoUnif.observe(viewLifecycleOwner){
            (requireActivity() as? MenuPrincipalActivity)?.showCargando(false)
            val eventData = it.getContentIfNotHandled() ?: return@observe
            when (val response = eventData.first) {
                is Result.Success -> {
                    this.popupConstanciaPago(response.data, eventData.third!!)
                }
                is Result.Error -> {
                    var estilo = R.style.ThemeOverlay_App_MaterialAlertDialog_Informacion
                    var icon = R.drawable.ic_info
                    val titulo = when(response.errorBase.tipomensaje){
                        EnumTipoError.ERROR -> {
                            estilo = R.style.ThemeOverlay_App_MaterialAlertDialog_Error
                            icon = R.drawable.ic_error
                            resources.getString(R.string.error)
                        }
                        EnumTipoError.ADVERTENCIA -> {
                            estilo = R.style.ThemeOverlay_App_MaterialAlertDialog_Advertencia
                            icon = R.drawable.ic_warning
                            resources.getString(R.string.advertencia)
                        }
                        EnumTipoError.INFORMACION -> resources.getString(R.string.informacion)
                    }
                    MaterialAlertDialogBuilder(requireContext(), estilo)
                        .setIcon(icon)
                        .setTitle(titulo)
                        .setMessage(response.errorBase.mensaje)
                        .setPositiveButton(getString(R.string.aceptar)) { _, _ ->
                            findNavController().popBackStack()
                        }
                        .setCancelable(false)
                        .show()
                }
            }
        }
        // Denial notice built from a Triple. The third element, when present, supplies the
        // transaction date from header.ecoreTransactionDate and the reason from
        // data.ACTION_DESCRIPTION. Without it, a gateway error text is shown instead.
        viewModel.pagoRechazado.observe(viewLifecycleOwner){
            (requireActivity() as? MenuPrincipalActivity)?.showCargando(false)
            val eventData = it.getContentIfNotHandled() ?: return@observe
            when (val response = eventData.first) {
                is Result.Success -> {
                    var date = Date()
                    val motivo = if (eventData.third != null){
                        try {
                            // If constructing the Date throws, date keeps the current time set
                            // above.
                            date = Date(eventData.third!!.header.ecoreTransactionDate)
                        }catch (_: Exception){
                        }
                        "Transacción Denegada\nMotivo: ${eventData.third!!.data.ACTION_DESCRIPTION ?: "Operación Denegada"}"
                    }else{
                        "La operación no pudo ser completada, ocurrió un error con la Pasarela"
                    }
                    // Three lines: the reason, the order number from the verified payment, and the
                    // date formatted as dd/MM/yyyy HH:mm.
                    val mensaje =  String.format("%s\n%s\n%s", motivo, "Número de Pedido: ${response.data.num_proceso_pago}", "Fecha/Hora Pedido: ${date.toString("dd/MM/yyyy HH:mm")}")
                    MaterialAlertDialogBuilder(requireContext(), R.style.ThemeOverlay_App_MaterialAlertDialog_Advertencia)
                        .setIcon(R.drawable.ic_warning)
                        .setTitle(resources.getString(R.string.advertencia))
                        .setMessage(mensaje)
                        .setPositiveButton(getString(R.string.aceptar)) { _, _ ->
                            findNavController().popBackStack()
                        }
                        .setCancelable(false)
                        .show()
                }
                is Result.Error -> {
                    var estilo = R.style.ThemeOverlay_App_MaterialAlertDialog_Informacion
                    var icon = R.drawable.ic_info
                    val titulo = when(response.errorBase.tipomensaje){
                        EnumTipoError.ERROR -> {
                            estilo = R.style.ThemeOverlay_App_MaterialAlertDialog_Error
                            icon = R.drawable.ic_error
                            resources.getString(R.string.error)
                        }
                        EnumTipoError.ADVERTENCIA -> {
                            estilo = R.style.ThemeOverlay_App_MaterialAlertDialog_Advertencia
                            icon = R.drawable.ic_warning
                            resources.getString(R.string.advertencia)
                        }
                        EnumTipoError.INFORMACION -> resources.getString(R.string.informacion)
                    }
                    MaterialAlertDialogBuilder(requireContext(), estilo)
                        .setIcon(icon)
                        .setTitle(titulo)
                        .setMessage(response.errorBase.mensaje)
                        .setPositiveButton(getString(R.string.aceptar)) { _, _ ->
                            findNavController().popBackStack()
                        }
                        .setCancelable(false)
                        .show()
                }
            }
        }
        // Same as pagoRechazado, but the third element is a PaymentResponse. Its reason comes from
        // messageUser, and its date comes from the first order's date and time strings.
        viewModel.pagoRechazadoUnif.observe(viewLifecycleOwner){
            (requireActivity() as? MenuPrincipalActivity)?.showCargando(false)
            val eventData = it.getContentIfNotHandled() ?: return@observe
            when (val response = eventData.first) {
                is Result.Success -> {
                    var date = Date()
                    val motivo = if (eventData.third != null){
                        try {
                            // Date and time are joined before parsing. If toDate returns null or
                            // throws, date falls back to the current time.
                            val fecha = "${eventData.third?.response?.order?.first()?.dateTransaction?:""}${eventData.third?.response?.order?.first()?.timeTransaction?:""}"
                            date = fecha.toDate("yyyyMMddHHmmss") ?: Date()
                        }catch (_: Exception){
                        }
                        "Transacción Denegada\nMotivo: ${eventData.third?.messageUser ?: "Operación Denegada"}"
                    }else{
                        "La operación no pudo ser completada, ocurrió un error con la Pasarela"
                    }
                    val mensaje =  String.format("%s\n%s\n%s", motivo, "Número de Pedido: ${response.data.num_proceso_pago}", "Fecha/Hora Pedido: ${date.toString("dd/MM/yyyy HH:mm")}")
                    MaterialAlertDialogBuilder(requireContext(), R.style.ThemeOverlay_App_MaterialAlertDialog_Advertencia)
                        .setIcon(R.drawable.ic_warning)
                        .setTitle(resources.getString(R.string.advertencia))
                        .setMessage(mensaje)
                        .setPositiveButton(getString(R.string.aceptar)) { _, _ ->
                            findNavController().popBackStack()
                        }
                        .setCancelable(false)
                        .show()
                }
                is Result.Error -> {
                    var estilo = R.style.ThemeOverlay_App_MaterialAlertDialog_Informacion
                    var icon = R.drawable.ic_info
                    val titulo = when(response.errorBase.tipomensaje){
                        EnumTipoError.ERROR -> {
                            estilo = R.style.ThemeOverlay_App_MaterialAlertDialog_Error
                            icon = R.drawable.ic_error
                            resources.getString(R.string.error)
                        }
                        EnumTipoError.ADVERTENCIA -> {
                            estilo = R.style.ThemeOverlay_App_MaterialAlertDialog_Advertencia
                            icon = R.drawable.ic_warning
                            resources.getString(R.string.advertencia)
                        }
                        EnumTipoError.INFORMACION -> resources.getString(R.string.informacion)
                    }
                    MaterialAlertDialogBuilder(requireContext(), estilo)
                        .setIcon(icon)
                        .setTitle(titulo)
                        .setMessage(response.errorBase.mensaje)
                        .setPositiveButton(getString(R.string.aceptar)) { _, _ ->
                            findNavController().popBackStack()
                        }
                        .setCancelable(false)
                        .show()
                }
            }
        }

        // Pays every selected month at once. Its verified payment is expected to come back through
        // pagoVerificadoUnificado, which opens the payment screen.
        binding.btnPagarTodo.setOnClickListener {
            (requireActivity() as? MenuPrincipalActivity)?.showCargando(true)
            viewModel.verificarPagoGrupal()
        }
    }

    /**
     * Shows the receipt dialog after a confirmed payment. Transaction data is read from the first
     * order and the card in payment, and the document's route_file builds the link used to view
     * and share the PDF.
     */
    private fun popupConstanciaPago(documento: DocPagoResponse, payment: PaymentResponse){
        // Analytics is sent only when the order number is non-empty and the amount parses as a
        // double. An amount of "150.00" gives 150.0, while an empty or non-numeric amount gives
        // null and skips the call.
        val amount = payment.response?.order?.first()?.amount?.toDoubleOrNull()
        val orderNumber = payment.response?.order?.first()?.orderNumber ?: ""
        if (orderNumber.isNotEmpty() && amount != null) Analytic(requireContext()).paymentAnalytics(amount, orderNumber)
        val currencyCode = payment.response?.order?.first()?.currency ?: ""
        // This local binding shadows the fragment's binding. Inside this method binding, including
        // binding.pbCarga, refers to the receipt layout.
        val binding = LayoutComprobantePagoBinding.inflate(LayoutInflater.from(requireContext()), null, false)

        // The receipt text names the user's email only when isEmailValid accepts it. Otherwise the
        // text without an email is used.
        val email = Singleton.getInstance().currentUsuario?.dsc_email ?: ""
        if (email.isEmailValid()) binding.lblMensaje.text = getString(R.string.constancia_pago, email).html()
        else binding.lblMensaje.text = getString(R.string.constancia_pago2)

        // Any failure to parse the joined date and time falls back to the current time.
        val date = try{
            "${payment.response?.order?.first()?.dateTransaction ?: ""}${payment.response?.order?.first()?.timeTransaction ?: ""}".toDate("yyyyMMddHHmmss") ?: Date()
        }catch (_: Exception){ Date() }

        val fechaFormat =  date.toString("dd/MM/yyyy HH:mm")
        var listaContratoParsed = ""
        // Joins the description of each selected month, each followed by a space, so two months A
        // and B give "A B ".
        viewModel.currentListaPagoMes.forEach { item -> listaContratoParsed += item.dsc_proceso_consulta+ " " }

        // The m_transac_visa string receives seven arguments in this order: order number, full
        // name, masked card, formatted date, amount, currency code and the joined month list.
        binding.lblInformacionTransaccion.text = getString(R.string.m_transac_visa, payment.response?.order?.first()?.orderNumber ?: "",
            Singleton.getInstance().currentUsuario?.nombre_completo ?: "", payment.response?.card?.pan ?: "", fechaFormat, payment.response?.order?.first()?.amount ?: "",
            currencyCode, listaContratoParsed)

        binding.btnTerminosCondiciones.setOnClickListener {
            val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://portal.example//legal/acuerdo?num_acuerdo=13"))
            startActivity(browserIntent)
        }
        // The same link serves both viewing in a browser and downloading for sharing.
        val uri ="https://portal.example//"+ documento.route_file
        binding.imvVerP.setOnClickListener {
            val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
            startActivity(browserIntent)
        }
        binding.imvSendmailP.setOnClickListener {
            // The shared file is named after the payment process number, for example
            // Comprobante_123.pdf for num_proceso_pago 123.
            val name =  String.format("Comprobante_%s.pdf", documento.num_proceso_pago)
            binding.pbCarga.visibility = View.VISIBLE
            this.compartirComprobante(uri, name, binding.pbCarga)
        }
        // The dialog can't be dismissed by tapping outside. "Salir" leaves the screen, and
        // "Continuar Pagando" reloads the debts through recargar.
        MaterialAlertDialogBuilder(requireContext(), R.style.ThemeOverlay_App_MaterialAlertDialog_Informacion)
            .setIcon(R.drawable.ic_info)
            .setTitle("Comprobante de Pago Generado")
            .setView(binding.root)
            .setNeutralButton("Salir") { _, _ ->
                findNavController().popBackStack()
            }.setPositiveButton("Continuar Pagando") { _, _ ->
                recargar()
            }
            .setCancelable(false)
            .show()
    }

    /**
     * Starts the availability check. The disponibilidad observer reloads the debt list when
     * respuesta is 1. The total panel is hidden because its sum belongs to the previous selection.
     */
    private fun recargar(){
        binding.pbCarga.visibility = View.VISIBLE
        viewModel.obtenerDisponibilidad()
        binding.vPagoTotal.visibility = View.GONE
    }

    /**
     * The given view is hidden when the download finishes, whether or not it succeeded.
     */
    private fun compartirComprobante(uri: String, name: String, view: View){
        TaskRunner().executeAsync(
            DownloadFileTask(uri, name, requireContext()),
            CompartirComprobanteCallBack(view, this, name)
        )
    }

    /**
     * Opens the external payment screen for a verified payment. If Singleton has no current user,
     * nothing is launched.
     */
    private fun openPasarelaPago(pagoVerificado: PagoVerificado){
        val data = pagoVerificado.toString()
        println(data)
        val usuario = Singleton.getInstance().currentUsuario
        if (usuario != null) {
            // Stored so that responseLauncher can still read the user when the payment screen
            // returns.
            viewModel.currentUsuario = usuario
            val config = ConexionApi.getSelriNix(pagoVerificado, usuario)
            // Logs the outgoing request under pagoContrato "REQUEST", with the configuration's
            // text in the fifth positional argument.
            val visaLog = VisaLog(cod_documento_identidad = usuario.cod_documento_identidad, dsc_documento_identidad = usuario.dsc_documento_identidad, pagoContrato = "REQUEST", "", config.toString())
            viewModel.guardarLog(visaLog)
            val intent = Intent(this.activity, ContainerActivity::class.java)
            // The configuration built by ConexionApi.getSelriNix is passed to ContainerActivity as
            // a Serializable under the key "RESQUEST".
            intent.putExtra("RESQUEST", config as Serializable)
            responseLauncher.launch(intent)
        }
    }

    /**
     * Called by PagoMesAdapter to list a contract's detail rows in a dialog. The RecyclerView is
     * built in code and given its own layout manager, because no layout file is involved.
     */
    fun showDetalleCuota(contratoPago: CabeceraPagoPendiente){
        val recyclerView = RecyclerView(requireContext())
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = PagoContratoDetalleAdapter(contratoPago)
        val dividerItemDecoration = MaterialDividerItemDecoration(requireContext(), LinearLayout.VERTICAL)
        // The inset values are pixels, so the dividers stop 16 px short of each side.
        dividerItemDecoration.dividerInsetStart = 16
        dividerItemDecoration.dividerInsetEnd = 16
        // No divider is drawn after the last row.
        dividerItemDecoration.isLastItemDecorated = false
        recyclerView.addItemDecoration(dividerItemDecoration)
        MaterialAlertDialogBuilder(requireContext(), R.style.ThemeOverlay_App_MaterialAlertDialog_Datos)
            .setIcon(R.drawable.ic_contract)
            .setTitle(String.format("Detalle Contrato: %s", contratoPago.dsc_contrato))
            .setView(recyclerView)
            .setPositiveButton(getString(R.string.aceptar), null).show()
    }

    /**
     * Called by PagoMesAdapter when a month is toggled. It allows only changes that keep the
     * selection contiguous: new months are added after the selected ones, and only the last
     * selected month can be removed. When the change is allowed, it updates the adapter and the
     * running total.
     */
    fun onAgruparPagos(mesPago: MesPagoPendiente, isChecked: Boolean){
        // Reads the adapter's current list so the checks see the selection state before this tap.
        val list = viewModel.adapterPago?.listaPagos ?: listOf()
        var i = 0
        var lastSelected = 0
        var falseFound = false
        var firstFalse = 0
        var numSelected = 0
        var iSelected = 0
        // After this loop, numSelected and iSelected are the tapped month's number and index.
        // lastSelected ends as the number of the last selected item in list order, since it is
        // overwritten on each selected row. firstFalse is the number of the first unselected item.
        list.forEach {
            if (it.num_proceso_consulta == mesPago.num_proceso_consulta) {
                numSelected = it.num_proceso_consulta
                iSelected = i
            }
            if (it.seleccionado) lastSelected = it.num_proceso_consulta
            else {
                if (!falseFound) {
                    firstFalse = it.num_proceso_consulta
                    falseFound = true
                }
            }
            i++
        }
        println("PRIMER DESELEC::: $firstFalse")
        println("ULTIMO SELECT:: $lastSelected")
        println("SELECToNO :: $numSelected")
        println("UNICA:: $iSelected")
        println("ES SELECT ::: ${list[iSelected].seleccionado}")

        // Example with months 101, 102, 103 and only 101 selected. Tapping 103 is refused because
        // firstFalse is 102, which is below 103. Tapping 102 is allowed. With 101 and 102
        // selected, deselecting 101 is refused because lastSelected is 102, which is above 101.
        if (list[iSelected].seleccionado){
            // Deselecting is refused while any selected item has a larger num_proceso_consulta.
            // The checks compare these numbers, not list positions.
            if (lastSelected > numSelected) {
                MaterialAlertDialogBuilder(requireContext(), R.style.ThemeOverlay_App_MaterialAlertDialog_Advertencia)
                    .setIcon(R.drawable.ic_warning)
                    .setTitle(getString(R.string.advertencia))
                    .setMessage("Para deseleccionar una deuda primero debe deseleccionar las deudas más recientes.")
                    .setPositiveButton(getString(R.string.aceptar), null).show()
                return
            }
        }else{
            // Selecting is refused when an unselected item has a smaller number. If every item is
            // selected, falseFound stays false and firstFalse stays 0, so this check passes.
            if (firstFalse < numSelected) {
                MaterialAlertDialogBuilder(requireContext(), R.style.ThemeOverlay_App_MaterialAlertDialog_Advertencia)
                    .setIcon(R.drawable.ic_warning)
                    .setTitle(getString(R.string.advertencia))
                    .setMessage("Para selecccionar una deuda primero debe iniciar con las más antiguas.")
                    .setPositiveButton(getString(R.string.aceptar), null).show()
                return
            }
        }

        // The adapter's selection is flipped only after both checks pass, so a refused tap leaves
        // the rows unchanged.
        viewModel.adapterPago?.actualizarSeleccion(iSelected)

        // Passes the negation of isChecked and gets back the months now grouped for payment. An
        // empty result hides the total panel.
        val listFilter =  viewModel.addPagoMesGrupal(mesPago, !isChecked)
        if (listFilter.isEmpty()) binding.vPagoTotal.visibility = View.GONE
        else{
            binding.vPagoTotal.visibility = View.VISIBLE
            // Sums imp_total_mes over the returned months. Two months of 120.5 and 80.0 show
            // "S/200.50".
            val total = listFilter.sumOf { it.imp_total_mes }
            binding.lblTotalTotal.text = String.format("S/%.2f", total)
        }
    }
    /**
     * Verifies a single month. The overlay is turned on before the request and hidden at the start
     * of the payment observers.
     */
    fun onValidarDeuda(mesPago: MesPagoPendiente){
        (requireActivity() as? MenuPrincipalActivity)?.showCargando(true)
        viewModel.verificarPago(mesPago)
    }

    /**
     * Stops the countdown before the binding is cleared. Otherwise the shared view model would
     * keep ticking after this fragment is gone.
     */
    override fun onDestroy() {
        viewModel.detenerCronometro()
        _binding = null
        super.onDestroy()
    }
}
