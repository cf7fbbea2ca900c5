/*
 * Drives the login, automatic login, password recovery, registration and promotional popup
 * screens. Each public action launches a coroutine in viewModelScope, calls one LoginRepository
 * method and posts the returned Result into a private MutableLiveData that screens see only
 * through a read-only getter; all channels except the document-type list wrap it in Event. A
 * successful login or registration saves the document and password with an active flag in
 * UserPreferencesRepository, and onLoginAutomatico later reads those values to sign in again
 * without user input. Document types are requested once, when the ViewModel is built.
 */
package pe.com.symerix.campofe.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import pe.com.symerix.campofe.entidad.Documento
import pe.com.symerix.campofe.entidad.Event
import pe.com.symerix.campofe.entidad.Popup
import pe.com.symerix.campofe.entidad.Result
import pe.com.symerix.campofe.entidad.SimpleRespuesta
import pe.com.symerix.campofe.entidad.Usuario
import pe.com.symerix.campofe.entidad.UsuarioCliente
import pe.com.symerix.campofe.entidad.UsuarioLogin
import pe.com.symerix.campofe.entidad.UsuarioNuevo
import pe.com.symerix.campofe.entidad.UsuarioPopup
import pe.com.symerix.campofe.entidad.UsuarioRecupera
import pe.com.symerix.campofe.entidad.UsuarioRecuperarClave
import pe.com.symerix.campofe.entidad.UsuarioRecuperarNuevo
import pe.com.symerix.campofe.entidad.UsuarioRegistro
import pe.com.symerix.campofe.repository.LoginRepository
import pe.com.symerix.campofe.repository.UserPreferencesRepository
import pe.com.symerix.campofe.util.Singleton

/**
 * Both collaborators come in through the constructor, so a factory must supply the repository and
 * the preferences store.
 */
class LoginViewModel(private val repository: LoginRepository, private val preferencias: UserPreferencesRepository) : ViewModel() {

    private val _listaTipoDocumento = MutableLiveData<Result<List<Documento>>>()
    private val _usuarioLogin = MutableLiveData<Event<Result<UsuarioCliente>>>()
    private val _showCargaPrincipal = MutableLiveData<Event<Boolean>>()
    /**
     * Receives the first recovery step's answer, while _usuarioRecupera below, of the same type,
     * receives only the contract-password resend.
     */
    private val _usuarioRecuperaDatos = MutableLiveData<Event<Result<UsuarioRecupera>>>()
    /**
     * Shared by the second and third recovery steps, so an observer cannot tell from the channel
     * alone which step answered.
     */
    private val _usuarioRecuperaMensaje = MutableLiveData<Event<Result<SimpleRespuesta>>>()
    private val _usuarioRecupera = MutableLiveData<Event<Result<UsuarioRecupera>>>()
    private val _usuarioRegistro = MutableLiveData<Event<Result<UsuarioRegistro>>>()
    private val _usuarioNuevo =  MutableLiveData<Event<Result<UsuarioCliente>>>()
    private val _popup = MutableLiveData<Event<Result<Popup>>>()

    /**
     * Starts loading at construction, so listaTipoDocumento stays null until the repository call
     * returns.
     */
    init {
        getTipoDocumento()
    }

    val listaTipoDocumento: LiveData<Result<List<Documento>>>
        get() = _listaTipoDocumento

    val usuarioLogin: LiveData<Event<Result<UsuarioCliente>>>
        get() = _usuarioLogin

    val showCargaPrincipal: LiveData<Event<Boolean>>
        get() = _showCargaPrincipal

    val usuarioRecuperaDatos: LiveData<Event<Result<UsuarioRecupera>>>
        get() = _usuarioRecuperaDatos

    val usuarioRecuperaMensaje: LiveData<Event<Result<SimpleRespuesta>>>
        get() = _usuarioRecuperaMensaje

    val usuarioRecupera: LiveData<Event<Result<UsuarioRecupera>>>
        get() = _usuarioRecupera

    val usuarioRegistro: LiveData<Event<Result<UsuarioRegistro>>>
        get() = _usuarioRegistro

    val usuarioNuevo: LiveData<Event<Result<UsuarioCliente>>>
        get() = _usuarioNuevo

    val popup: LiveData<Event<Result<Popup>>>
        get() = _popup


    private fun getTipoDocumento(){
        viewModelScope.launch {
            val resultado = repository.getTipoDocumento()
            _listaTipoDocumento.value = resultado
        }
    }

    /**
     * Yields the list only when the last Result is Success; while loading (value null) or after a
     * failure it returns an empty list, so a spinner built from it is empty instead of crashing.
     */
    val lstTipoDocumento: List<Documento> get() {

        if(listaTipoDocumento.value is Result.Success){
            return (listaTipoDocumento.value as Result.Success<List<Documento>>).data
        }

        return emptyList()
    }

    fun onLoginAutomatico(equipoId: String, modelo: String){
        viewModelScope.launch {
            // first() reads one snapshot and stops collecting, so the preferences written later by
            // onLogin do not set off another automatic login.
            val preferences = preferencias.userPreferences.first()
            // With no active saved session nothing is requested and no LiveData changes.
            if(preferences.activo){
                // Rebuilds the same request a manual login sends, from the stored document code,
                // number and password plus the device id and model passed in.
                val usuario = UsuarioLogin(
                    preferences.codDocumento,
                    preferences.numDocumento,
                    preferences.clave,
                    equipoId,
                    modelo,
                    "CLIENTE"
                )
                onLogin(usuario)
            }
        }
    }

    fun onLogin(usuarioLogin: UsuarioLogin){
        viewModelScope.launch {
            // The loader is shown before the request and hidden afterwards whatever the outcome,
            // because the false event is posted for both success and failure.
            _showCargaPrincipal.value = Event(true)
            val resultado = repository.postLogin(usuarioLogin)
            if(resultado is Result.Success){
                val res = resultado.data
                // Stores the document code and number from the server reply but the password from
                // the request, marked active so the next start can log in automatically.
                preferencias.updateUserPreferences(res.cod_documento_identidad,res.dsc_documento_identidad,usuarioLogin.dsc_clave,true)
            }
            _showCargaPrincipal.value = Event(false)
            // Posted after the loader is hidden, so an observer that navigates away does not leave
            // the loader showing.
            _usuarioLogin.value = Event(resultado)
        }
    }

    fun onLogout(){
        // The in-memory user is cleared at once; the stored credentials are erased later in the
        // coroutine.
        Singleton.getInstance().currentUsuario = null
        viewModelScope.launch {
            preferencias.removeAllPreferences()
        }
    }

    fun onPopup(usuario: UsuarioCliente){
        // Only the exact string "SI" triggers the request; any other value leaves popup unchanged.
        if(usuario.flg_show_popup_campofe == "SI"){
            viewModelScope.launch {
                val popup = UsuarioPopup(
                    usuario.cod_documento_identidad,
                    usuario.dsc_documento_identidad
                )
                val resultado = repository.postPopup(popup)
                _popup.value = Event(resultado)
            }
        }
    }

    fun onPopupImg(usuario: UsuarioCliente){
        // The repository result is discarded, so no screen is told whether this update succeeded.
        viewModelScope.launch {
            val popup = UsuarioPopup(
                usuario.cod_documento_identidad,
                usuario.dsc_documento_identidad
            )
            repository.postPopupUpd(popup)
        }
    }

    /**
     * First recovery step: looks up the account by document type and number.
     */
    fun onRecuperarSolicitud(tipoDoc: String, numeroDoc: String){
        viewModelScope.launch {
            val usuario = Usuario(tipoDoc,numeroDoc)
            val resultado = repository.postRecuperarSolicitud(usuario)
            _usuarioRecuperaDatos.value = Event(resultado)
        }
    }

    /**
     * Second recovery step: numSolicitud and the contact datum chosen here go to the server to
     * send the validation.
     */
    fun onRecuperarEnviarValidacion(tipoDoc: String, numeroDoc: String, tipo: String, numSolicitud: Int, dato: String){
        viewModelScope.launch {
            val usuario = UsuarioRecuperarClave(
                tipoDoc, numeroDoc, tipo, numSolicitud, dato
            )
            val resultado = repository.postRecuperarEnviarClave(usuario)
            _usuarioRecuperaMensaje.value = Event(resultado)
        }
    }

    /**
     * Final recovery step: sends the verification code together with the new password.
     */
    fun onRecuperarActualizar(tipoDoc: String, numeroDoc: String, codVerificacion: String, nuevaClave: String){
        viewModelScope.launch {
            val usuario = UsuarioRecuperarNuevo(
                tipoDoc, numeroDoc, codVerificacion, nuevaClave
            )
            val resultado = repository.postRecuperarActualizaClave(usuario)
            _usuarioRecuperaMensaje.value = Event(resultado)
        }
    }

    /**
     * Checks whether the document may register before a UsuarioNuevo is created.
     */
    fun onValidarRegistro(tipoDoc: String, numeroDoc: String){
        viewModelScope.launch {
            val usuario = Usuario(tipoDoc,numeroDoc)
            val resultado = repository.postValidar(usuario)
            _usuarioRegistro.value = Event(resultado)
        }
    }

    fun onReenviarClaveContrato(usuario: Usuario){
        viewModelScope.launch {
            val resultado = repository.postReenviarClaveContrato(usuario)
            _usuarioRecupera.value = Event(resultado)
        }
    }

    fun onCrearUsuario(usuario: UsuarioNuevo){
        viewModelScope.launch {
            // Unlike onLogin, no loader event is posted around this request.
            val resultado = repository.postRegistrar(usuario)
            if(resultado is Result.Success){
                val res = resultado.data
                // On success the session is stored exactly as after a login, so the new user is
                // also logged in automatically next time.
                preferencias.updateUserPreferences(res.cod_documento_identidad,res.dsc_documento_identidad,usuario.dsc_clave,true)
            }
            _usuarioNuevo.value = Event(resultado)
        }
    }



}
