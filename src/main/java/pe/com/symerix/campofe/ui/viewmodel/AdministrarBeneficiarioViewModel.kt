/*
 * Keeps the state of a screen that manages a contract's beneficiaries, and loads that state
 * through BeneficiarioRepository inside viewModelScope coroutines. Document types and
 * relationships feed the lookup lists. The beneficiary list is loaded per contract and then edited
 * locally by acciones, which sets a flag so later loads republish the edited list instead of
 * fetching it again; limpiarRecarga clears that flag. Burial certificate downloads, space lookups,
 * beneficiary searches and the final update each publish their repository result as a one-shot
 * Event in their own LiveData.
 */
package pe.com.symerix.campofe.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

import pe.com.symerix.campofe.entidad.Archivo
import pe.com.symerix.campofe.entidad.BeneficiarioAdmin
import pe.com.symerix.campofe.entidad.BeneficiarioRegistro
import pe.com.symerix.campofe.entidad.Contrato
import pe.com.symerix.campofe.entidad.Documento
import pe.com.symerix.campofe.entidad.Event
import pe.com.symerix.campofe.entidad.Parentesco
import pe.com.symerix.campofe.entidad.Result
import pe.com.symerix.campofe.entidad.SimpleRespuesta
import pe.com.symerix.campofe.entidad.UbicacionEspacio
import pe.com.symerix.campofe.entidad.UsuarioActualizaBeneficiario
import pe.com.symerix.campofe.entidad.UsuarioBeneficiario
import pe.com.symerix.campofe.entidad.UsuarioConstanciaInhumacion
import pe.com.symerix.campofe.entidad.UsuarioContrato
import pe.com.symerix.campofe.repository.BeneficiarioRepository
import pe.com.symerix.campofe.util.Singleton

class AdministrarBeneficiarioViewModel(
    private val repository: BeneficiarioRepository
) : ViewModel() {

    private val _listaTipoDocumento: MutableLiveData<Result<List<Documento>>> = MutableLiveData()
    private val _listaParentesco: MutableLiveData<Result<List<Parentesco>>> = MutableLiveData()
    /**
     * Holds the server list until acciones replaces it with a locally edited copy, wrapped in a
     * fresh Event each time.
     */
    private val _listaBeneficiarios: MutableLiveData<Event<Result<List<BeneficiarioAdmin>>>> = MutableLiveData()
    private val _archivoCI: MutableLiveData<Event<Result<Pair<Archivo, BeneficiarioAdmin>>>> = MutableLiveData()
    /**
     * Set before a certificate download starts and cleared once its result is published, so taps
     * in between start no second request.
     */
    private var descargandoCI = false
    private val _ubicacion: MutableLiveData<Event<Result<UbicacionEspacio>>> = MutableLiveData()
    private val _beneficiarioAdmin: MutableLiveData<Event<Result<BeneficiarioAdmin>>> = MutableLiveData()
    private val _actualizaBeneficiario: MutableLiveData<Event<Result<SimpleRespuesta>>> = MutableLiveData()
    /**
     * Becomes true after the first local edit in acciones and stays true until limpiarRecarga; its
     * value is exposed as muestraBtnActualizar.
     */
    private var nocargar = false

    val listaTipoDocumento: LiveData<Result<List<Documento>>> get() = _listaTipoDocumento
    val listaParentesco: LiveData<Result<List<Parentesco>>> get() = _listaParentesco
    val listaBeneficiarios: LiveData<Event<Result<List<BeneficiarioAdmin>>>> get() = _listaBeneficiarios
    val archivoCI: LiveData<Event<Result<Pair<Archivo, BeneficiarioAdmin>>>> get() = _archivoCI
    val ubicacion: LiveData<Event<Result<UbicacionEspacio>>> get() = _ubicacion
    val beneficiarioAdmin: LiveData<Event<Result<BeneficiarioAdmin>>> get() = _beneficiarioAdmin
    val actualizaBeneficiario: LiveData<Event<Result<SimpleRespuesta>>> get() = _actualizaBeneficiario
    val muestraBtnActualizar get() = nocargar
    fun limpiarRecarga(){
        nocargar = false
    }


    /**
     * Joins a fixed base address with the file's ruta and documento, separated by a slash.
     */
    fun getRutaCompleta(archivo: Archivo): String{
        return "https://api.example//"+archivo.ruta+"/"+archivo.documento
    }

    /**
     * Builds the same kind of path from the last certificate result, read with peekContent; it
     * gives an empty string when there is no result yet or the last one was not a Success.
     */
    val rutaConstancia: String get() {
        val result = archivoCI.value?.peekContent()
        return if (result is Result.Success){
            "https://api.example//"+result.data.first.ruta+"/"+result.data.first.documento
        } else ""

    }

    /**
     * These three getters turn a missing value or a non-Success result into an empty list, so
     * callers never handle Result themselves.
     */
    val lstTipoDocumento: List<Documento> get() = listaTipoDocumento.value
        ?.let {
            if (it is Result.Success) it.data
            else emptyList()
        } ?: emptyList()

    val lstParentesco: List<Parentesco> get() = listaParentesco.value
        ?.let {
            if (it is Result.Success) it.data
            else emptyList()
        } ?: emptyList()

    val lstBeneficiarios: List<BeneficiarioAdmin> get() = listaBeneficiarios.value?.peekContent()
        ?.let {
            if (it is Result.Success) it.data
            else emptyList()
        } ?: emptyList()

    fun getTipoDocumento(){
        viewModelScope.launch {
            _listaTipoDocumento.value = repository.getTipoDocumento()
        }
    }

    fun getParentesco(){
        viewModelScope.launch {
            _listaParentesco.value = repository.getParentescos()
        }
    }

    /**
     * Either republishes the local list or asks the repository for the contract's beneficiaries,
     * using the current user's identity document together with the contract's cemetery and
     * contract codes.
     */
    fun obtenerBeneficiariosContratos(contrato: Contrato){
        viewModelScope.launch {
            // With local changes pending, republish the current list instead of reloading it
            if (nocargar){
                println("PUEDE CARGAR NO")
                // Wrapping the same list in a new Event lets observers react again while unsaved
                // edits from acciones are kept.
                _listaBeneficiarios.value = Event(Result.Success(lstBeneficiarios))
                return@launch
            }else{
                println("PUEDE CARGAR SI")
            }
            // With no current user, nothing is requested and the LiveData keeps its earlier value.
            Singleton.getInstance().currentUsuario?.let {
                val usuarioContrato = UsuarioContrato(
                    cod_documento_identidad = it.cod_documento_identidad,
                    dsc_documento_identidad = it.dsc_documento_identidad,
                    cod_cementerio = contrato.cod_cementerio,
                    cod_contrato = contrato.cod_contrato
                )
                println(usuarioContrato.toString())
                val result = repository.postBeneficiariosContrato(usuarioContrato)
                _listaBeneficiarios.value = Event(result)
            }
        }
    }

    /**
     * The guard is checked and set on the caller's thread before the coroutine starts, so a second
     * call made right away returns at once.
     */
    fun constanciaInhumacion(beneficiarioAdmin: BeneficiarioAdmin, contrato: Contrato){
        // Ignore new requests while a download is in progress
        if (descargandoCI) return
        descargandoCI = true
        viewModelScope.launch {
            Singleton.getInstance().currentUsuario?.let {
                // An absent num_addendum is sent as "0"; cod_tipo_orden and cod_orden must be
                // non-null on the chosen beneficiary.
                val constancia = UsuarioConstanciaInhumacion(
                    cod_documento_identidad = it.cod_documento_identidad,
                    dsc_documento_identidad = it.dsc_documento_identidad,
                    cod_cementerio = contrato.cod_cementerio,
                    cod_contrato = contrato.cod_contrato,
                    num_addendum = beneficiarioAdmin.num_addendum ?: "0",
                    cod_tipo_orden = beneficiarioAdmin.cod_tipo_orden!!,
                    cod_orden = beneficiarioAdmin.cod_orden!!
                )
                val result = repository.postConstaciaInhumacion(constancia)
                // On success, the file is paired with the beneficiary it was requested for so the
                // observer can tell which row it belongs to; a result that is neither Success nor
                // Error publishes nothing.
                if (result is Result.Success){
                    _archivoCI.value = Event(Result.Success(Pair(result.data, beneficiarioAdmin)))
                }else if(result is Result.Error){
                    _archivoCI.value = Event(result)
                }
                // Clearing the guard here, after publishing, allows the next download request.
                descargandoCI = false
            }
        }
    }

    fun obtenerUbicacion(beneficiario: BeneficiarioAdmin){
        viewModelScope.launch {
            val result = repository.postEspacioBeneficiario(beneficiario)
            _ubicacion.value = Event(result)
        }
    }

    fun clearBusquedaBeneficiario(){
        // Sets the value to null instead of an Event, so observers must handle null to reset the
        // search state.
        _beneficiarioAdmin.value = null
    }

    fun buscarBeneficiario(codTipoDocBen: String, dscNumDocBen: String){
        viewModelScope.launch {
            Singleton.getInstance().currentUsuario?.let {
                val beneficiario = UsuarioBeneficiario(
                    cod_documento_identidad = it.cod_documento_identidad,
                    dsc_documento_identidad = it.dsc_documento_identidad,
                    cod_documento_identidad_ben = codTipoDocBen,
                    dsc_documento_identidad_ben = dscNumDocBen
                )
                val result = repository.postBuscarBeneficiario(beneficiario)
                _beneficiarioAdmin.value = Event(result)
            }
        }
    }

    var benefAdminSearch: BeneficiarioAdmin? = null

    /**
     * Example: for a list with num_item values [1, 2, -1], an edit with num_item 2 replaces index
     * 1, while an edit with -1 or 5 is appended, giving four entries; entries with -1 are
     * therefore never replaced.
     */
    fun acciones(beneficiarioAdmin: BeneficiarioAdmin){
        // Replace the first entry with the same num_item (unless it is -1), otherwise append
        val listTmp = lstBeneficiarios.toMutableList()
        var isEncontrado = false
        for ((index, item) in listTmp.withIndex()) {
            if(item.num_item == beneficiarioAdmin.num_item && item.num_item != -1){
                isEncontrado = true
                listTmp[index] = beneficiarioAdmin
                break
            }
        }
        if (!isEncontrado){
            listTmp.add(beneficiarioAdmin)
        }

        _listaBeneficiarios.value = Event(Result.Success(listTmp.toList()))
        // From this point on, obtenerBeneficiariosContratos keeps this edited list instead of
        // reloading it from the server.
        nocargar = true
    }

    /**
     * Sends the full beneficiary list for one contract along with the publicity flag, tied to the
     * current user's identity document; with no current user, nothing is sent.
     */
    fun actualizarBeneficiario(
        codCementerio: String,
        codContrato: String,
        listaBenf: List<BeneficiarioRegistro>,
        flgPublicidad: String
    ){
        viewModelScope.launch {
            Singleton.getInstance().currentUsuario?.let {
                val beneficiario = UsuarioActualizaBeneficiario(
                    cod_documento_identidad = it.cod_documento_identidad,
                    dsc_documento_identidad = it.dsc_documento_identidad,
                    cod_cementerio = codCementerio,
                    cod_contrato = codContrato,
                    flg_autorizo = flgPublicidad,
                    beneficiarios = listaBenf
                )
                val result = repository.putActualizarBeneficiarios(beneficiario)
                _actualizaBeneficiario.value = Event(result)
            }
        }
    }

}
