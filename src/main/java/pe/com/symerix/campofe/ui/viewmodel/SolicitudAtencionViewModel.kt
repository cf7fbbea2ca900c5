/*
 * Holds the data for an attention-request screen. Document types, reasons and relationships are
 * loaded once when the ViewModel is created. Sub-reasons are loaded on demand for a chosen reason,
 * and beneficiary searches and request submission run when called. Each repository call runs in
 * its own viewModelScope coroutine and sets a private MutableLiveData, which is exposed read-only.
 * Beneficiary results and the submission reply are wrapped in Event. The lst* getters read the
 * current cached lookup values synchronously.
 */
package pe.com.symerix.campofe.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

import pe.com.symerix.campofe.entidad.Documento
import pe.com.symerix.campofe.entidad.Event
import pe.com.symerix.campofe.entidad.FiltroBenefSolicitud
import pe.com.symerix.campofe.entidad.Motivo
import pe.com.symerix.campofe.entidad.OrdenSolicitudAtencion
import pe.com.symerix.campofe.entidad.Parentesco
import pe.com.symerix.campofe.entidad.Result
import pe.com.symerix.campofe.entidad.RptaSolicitudAtencion
import pe.com.symerix.campofe.entidad.SolicitudAtencion
import pe.com.symerix.campofe.entidad.SubMotivo
import pe.com.symerix.campofe.repository.SolicitudAtencionRepository
import pe.com.symerix.campofe.util.Singleton

class SolicitudAtencionViewModel(
    private val repository: SolicitudAtencionRepository
) : ViewModel() {

    private val _listaTipoDocumento = MutableLiveData<Result<List<Documento>>>()
    val listaTipoDocumento: LiveData<Result<List<Documento>>>
        get() = _listaTipoDocumento

    private val _listaMotivo = MutableLiveData<Result<List<Motivo>>>()
    val listaMotivo: LiveData<Result<List<Motivo>>>
        get() = _listaMotivo

    private val _listaSubMotivo = MutableLiveData<Result<List<SubMotivo>>>()
    val listaSubMotivo: LiveData<Result<List<SubMotivo>>>
        get() = _listaSubMotivo

    private val _listaParentesco = MutableLiveData<Result<List<Parentesco>>>()
    val listaParentesco: LiveData<Result<List<Parentesco>>>
        get() = _listaParentesco

    /**
     * Both beneficiary searches write here, so observers cannot tell which search produced the
     * value, and the last call to finish wins.
     */
    private val _listaBeneficiarios = MutableLiveData<Event<Result<List<OrdenSolicitudAtencion>>>>()
    val listaBeneficiarios: LiveData<Event<Result<List<OrdenSolicitudAtencion>>>>
        get() = _listaBeneficiarios

    private val _rptaSolicitudAtencion = MutableLiveData<Event<Result<RptaSolicitudAtencion>>>()
    val rptaSolicitudAtencion: LiveData<Event<Result<RptaSolicitudAtencion>>>
        get() = _rptaSolicitudAtencion

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so this block must
     * stay below the backing LiveData fields; moved above them, the coroutines could set fields
     * that are still null. The three loads run as separate coroutines, and their results may
     * arrive in any order.
     */
    init {
        getTipoDocumento()
        loadListaMotivo()
        loadListaParentesco()
    }

    /**
     * Stays null until setBeneficiario is called, and nothing in this class reads it.
     */
    var ordenSolicitudAtencion: OrdenSolicitudAtencion? = null

    /**
     * Returns an empty list while the load is still pending or if it ended in a non-Success
     * Result. For example, reading this right after construction, before getTipoDocumento's
     * coroutine has set a value, gives listOf().
     */
    val lstTipoDocumento: List<Documento>
        get() {
            val result = listaTipoDocumento.value
            if (result is Result.Success) return result.data
            return listOf()
        }

    val lstParentesco: List<Parentesco>
        get() {
            val result = listaParentesco.value
            if (result is Result.Success) return result.data
            return listOf()
        }

    val lstMotivo: List<Motivo>
        get() {
            val result = listaMotivo.value
            if (result is Result.Success) return result.data
            return listOf()
        }

    val lstSubMotivo: List<SubMotivo>
        get() {
            val result = listaSubMotivo.value
            if (result is Result.Success) return result.data
            return listOf()
        }

    fun setBeneficiario(ordenSolicitudAtencion: OrdenSolicitudAtencion) {
        this.ordenSolicitudAtencion = ordenSolicitudAtencion
    }

    private fun getTipoDocumento() {
        viewModelScope.launch {
            _listaTipoDocumento.value = repository.getTipoDocumento()
        }
    }

    private fun loadListaMotivo() {
        viewModelScope.launch {
            _listaMotivo.value = repository.getMotivoSolicitud()
        }
    }

    /**
     * Each call replaces the previous sub-reason list. If two calls overlap, the one whose
     * repository call finishes last sets the value, which may not be the reason chosen last.
     */
    fun obtenerListaSubMotivo(motivo: Motivo) {
        viewModelScope.launch {
            _listaSubMotivo.value = repository.postSubMotivoSolicitud(motivo)
        }
    }

    private fun loadListaParentesco() {
        viewModelScope.launch {
            _listaParentesco.value = repository.getParentescoSolicitud()
        }
    }

    fun obtenerBeneficiaros(filtro: FiltroBenefSolicitud) {
        viewModelScope.launch {
            val response = repository.postBeneficiarioSolicitud(filtro)
            _listaBeneficiarios.value = Event(response)
        }
    }

    fun obtenerBeneficiariosDelTitular() {
        viewModelScope.launch {
            val singleton = Singleton.getInstance()
            // With no current user, the coroutine ends without emitting anything, so
            // listaBeneficiarios keeps its previous value.
            val currentTitular = singleton.currentUsuario ?: return@launch
            val response = repository.postBeneficiariosTitular(currentTitular)
            _listaBeneficiarios.value = Event(response)
        }
    }

    fun enviarSolicitudAtencion(solicitud: SolicitudAtencion) {
        viewModelScope.launch {
            val response = repository.postRegistrarSolicitud(solicitud)
            // Each submission emits a new Event, even when the response equals the previous one.
            _rptaSolicitudAtencion.value = Event(response)
        }
    }
}
