/*
 * Drives the pay-by-link screen: it loads document types on creation, checks link availability,
 * fetches a user's pending months and requests a payment link for one chosen month. Each public
 * call launches a coroutine in viewModelScope, awaits one PagoRepository call and posts the Result
 * to its own LiveData for the UI to observe. The intended order is availability, then debts, then
 * a link for a month from that debt list, but the code does not enforce it.
 */
package pe.com.symerix.campofe.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import pe.com.symerix.campofe.entidad.Documento
import pe.com.symerix.campofe.entidad.Event
import pe.com.symerix.campofe.entidad.PagoLinkGenerado
import pe.com.symerix.campofe.entidad.Result
import pe.com.symerix.campofe.entidad.SimpleRespuesta
import pe.com.symerix.campofe.entidad.Usuario
import pe.com.symerix.campofe.entidad.UsuarioValidaPago
import pe.com.symerix.campofe.entidad.UsuarioVersion
import pe.com.symerix.campofe.entidad.pago.MesPagoPendiente
import pe.com.symerix.campofe.repository.PagoRepository
import pe.com.symerix.campofe.BuildConfig

class PagoLinkViewModel(private val repository: PagoRepository): ViewModel() {

    private val _listaTipoDocumento = MutableLiveData<Result<List<Documento>>>()
    val listaTipoDocumento: LiveData<Result<List<Documento>>> get() = _listaTipoDocumento

    private val _disponibilidad = MutableLiveData<Event<Pair<Result<SimpleRespuesta>,Usuario>>>()
    val disponibilidad: LiveData<Event<Pair<Result<SimpleRespuesta>,Usuario>>> get() = _disponibilidad

    private val _listaDeuda = MutableLiveData<Event<Result<List<MesPagoPendiente>>>>()
    val listaDeuda: LiveData<Event<Result<List<MesPagoPendiente>>>> get() = _listaDeuda

    private val _linkGenerado = MutableLiveData<Event<Result<PagoLinkGenerado>>>()
    val linkGenerado: LiveData<Event<Result<PagoLinkGenerado>>> get() = _linkGenerado

    init {
        // Runs at construction, so document types start loading before the screen asks for them.
        getTipoDocumento()
    }

    /**
     * Returns the loaded list only when the latest value is Success. While loading, after a
     * failure or before the first result, it returns an empty list.
     */
    val lstTipoDocumento: List<Documento> get() {
        if (listaTipoDocumento.value is Result.Success){
            return (listaTipoDocumento.value as Result.Success<List<Documento>>).data
        }else{
            return emptyList()
        }
    }

    fun obtenerDisponibilidad(tipoDocumento: Documento, numeroDocumento: String) {
        viewModelScope.launch {
            var usuario = Usuario(tipoDocumento.cod_documentoidentidad, numeroDocumento)
            var repResult: Result<SimpleRespuesta> =  repository.postDisponibilidadLink(UsuarioVersion("","", BuildConfig.VERSION_NAME, null,"APPLINK"))
            // The Usuario built from the inputs is sent out with the result, so the observer can
            // pass it to obtenerListaDeudas. Setting value directly works here because
            // viewModelScope runs on the main thread.
            _disponibilidad.value = Event(Pair(repResult, usuario))
        }
    }

    private fun getTipoDocumento() {
        viewModelScope.launch {
            _listaTipoDocumento.value = repository.getTipoDocumento()
        }
    }

    fun obtenerListaDeudas(usuario: Usuario) {
        viewModelScope.launch {
            var repResult = repository.postListaDeudasCuoi(usuario)
            _listaDeuda.value = Event(repResult)
        }
    }

    fun obtenerLinkPago(usuario: Usuario, mesPago: MesPagoPendiente){
        viewModelScope.launch {
            // Joins each contract's dsc_contrato with no separator, then removes hyphens. For
            // example, contracts 12-3 and 45 give 12-345, then 12345; a month with no contracts
            // gives an empty string.
            var codContratos = ""; for (c in mesPago.contratos){ codContratos = codContratos + c.dsc_contrato }
            codContratos = codContratos.replace("-","")
            var userValidaPago = UsuarioValidaPago(usuario.cod_documento_identidad, usuario.dsc_documento_identidad,
                "", mesPago.num_proceso_consulta, mesPago.cod_moneda, mesPago.imp_total_mes, codContratos)

            var repResult = repository.postGeneraPagoLink(userValidaPago)
            _linkGenerado.value = Event(repResult)
        }
    }

}
