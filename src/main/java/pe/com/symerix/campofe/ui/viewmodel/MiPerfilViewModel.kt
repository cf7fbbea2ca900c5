/*
 * Keeps the current user's profile, the screen's pending edits to it, and the outcomes of the
 * profile, email check, district and update requests, each published through LiveData.
 * obtenerPerfil loads the profile for the user held in Singleton into datosTitular, and the screen
 * stores it in titular before any setter or validarCorreoTitular runs. Each setter edits titular
 * in place and raises its modifica flag. onActualizarPerfil reads those flags to report the new
 * email and password, which onActualizarDatosLocales then applies locally. clear drops the cached
 * profile and all flags.
 */
package pe.com.symerix.campofe.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import pe.com.symerix.campofe.entidad.Distrito
import pe.com.symerix.campofe.entidad.Event
import pe.com.symerix.campofe.entidad.FiltroCuidad
import pe.com.symerix.campofe.entidad.Result
import pe.com.symerix.campofe.entidad.SimpleRespuesta
import pe.com.symerix.campofe.entidad.Titular
import pe.com.symerix.campofe.entidad.TitularValidarCorreo
import pe.com.symerix.campofe.entidad.actualizarperfil.ActualizarPerfil
import pe.com.symerix.campofe.repository.MiPerfilRepository
import pe.com.symerix.campofe.util.Singleton

class MiPerfilViewModel(val repository: MiPerfilRepository) : ViewModel() {

    private val _datosTitular = MutableLiveData<Result<Titular>>()
    val datosTitular: LiveData<Result<Titular>> get() = _datosTitular
    private var _titular: Titular? = null
    /**
     * The getter throws NullPointerException while _titular is null, that is before the first
     * assignment or after clear.
     */
    var titular: Titular
        get() = _titular!!
        set(value) {
            _titular = value
        }

    /**
     * When a profile is cached it is re-published on datosTitular, so observers receive it without
     * a new request; true means nothing is cached and the caller must fetch it.
     */
    fun isTitularNull() : Boolean {
        _titular?.let {
            _datosTitular.value = Result.Success(titular)
        }
        return _titular == null
    }

    /**
     * The modifica flags are only raised by the setters and only lowered by clear, and they decide
     * which values onActualizarPerfil reports.
     */
    var modificaTelefono : Boolean = false

    var modificaDireccion : Boolean = false

    var modificaCorreo : Boolean = false

    var modificaClave : Boolean = false

    fun clear(){
        modificaTelefono = false
        modificaDireccion = false
        modificaCorreo = false
        modificaClave = false
        _titular = null
    }

    fun setTelefono(telefono: String) {
        modificaTelefono = true
        titular.dsc_telefonoresidencia1 = telefono
    }

    fun setDireccion(distrito: Distrito, direccion: String, referencia: String) {
        modificaDireccion = true
        titular.apply {
            // A district without a postal code stores an empty string.
            this.cod_postalresidencia = distrito.cod_postal ?: ""
            // The label stored is whatever Distrito.toString returns.
            this.dsc_cod_postal = distrito.toString()
            this.dsc_direccionresidencia = direccion
            this.dsc_referenciadireccion = referencia
        }
    }

    fun setCorreo(correo: String, codigo : String) {
        modificaCorreo = true
        titular.apply {
            this.dsc_email = correo
            this.dsc_clave = codigo
        }
    }

    fun setClave(claveactual: String, nuevaclave : String) {
        modificaClave = true
        titular.apply {
            this.dsc_contrasena = claveactual
            this.dsc_nueva_contrasena = nuevaclave
        }
    }

    private val _validarTitular= MutableLiveData<Result<TitularValidarCorreo>>()
    val validarTitular: LiveData<Result<TitularValidarCorreo>> get() = _validarTitular


    /**
     * The Triple holds the update result, the new email when modificaCorreo is set, and the new
     * password when modificaClave is set; otherwise those slots are null.
     */
    private val _actualizaPerfil = MutableLiveData<Event<Triple<Result<SimpleRespuesta>?,String?,String?>>>()
    val actualizaPerfil: LiveData<Event<Triple<Result<SimpleRespuesta>?,String?,String?>>> get() = _actualizaPerfil

    private val _listaDistritos = MutableLiveData<Result<List<Distrito>>>()
    val listaDistritos : LiveData<Result<List<Distrito>>> get() = _listaDistritos

    /**
     * Empty unless the last district load ended in Result.Success.
     */
    val lstDistrito: List<Distrito> get() {
        val resultado = listaDistritos.value
        if (resultado is Result.Success){
            return resultado.data
        }
        return emptyList()
    }

    fun obtenerPerfil() {
        viewModelScope.launch {
            // With no current user no request is made and datosTitular keeps its previous value.
            Singleton.getInstance().currentUsuario?.let {
                val result = repository.postMiPerfil(it)
                _datosTitular.value = result
            }
        }
    }

    fun validarCorreoTitular() {
        viewModelScope.launch {
            val result = repository.postValidarCorreo(titular)
            _validarTitular.value = result
        }
    }

    fun onDistrito() {
        viewModelScope.launch {
            val filtroCuidad = FiltroCuidad()
            val result = repository.postTitularDistrito(filtroCuidad)
            _listaDistritos.value = result
        }
    }

    fun onActualizarPerfil(datos: ActualizarPerfil) {
        viewModelScope.launch {
            val result = repository.postActualizarPerfil(datos)
            // The flags and titular are read after the request returns, so they reflect the state
            // at that moment.
            val correo = if(modificaCorreo) titular.dsc_email else null
            val clave = if(modificaClave) titular.dsc_nueva_contrasena else null
            _actualizaPerfil.value = Event(Triple(result, correo, clave))
        }
    }

    /**
     * Only non-null values are applied: the password goes to the repository and the email replaces
     * the one on Singleton's current user, which is skipped when no user is set.
     */
    fun onActualizarDatosLocales(correo:String?, clave: String?){
        viewModelScope.launch {
            clave?.let {
                repository.onActualizarClave(clave)
            }

            correo?.let {
                Singleton.getInstance().currentUsuario?.dsc_email = correo
            }
        }
    }



}
