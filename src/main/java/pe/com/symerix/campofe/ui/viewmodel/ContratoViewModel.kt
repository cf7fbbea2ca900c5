/*
 * A ViewModel that loads the signed-in user's contracts and news and downloads three kinds of
 * document (burial right certificate, statement of account and digital contract), publishing each
 * outcome through read-only LiveData backed by private MutableLiveData. The contract-list and
 * download methods launch a coroutine in viewModelScope that reads the current user from
 * Singleton, builds a request, awaits the repository and assigns the Result. Download results are
 * wrapped in Event and paired with the Contrato or Adenda that was requested. The route getters
 * read the last successful download and return an empty string otherwise.
 */
package pe.com.symerix.campofe.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

import kotlin.Pair

import pe.com.symerix.campofe.entidad.Adenda
import pe.com.symerix.campofe.entidad.Archivo
import pe.com.symerix.campofe.entidad.Contrato
import pe.com.symerix.campofe.entidad.Event
import pe.com.symerix.campofe.entidad.Novedad
import pe.com.symerix.campofe.entidad.Result
import pe.com.symerix.campofe.entidad.Usuario
import pe.com.symerix.campofe.entidad.UsuarioContrato
import pe.com.symerix.campofe.repository.ContratoRepository
import pe.com.symerix.campofe.util.Singleton

class ContratoViewModel(private val repository: ContratoRepository) : ViewModel() {

    /**
     * Contract lists are held as plain Result, not Event, so an observer that subscribes again
     * receives the last list again.
     */
    private val _listaContratos = MutableLiveData<Result<List<Contrato>>>()
    private val _listaContratosCC = MutableLiveData<Result<List<Contrato>>>()
    /**
     * Wrapped in Event so an observer can handle one download once, and the pair keeps the item
     * that the file belongs to.
     */
    private val _archivoDS = MutableLiveData<Event<Result<Pair<Archivo, Contrato>>>>()
    private val _archivoEC = MutableLiveData<Event<Result<Pair<Archivo, Adenda>>>>()
    private val _archivoCD = MutableLiveData<Event<Result<Pair<Archivo, Adenda>>>>()
    private val _listaNovedades = MutableLiveData<Event<Result<List<Novedad>>>>()


    val listaContrato: LiveData<Result<List<Contrato>>>
        get() = _listaContratos

    val listaContratoCC: LiveData<Result<List<Contrato>>>
        get() = _listaContratosCC

    val archivoDS: LiveData<Event<Result<Pair<Archivo, Contrato>>>>
        get() = _archivoDS

    val archivoEC: LiveData<Event<Result<Pair<Archivo, Adenda>>>>
        get() = _archivoEC

    val archivoCD: LiveData<Event<Result<Pair<Archivo, Adenda>>>>
        get() = _archivoCD

    val listaNovedad: LiveData<Event<Result<List<Novedad>>>>
        get() = _listaNovedades


    /**
     * With no current user in Singleton nothing is requested and the previous value stays. Only
     * the document code and description go into the request.
     */
    fun estadoCuenta() {
        viewModelScope.launch {
            Singleton.getInstance().currentUsuario?.let {
                _listaContratos.value =
                    repository.clienteEstadocuentaContratos(
                        Usuario(
                            cod_documento_identidad = it.cod_documento_identidad,
                            dsc_documento_identidad = it.dsc_documento_identidad
                        )
                    )
            }
        }
    }

    /**
     * Same flow as estadoCuenta, but calls the charge-to-account query and publishes to its own
     * LiveData.
     */
    fun contratosCargoCuenta() {
        viewModelScope.launch {
            Singleton.getInstance().currentUsuario?.let {
                _listaContratosCC.value =
                    repository.clienteEstadocuentaContratosCC(
                        Usuario(
                            cod_documento_identidad = it.cod_documento_identidad,
                            dsc_documento_identidad = it.dsc_documento_identidad
                        )
                    )
            }
        }
    }

    /**
     * peekContent reads the Event without consuming it, so this getter does not stop an observer
     * from handling the same download. Returns "" until a download succeeds or after an Error;
     * ruta "a" with documento "b.pdf" gives a route ending in "a/b.pdf".
     */
    val rutaCertificado: String
        get() {
            var valor = ""
            val result = _archivoDS.value?.peekContent()
            if (result is Result.Success) {
                valor =
                    "https://archivos.example//" + result.data.first.ruta + "/" + result.data.first.documento
            }
            return valor
        }

    /**
     * Same joining as the route getters, but for any Archivo passed in, with no dependence on
     * LiveData state.
     */
    fun getRutaCompleta(archivo: Archivo): String {
        return "https://archivos.example//" + archivo.ruta + "/" + archivo.documento
    }

    /**
     * Reads the last statement download; "" when there is none or it failed.
     */
    val rutaEstadoCuenta: String
        get() {
            var valor = ""
            val result = _archivoEC.value?.peekContent()
            if (result is Result.Success) {
                valor = "https://archivos.example//" + result.data.first.ruta + "/" + result.data.first.documento
            }
            return valor
        }

    /**
     * Reads the last digital contract download; "" when there is none or it failed.
     */
    val rutaContratoDigital: String
        get() {
            var valor = ""
            val result = _archivoCD.value?.peekContent()
            if (result is Result.Success) {
                valor = "https://archivos.example//" + result.data.first.ruta + "/" + result.data.first.documento
            }
            return valor
        }

    /**
     * Set before the launch and cleared after the result is published, so calls made while a
     * certificate download runs are ignored.
     */
    private var descargandoDS = false

    fun certificadoSepultura(contrato: Contrato) {
        if (!descargandoDS) {
            descargandoDS = true
            viewModelScope.launch {
                Singleton.getInstance().currentUsuario?.let {
                    val result = repository.clienteCertificadoDerechoSepultura(
                        UsuarioContrato(
                            cod_documento_identidad = it.cod_documento_identidad,
                            dsc_documento_identidad = it.dsc_documento_identidad,
                            cod_cementerio = contrato.cod_cementerio,
                            cod_contrato = contrato.cod_contrato
                        )
                    )

                    // Success data is re-wrapped together with the requested contract; an Error is
                    // published inside an Event without changes.
                    when (result) {
                        is Result.Success -> {
                            _archivoDS.value =
                                Event(Result.Success(Pair(result.data, contrato)))
                        }
                        is Result.Error -> _archivoDS.value = Event(result)
                    }
                    // Cleared only after the assignment, so observers notified by that assignment
                    // still see the download as running.
                    descargandoDS = false
                }
            }
        }
    }

    private var descargandoEC = false
    /**
     * Works like certificadoSepultura, but the request comes from the addendum and its own flag
     * guards it.
     */
    fun descargarEstadoCuenta(adenda: Adenda) {
        if (!descargandoEC) {
            descargandoEC = true
            viewModelScope.launch {
                Singleton.getInstance().currentUsuario?.let {
                    // num_addendum goes in the request, so each addendum gets its own statement.
                    val contrato = UsuarioContrato(
                        cod_documento_identidad = it.cod_documento_identidad,
                        dsc_documento_identidad = it.dsc_documento_identidad,
                        cod_cementerio = adenda.cod_cementerio,
                        cod_contrato = adenda.cod_contrato,
                        num_addendum = adenda.num_addendum
                    )
                    println(contrato)
                    val result = repository.clienteEstadocuentaDocumento(
                        contrato
                    )
                    // The adenda is paired with the file so the observer knows which addendum's
                    // statement arrived.
                    when (result) {
                        is Result.Success -> {
                            _archivoEC.value =
                                Event(Result.Success(Pair(result.data, adenda)))
                        }
                        is Result.Error -> _archivoEC.value = Event(result)
                    }
                    descargandoEC = false
                }
            }
        }
    }

    private var descargandoCD = false
    /**
     * Same guard pattern, with a separate flag, so a contract download does not block a statement
     * download.
     */
    fun descargarContrato(adenda: Adenda) {
        if (!descargandoCD) {
            descargandoCD = true
            viewModelScope.launch {
                Singleton.getInstance().currentUsuario?.let {
                    val contrato = UsuarioContrato(
                        cod_documento_identidad = it.cod_documento_identidad,
                        dsc_documento_identidad = it.dsc_documento_identidad,
                        cod_cementerio = adenda.cod_cementerio,
                        cod_contrato = adenda.cod_contrato,
                        num_addendum = adenda.num_addendum
                    )
                    println(contrato)
                    // Uses the same request fields as descargarEstadoCuenta, including
                    // num_addendum.
                    val result = repository.clienteEstadocuentaObtenercontrato(contrato)
                    when (result) {
                        is Result.Success -> {
                            _archivoCD.value =
                                Event(Result.Success(Pair(result.data, adenda)))
                        }
                        is Result.Error -> _archivoCD.value = Event(result)
                    }
                    // Reset after publishing, which allows a new contract download.
                    descargandoCD = false
                }
            }
        }
    }

    /**
     * Does not read the current user, and has no guard against repeated calls. The list is wrapped
     * in Event so each load is handled once.
     */
    fun obtenerNovedades(){
        viewModelScope.launch {
            _listaNovedades.value = Event(repository.obtenerNovedades())
        }
    }
}
