/*
 * Drives a payment flow: each request method launches a coroutine in viewModelScope that calls
 * PagoRepository and publishes the result through a private MutableLiveData exposed as read-only
 * LiveData, mostly wrapped in Event so one-shot outcomes are handled once. Months picked for a
 * group payment collect in currentListaPagoMes, which verificarPagoGrupal turns into one unified
 * verification request whose result also feeds currentPagoVerificado. A ten-minute CountDownTimer
 * must be built with crearCronometro before iniciarCronometro can start it; it posts the remaining
 * milliseconds to tiempo, and confirming or denying an operation stops it. Customer data for
 * requests is read from the Singleton when each call runs, not from the currentUsuario field.
 */
package pe.com.symerix.campofe.ui.viewmodel

import android.os.Build
import android.os.CountDownTimer
import androidx.annotation.RequiresApi
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selrinix.selrinix_pw_sdk.model.domain.PaymentResponse
import kotlinx.coroutines.launch
import pe.com.symerix.campofe.entidad.Event
import pe.com.symerix.campofe.entidad.Legal
import pe.com.symerix.campofe.entidad.ProcesoPago
import pe.com.symerix.campofe.entidad.Result
import pe.com.symerix.campofe.entidad.SimpleRespuesta
import pe.com.symerix.campofe.entidad.UsuarioCliente
import pe.com.symerix.campofe.entidad.UsuarioValidaPago
import pe.com.symerix.campofe.entidad.UsuarioValidaPagoUnificado
import pe.com.symerix.campofe.entidad.UsuarioVersion
import pe.com.symerix.campofe.entidad.VisaLog
import pe.com.symerix.campofe.entidad.VisaPago
import pe.com.symerix.campofe.entidad.VisaPagoUnif
import pe.com.symerix.campofe.entidad.pago.DocPagoResponse
import pe.com.symerix.campofe.entidad.pago.MesPagoPendiente
import pe.com.symerix.campofe.entidad.pago.PagoVerificado
import pe.com.symerix.campofe.entidad.pago.TipoPago
import pe.com.symerix.campofe.entidad.visa.VisaError
import pe.com.symerix.campofe.entidad.visa.VisaExito
import pe.com.symerix.campofe.repository.PagoRepository
import pe.com.symerix.campofe.ui.adapter.PagoMesAdapter
import pe.com.symerix.campofe.util.Singleton
import pe.com.symerix.campofe.BuildConfig

/**
 * addPagoMesGrupal relies on Collection.removeIf, which Android provides only from API 24, the
 * level required here.
 */
@RequiresApi(Build.VERSION_CODES.N)
class PagoViewModel(private val repository: PagoRepository) : ViewModel() {

    private val _acuerdoHtml = MutableLiveData<Result<String>>()
    val acuerdoHtml: LiveData<Result<String>>
        get() = _acuerdoHtml

    private val _disponibilidad = MutableLiveData<Event<Result<SimpleRespuesta>>>()
    val disponibilidad: LiveData<Event<Result<SimpleRespuesta>>>
        get() = _disponibilidad

    private val _listaDeuda = MutableLiveData<Event<Result<List<MesPagoPendiente>>>>()
    val listaDeuda: LiveData<Event<Result<List<MesPagoPendiente>>>>
        get() = _listaDeuda

    private val _pagoVerificadoUnificado = MutableLiveData<Event<Result<PagoVerificado>>>()
    val pagoVerificadoUnificado: LiveData<Event<Result<PagoVerificado>>>
        get() = _pagoVerificadoUnificado

    private val _pagoExitoso =
        MutableLiveData<Event<Triple<Result<DocPagoResponse>, VisaPago, VisaExito>>>()
    val pagoExitoso: LiveData<Event<Triple<Result<DocPagoResponse>, VisaPago, VisaExito>>>
        get() = _pagoExitoso

    private val _pagoRechazado =
        MutableLiveData<Event<Triple<Result<ProcesoPago>, VisaPago, VisaError>>>()
    val pagoRechazado: LiveData<Event<Triple<Result<ProcesoPago>, VisaPago, VisaError>>>
        get() = _pagoRechazado

    private val _pagoExitosoUnif =
        MutableLiveData<Event<Triple<Result<DocPagoResponse>, VisaPagoUnif, PaymentResponse>>>()
    val pagoExitosoUnif: LiveData<Event<Triple<Result<DocPagoResponse>, VisaPagoUnif, PaymentResponse>>>
        get() = _pagoExitosoUnif

    private val _pagoRechazadoUnif =
        MutableLiveData<Event<Triple<Result<ProcesoPago>, VisaPagoUnif, PaymentResponse?>>>()
    val pagoRechazadoUnif: LiveData<Event<Triple<Result<ProcesoPago>, VisaPagoUnif, PaymentResponse?>>>
        get() = _pagoRechazadoUnif

    var adapterPago: PagoMesAdapter? = null

    /**
     * Shared selection for group payments: filled by addPagoMesGrupal, read by verificarPagoGrupal
     * and emptied by crearCronometro.
     */
    val currentListaPagoMes = mutableListOf<MesPagoPendiente>()

    /**
     * Adding does not check for duplicates, and removing drops every entry with the same
     * num_proceso_consulta, so adding month 5 twice and then removing it once leaves no month 5.
     * The returned list is the same mutable list, not a snapshot.
     */
    fun addPagoMesGrupal(mesPago: MesPagoPendiente, add: Boolean): List<MesPagoPendiente> {
        if (add) currentListaPagoMes.add(mesPago)
        else currentListaPagoMes.removeIf { it.num_proceso_consulta == mesPago.num_proceso_consulta }
        return currentListaPagoMes
    }

    private var cronometro: CountDownTimer? = null

    private val COUNTDOWN_TIMER = 600000L /* Millisegundos + que corresponde a 10 min  */
    private val ONE_SECOND = 1000L /* Millisegundos que corresponde a 1 segundos   */
    private var DONE = 0L /* Cuenta regresiva terminada  */

    private val _tiempo = MutableLiveData<Long>()
    val tiempo: LiveData<Long>
        get() = _tiempo

    /**
     * Resets tiempo to the full 600000 ms so observers show ten minutes before the first tick,
     * clears any earlier month selection, and cancels the old timer so two timers never post at
     * once. It does not start counting; iniciarCronometro must follow, and before any
     * crearCronometro call that method does nothing.
     */
    fun crearCronometro() {
        resetTimer()
        currentListaPagoMes.clear()
        cronometro?.cancel()
        cronometro = null
        cronometro = object : CountDownTimer(COUNTDOWN_TIMER, ONE_SECOND) {
            // Called about once per second, so the value steps down from roughly 599000 towards 0.
            // Setting value directly requires these callbacks on the main thread, which holds when
            // the timer is created there.
            override fun onTick(millisUntilFinished: Long) {
                _tiempo.value = millisUntilFinished
            }

            override fun onFinish() {
                // Posts 0 on expiry, the value observers can test for a timed-out session.
                _tiempo.value = DONE
            }
        }
    }

    fun iniciarCronometro() {
        cronometro?.start()
    }

    /**
     * Cancelling cannot be resumed: a later iniciarCronometro starts the full ten minutes again.
     */
    fun detenerCronometro() {
        cronometro?.cancel()
    }

    private fun resetTimer() {
        _tiempo.value = COUNTDOWN_TIMER
    }

    var currentUsuario: UsuarioCliente? = null

    private var _currentTipoPago: TipoPago? = null
    /**
     * Throws NullPointerException until verificarPagoGrupal has received a response; verificarPago
     * never sets this value.
     */
    val currentTipoPago get() = _currentTipoPago!!

    /**
     * Uses peekContent so reading the latest verification does not mark the event as handled;
     * yields null unless that result was a Success.
     */
    val currentPagoVerificado get() = pagoVerificadoUnificado.value?.peekContent()?.let { if (it is Result.Success) it.data else null }

    var currentMesPagoPendiente: MesPagoPendiente? = null

    /**
     * Falls back to an empty list when no debt list has arrived, when it failed, or when a Success
     * carries null data.
     */
    val lstDeudas get() = (listaDeuda.value?.peekContent().let { if (it is Result.Success) it.data else listOf() }) ?: listOf()

    /**
     * Not wrapped in Event, so any observer that subscribes later receives the last agreement HTML
     * again.
     */
    fun getAcuerdo(legal: Legal) {
        viewModelScope.launch {
            println("llega 1")
            val response = repository.getAcuerdo(legal)
            println("response 2")
            _acuerdoHtml.value = response
        }
    }

    /**
     * Returns the Event itself; callers must peek or consume it themselves.
     */
    fun getListaDeudas() = _listaDeuda.value

    fun obtenerDisponibilidad() {
        viewModelScope.launch {
            // Without a logged-in customer the coroutine ends and nothing is posted, so observers
            // see no change.
            val currentUsuario = Singleton.getInstance().currentUsuario ?: return@launch
            val usuarioVersion = UsuarioVersion(
                cod_documento_identidad = currentUsuario.cod_documento_identidad,
                dsc_documento_identidad = currentUsuario.dsc_documento_identidad,
                version = BuildConfig.VERSION_NAME
            )
            val response = repository.postDisponibilidad(usuarioVersion)
            _disponibilidad.value = Event(response)
        }
    }

    fun obtenerListaDeudas() {
        viewModelScope.launch {
            val currentUsuario = Singleton.getInstance().currentUsuario ?: return@launch
            val response = repository.postListaDeudas(currentUsuario)
            _listaDeuda.value = Event(response)
        }
    }

    /**
     * A single month is sent as a one-item lista_verifica through the same unified endpoint as
     * group payments, so both paths report on pagoVerificadoUnificado.
     */
    fun verificarPago(mesPago: MesPagoPendiente) {
        viewModelScope.launch {
            val currentUsuario = Singleton.getInstance().currentUsuario ?: return@launch
            val validaPago: UsuarioValidaPago = UsuarioValidaPago(
                cod_documento_identidad = currentUsuario.cod_documento_identidad,
                dsc_documento_identidad = currentUsuario.dsc_documento_identidad,
                version = "",
                num_proceso_consulta = mesPago.num_proceso_consulta,
                cod_moneda = mesPago.cod_moneda,
                imp_total = mesPago.imp_total_mes
            )

            val listaCodMes = listOf(validaPago)

            val validaPagoUnificado = UsuarioValidaPagoUnificado(
                cod_documento_identidad = currentUsuario.cod_documento_identidad,
                dsc_documento_identidad = currentUsuario.dsc_documento_identidad,
                version = "",
                lista_verifica = listaCodMes
            )

            val response = repository.postVerificarPagoUnificado(validaPagoUnificado)
            println("RESPONDE GRUPAL")
            println(response)

            _pagoVerificadoUnificado.value = Event(response)
        }
    }

    /**
     * With an empty selection the call returns without posting anything.
     */
    fun verificarPagoGrupal() {
        viewModelScope.launch {
            if (currentListaPagoMes.isEmpty()) return@launch

            val currentUsuario = Singleton.getInstance().currentUsuario ?: return@launch
            val listaCodMes: MutableList<UsuarioValidaPago> = mutableListOf()

            // Builds one verification item per selected month in selection order; three selected
            // months give lista_verifica of size three.
            currentListaPagoMes.forEach {
                val validaPago: UsuarioValidaPago = UsuarioValidaPago(
                    cod_documento_identidad = currentUsuario.cod_documento_identidad,
                    dsc_documento_identidad = currentUsuario.dsc_documento_identidad,
                    version = "",
                    num_proceso_consulta = it.num_proceso_consulta,
                    cod_moneda = it.cod_moneda,
                    imp_total = it.imp_total_mes
                )
                listaCodMes.add(validaPago)
            }

            val validaPagoUnificado = UsuarioValidaPagoUnificado(
                cod_documento_identidad = currentUsuario.cod_documento_identidad,
                dsc_documento_identidad = currentUsuario.dsc_documento_identidad,
                version = "",
                lista_verifica = listaCodMes
            )
            println(validaPagoUnificado)
            val response = repository.postVerificarPagoUnificado(validaPagoUnificado)
            // Set before the event is posted, so observers reacting to it read GRUPAL from
            // currentTipoPago.
            _currentTipoPago = TipoPago.GRUPAL
            println("RESPONDE GRUPAL")
            println(response)

            _pagoVerificadoUnificado.value = Event(response)
        }
    }

    /**
     * Stops the countdown first so the session cannot expire while the approval is being saved.
     * The log call completes before postPagoAprobado runs, and its result is not checked. The
     * Triple hands observers the server response together with the original payment data.
     */
    fun confirmarOperacion(log: VisaLog, visaPago: VisaPagoUnif, payment: PaymentResponse) {
        viewModelScope.launch {
            detenerCronometro()
            repository.postGuardarLog(log)
            val response = repository.postPagoAprobado(visaPago)
            _pagoExitosoUnif.value = Event(Triple(response, visaPago, payment))
        }
    }

    /**
     * Same order as confirmarOperacion, ending in the rejection endpoint; payment may be null, and
     * that null is passed on to observers.
     */
    fun denegarOperacion(log: VisaLog, visaPago: VisaPagoUnif, payment: PaymentResponse?) {
        viewModelScope.launch {
            detenerCronometro()
            repository.postGuardarLog(log)
            val response = repository.postPagoRechazado(visaPago)
            println(response)
            _pagoRechazadoUnif.value = Event(Triple(response, visaPago, payment))
        }
    }

    /**
     * Saves the log without publishing any result, and does not touch the timer.
     */
    fun guardarLog(log: VisaLog) {
        viewModelScope.launch {
            repository.postGuardarLog(log)
        }
    }
}
