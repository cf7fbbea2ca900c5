/*
 * Sends one of several account and login POST requests through the shared Retrofit service and
 * turns every outcome into a Result. postConsultar picks the endpoint from a Metodo, casts the
 * request to that endpoint's body type, and returns Success with the response data. It returns
 * Error with a message for server errors, timeouts and any other exception.
 */
package pe.com.symerix.campofe.data

import java.net.SocketTimeoutException

import pe.com.symerix.campofe.entidad.Result
import pe.com.symerix.campofe.entidad.Usuario
import pe.com.symerix.campofe.entidad.UsuarioLogin
import pe.com.symerix.campofe.entidad.UsuarioNuevo
import pe.com.symerix.campofe.entidad.UsuarioPopup
import pe.com.symerix.campofe.entidad.UsuarioRecuperarClave
import pe.com.symerix.campofe.entidad.UsuarioRecuperarNuevo
import pe.com.symerix.campofe.network.ConexionApi
import pe.com.symerix.campofe.network.SimpleMensaje

class LoginDataSource {

    /**
     * Each constant selects exactly one endpoint, and with it the request class the caller must
     * pass.
     */
    enum class Metodo {
        LOGIN, POPUP, POPUPUPD, RECUPERAR_SOLICITUD, RECUPERAR_ENVIA, RECUPERAR_CONFIRMA,
        VALIDAR, REGISTRAR, RECUPERAR_CLAVE
    }

    /**
     * T and X are unchecked: a request of the wrong class for metodo throws ClassCastException,
     * which the general handler below turns into an Error, while X is erased, so a wrong X only
     * fails where the caller uses the value.
     */
    suspend fun <T, X> postConsultar(metodo: Metodo, request: T): Result<X> {
        return try {

            val responseService = when (metodo) {
                Metodo.LOGIN -> ConexionApi.retrofitService.postUsuarioUnicoLogin(request as UsuarioLogin)
                Metodo.POPUP -> ConexionApi.retrofitService.postUsuarioUnicoPopup(request as UsuarioPopup)
                Metodo.POPUPUPD -> ConexionApi.retrofitService.postUsuarioUnicoPopupUpd(request as UsuarioPopup)
                Metodo.RECUPERAR_SOLICITUD -> ConexionApi.retrofitService.postUsuarioUnicoSolicitudRecuperar(request as Usuario)
                Metodo.RECUPERAR_ENVIA -> ConexionApi.retrofitService.postUsuarioUnicoRecuperarClave(request as UsuarioRecuperarClave)
                Metodo.RECUPERAR_CONFIRMA -> ConexionApi.retrofitService.postUsuarioUnicoUpdateclave(request as UsuarioRecuperarNuevo)
                Metodo.VALIDAR -> ConexionApi.retrofitService.postUsuarioUnicoValidar(request as Usuario)
                Metodo.RECUPERAR_CLAVE -> ConexionApi.retrofitService.postClienteUsuariounicoClavecontrato(request as Usuario)
                Metodo.REGISTRAR -> ConexionApi.retrofitService.postClienteUsuariounicoRegistrar(request as UsuarioNuevo)
            }

            val data = responseService.data

            // A non-null data field means success, whatever the error field holds.
            if(data != null) Result.Success(data as X)
            else {

                // The generic message covers a response carrying neither data nor error.
                val mensaje : SimpleMensaje = responseService.error
                    ?: SimpleMensaje("", "Error Desconocido", "TEXT", false)
                Result.Error(mensaje)
            }

        } catch (e: SocketTimeoutException){
            // This handler must stay above the Exception one, since SocketTimeoutException is an
            // Exception and would otherwise never reach it.
            println(e.message)
            val mensaje = SimpleMensaje("", "No se obtuvo respuesta, intentelo en otro momento", "TEXT", false)
            Result.Error(mensaje)

        } catch (e: Exception) {
            // The exception's own text is appended to the message the caller receives.
            val mensaje = SimpleMensaje("", "Error leyendo la información $e", "TEXT", false)
            Result.Error(mensaje)
        }
    }
}
