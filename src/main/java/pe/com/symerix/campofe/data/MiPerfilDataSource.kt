/*
 * Sends profile requests to the backend with the stored bearer token and turns each outcome into a
 * Result, including HTTP failures and thrown exceptions. postMiPerfil reads the token from
 * userPreferencesRepository and picks one of three endpoints by Metodo. On an authorization
 * failure it calls the inherited getToken and runs itself once more. postTitularDistrito calls its
 * endpoint without a token, and actualizarNuevaClave hands a string to the preferences repository.
 */
package pe.com.symerix.campofe.data

import java.net.SocketTimeoutException

import kotlinx.coroutines.flow.first

import pe.com.symerix.campofe.entidad.Distrito
import pe.com.symerix.campofe.entidad.FiltroCuidad
import pe.com.symerix.campofe.entidad.Result
import pe.com.symerix.campofe.entidad.Titular
import pe.com.symerix.campofe.entidad.Usuario
import pe.com.symerix.campofe.entidad.actualizarperfil.ActualizarPerfil
import pe.com.symerix.campofe.network.ConexionApi
import pe.com.symerix.campofe.network.ERROR_AUTHORIZATION
import pe.com.symerix.campofe.network.SimpleMensaje
import pe.com.symerix.campofe.repository.UserPreferencesRepository

class MiPerfilDataSource(private val userPreferencesRepository: UserPreferencesRepository): TokenDataSource(userPreferencesRepository) {

    /**
     * Selects which endpoint postMiPerfil calls, and so which type its request is cast to.
     */
    enum class Metodo {
        MI_PERFIL,
        VALIDAR_CORREO_TITULAR,
        ACTUALIZAR,
    }

    /**
     * T must fit the Metodo: Usuario for MI_PERFIL, Titular for VALIDAR_CORREO_TITULAR,
     * ActualizarPerfil for ACTUALIZAR. Otherwise the cast throws inside the try and comes back as
     * the generic read error. recargar allows a single token refresh.
     */
    suspend fun <T, X> postMiPerfil(metodo: MiPerfilDataSource.Metodo, request: T, recargar: Boolean = true): Result<X> {
        try {

            // first() reads the current token once instead of collecting the flow.
            val token = userPreferencesRepository.userToken.first()

            val response = when(metodo) {
                Metodo.MI_PERFIL -> ConexionApi.retrofitService.postTitularObtenerdatos("Bearer %s".format(token), request as Usuario)
                Metodo.VALIDAR_CORREO_TITULAR -> ConexionApi.retrofitService.postTitularValidarNuevoCorreo("Bearer %s".format(token), request as Titular)
                Metodo.ACTUALIZAR -> ConexionApi.retrofitService.postTitularActualizatodo("Bearer %s".format(token), request as ActualizarPerfil)
            }

            return if (response.isSuccessful) {
                // A 2xx status alone is not success. data wins over error, and a missing body or a
                // body with neither becomes code "000".
                if (response.body()?.data != null)
                    Result.Success(response.body()!!.data!! as X)
                else if (response.body()?.error != null)
                    Result.Error(response.body()!!.error!!.setError(true))
                else
                    Result.Error(SimpleMensaje("000","Error desconocido", "TEXT", true))
            } else {
                println("ERROR::: ${response.code()} RECARGA::: $recargar")
                // Only ERROR_AUTHORIZATION leads to a refresh; any other failing code is reported
                // with its number in the message.
                if(response.code() == ERROR_AUTHORIZATION) {
                    // expired token
                    if (recargar) {
                        // The repeat call passes recargar = false, so a second authorization
                        // failure gives the close-app message instead of looping. A false from
                        // getToken ends the same way.
                        when (val result = getToken()) {
                            is Result.Success ->
                                if(result.data) postMiPerfil<T,X>(metodo, request, false)
                                else Result.Error(SimpleMensaje("","Cierre la aplicación y vuelva a ingresar","TEXT", true))
                            is Result.Error -> result
                        }
                    } else {
                        // deslogear
                        Result.Error(SimpleMensaje("","Cierre la aplicación y vuelva a ingresar","TEXT", true))
                    }
                }
                else
                    Result.Error(SimpleMensaje("","No se pudo obtener respuesta del servidor.\nCódigo de Error: ${response.code()}","TEXT", true))
            }
        } catch (e : SocketTimeoutException) {
            // Timeouts get their own message; this catch must stay before the Exception one,
            // because SocketTimeoutException is also an Exception.
            return Result.Error(SimpleMensaje("","No se obtuvo respuesta, intentelo en otro momento","TEXT"))
        } catch (e: Exception) {
            return Result.Error(SimpleMensaje("","Error leyendo la información ${e.message}", "TEXT"))
        }

    }

    /**
     * Sends no token, and reads the response directly as a body without checking an HTTP status.
     */
    suspend fun postTitularDistrito(filtroCuidad: FiltroCuidad): Result<List<Distrito>> {
        try {
            val response = ConexionApi.retrofitService.postTitularDistrito(filtroCuidad)
            return if (response.data != null)
                Result.Success(response.data)
            else if (response.error != null)
                Result.Error(response.error)
            else
                Result.Error(SimpleMensaje("","Error Desconocido","TEXT"))
        } catch (e : SocketTimeoutException) {
            return Result.Error(SimpleMensaje("","No se obtuvo respuesta, intentelo en otro momento","TEXT"))
        } catch (e: Exception) {
            // Embeds the exception's full string form, not only its message as postMiPerfil does.
            return Result.Error(SimpleMensaje("","Error leyendo la información $e","TEXT"))
        }
    }

    /**
     * Passes the value straight to updateUserPreferences, with no check or network call here.
     */
    suspend fun actualizarNuevaClave(clave: String) {
        userPreferencesRepository.updateUserPreferences(clave)
    }
}
