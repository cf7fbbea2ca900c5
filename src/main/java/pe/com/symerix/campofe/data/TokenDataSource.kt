/*
 * Gets a fresh access token by logging in with the credentials kept in the user preferences, then
 * stores the token back there. getToken reads the current preferences once and posts a login
 * request. On success it saves the token before reporting true. On failure it returns an Error, so
 * callers must check the Result before relying on the stored token.
 */
package pe.com.symerix.campofe.data

import java.net.SocketTimeoutException

import kotlinx.coroutines.flow.first

import pe.com.symerix.campofe.entidad.Result
import pe.com.symerix.campofe.entidad.UsuarioLogin
import pe.com.symerix.campofe.network.ConexionApi
import pe.com.symerix.campofe.network.SimpleMensaje
import pe.com.symerix.campofe.repository.UserPreferencesRepository

/**
 * Holds no state of its own beyond the preferences repository, which it both reads and writes.
 */
open class TokenDataSource(private val userPreferencesRepository: UserPreferencesRepository) {

    suspend fun getToken(): Result<Boolean> {
        try {
            // first() takes only the current preferences value from the flow and stops collecting,
            // so the call does not wait for later updates.
            val user = userPreferencesRepository.userPreferences.first()
            // The document type code, document number and password come from preferences, and
            // tipo_app is fixed to CGF for every request.
            val login = UsuarioLogin(
                cod_documento_identidad = user.codDocumento,
                dsc_documento_identidad = user.numDocumento,
                dsc_clave = user.clave,
                tipo_app = "CGF",
            )
            val response = ConexionApi.retrofitService.postClienteUsuariounicoToken(login)
            if (response.data != null) {
                val token = response.data.token
                // The token is saved before Success is returned, so code that runs after a Success
                // can read it from preferences.
                userPreferencesRepository.updateTokenPreference(token)
                return Result.Success(true)
            }else{
                return when {
                    response.error != null -> {
                        // The server error is passed on after setError(true) is called on it.
                        Result.Error(response.error.setError(true))
                    }
                    else -> {
                        Result.Error(SimpleMensaje("", "Error al obtener el Acceso", "TEXT"))
                    }
                }
            }
        } catch (c: SocketTimeoutException) {
            return Result.Error(SimpleMensaje("", "No se obtuvo respuesta, intentelo en otro momento", "TEXT"))
        } catch (e:Exception) {
            // As in the question source, the whole exception string is embedded in the text.
            return Result.Error(SimpleMensaje("", "Error leyendo la información $e", "TEXT"))
        }
    }
}
