/*
 * Sends payment-gateway requests to the backend through the shared Retrofit service, with the
 * stored user token attached as a Bearer header, and turns each HTTP outcome into a Result.
 * Callers choose an endpoint with a Metodo or ListMetodo value and pass the request type that
 * branch casts to. A successful response yields its data field, or else the body's error, or else
 * a generic message. On a 401 the inherited getToken is called, and if it returns Success with
 * true, the same call runs once more with recargar set to false so it cannot loop.
 */
package pe.com.symerix.campofe.data

import java.net.SocketTimeoutException
import kotlinx.coroutines.flow.first
import pe.com.symerix.campofe.entidad.Result
import pe.com.symerix.campofe.entidad.Usuario
import pe.com.symerix.campofe.entidad.UsuarioValidaPago
import pe.com.symerix.campofe.entidad.UsuarioValidaPagoUnificado
import pe.com.symerix.campofe.entidad.UsuarioVersion
import pe.com.symerix.campofe.entidad.VisaLog
import pe.com.symerix.campofe.entidad.VisaPago
import pe.com.symerix.campofe.entidad.VisaPagoUnif
import pe.com.symerix.campofe.network.ConexionApi
import pe.com.symerix.campofe.network.ERROR_AUTHORIZATION
import pe.com.symerix.campofe.network.SimpleMensaje
import pe.com.symerix.campofe.repository.UserPreferencesRepository

/**
 * The same userPreferencesRepository is handed to TokenDataSource, which supplies the getToken
 * used for the 401 retry.
 */
class PagoDataSource constructor(private val userPreferencesRepository: UserPreferencesRepository): TokenDataSource(userPreferencesRepository) {
    /**
     * Each value maps to exactly one endpoint in postPago. The request passed in must be the type
     * cast in that branch, otherwise the ClassCastException is caught below as a generic read
     * error.
     */
    enum class Metodo { DISPONIBILIDAD, VERIFICAR, VERIFICAR_GRUPAL, PAGOLOG, PAGOAPROBADO, PAGORECHAZADO, PAGOAPROBADO_UNIFICADO, PAGORECHAZADO_UNIFICADO }
    enum class ListMetodo { DEUDAS }

    /**
     * X is unchecked: the cast of data to X is erased at runtime, so a wrong X only fails where
     * the caller uses the value.
     */
    suspend fun <T, X> postPago(metodo: Metodo, request: T, recargar:Boolean = true): Result<X>{
        return try {
            // The token is read from the flow on every call, including the recursive retry.
            val userToken = userPreferencesRepository.userToken.first()
            println(request)
            val retrofitService = ConexionApi.retrofitService
            val bearerToken = "Bearer %s".format(userToken)
            val response =
                when(metodo){
                    Metodo.DISPONIBILIDAD -> retrofitService.postPasarelapagoPagoDisponibilidad(bearerToken, request as UsuarioVersion)
                    Metodo.VERIFICAR -> retrofitService.postPasarelapagoPagoPrevio(bearerToken, request as UsuarioValidaPago)
                    Metodo.VERIFICAR_GRUPAL -> retrofitService.postPasarelapagoPagoPreviounificado(bearerToken, request as UsuarioValidaPagoUnificado)
                    Metodo.PAGOLOG -> retrofitService.postPasarelapagoPagoGuardarlog(bearerToken, request as VisaLog)
                    Metodo.PAGOAPROBADO -> retrofitService.postPasarelapagoPagoAprobado(bearerToken, request as VisaPago)
                    Metodo.PAGORECHAZADO -> retrofitService.postPasarelapagoPagoRechazado(bearerToken, request as VisaPago)
                    Metodo.PAGOAPROBADO_UNIFICADO -> retrofitService.postPasarelapagoPagoAprobadounificado(bearerToken, request as VisaPagoUnif)
                    Metodo.PAGORECHAZADO_UNIFICADO -> retrofitService.postPasarelapagoPagoRechazadounificado(bearerToken, request as VisaPagoUnif)
                }
            if (response.isSuccessful) {
                val data = response.body()?.data
                // An HTTP success whose data is null falls back to the body's error, marked via
                // setError(true). If the body or its error is null, it falls back to code "000".
                return if (data != null) Result.Success(data as X)
                else response.body()?.error?.let { Result.Error(it.setError(true)) } ?: Result.Error(SimpleMensaje("000", "Error desconocido", "TEXT", true))
            }
            println("ERROR::: ${response.code()} RECARGA::: $recargar")
            // Any status other than ERROR_AUTHORIZATION, for example 500, ends here with that code
            // in the message and no retry.
            if (response.code() != ERROR_AUTHORIZATION) return Result.Error(SimpleMensaje("", "No se pudo obtener respuesta del servidor.\nCódigo de Error: ${response.code()}", "TEXT", true))
            // 401: se renueva el token y se reintenta una sola vez
            return if (!recargar) Result.Error(SimpleMensaje("", "Cierre la aplicación y vuelva a ingresar", "TEXT", true))
            else when (val result = getToken()) {
                is Result.Success ->
                    if (result.data) postPago(metodo, request, false)
                    else Result.Error(SimpleMensaje("", "Cierre la aplicación y vuelva a ingresar", "TEXT", true))
                is Result.Error -> result
            }
        } catch (e: SocketTimeoutException) {
            // The timeout clause has to come before the general Exception clause to be reached.
            // These two messages are built without the trailing true flag.
            Result.Error(SimpleMensaje("", "No se obtuvo respuesta, intentelo en otro momento", "TEXT"))
        } catch (e: Exception) {
            Result.Error(SimpleMensaje("", "Error leyendo la información ${e.message}", "TEXT"))
        }
    }

    /**
     * This follows the same flow as postPago for endpoints that return lists. X is bounded to
     * List, but the cast is still unchecked.
     */
    suspend fun <T, X : List<Any>> postListPago(metodo: ListMetodo, request: T, recargar:Boolean = true): Result<X> {
        return try {
            val userToken = userPreferencesRepository.userToken.first()
            println(request)
            val retrofitService = ConexionApi.retrofitService
            val bearerToken = "Bearer %s".format(userToken)
            val response =
                when(metodo){
                    ListMetodo.DEUDAS -> retrofitService.postPasarelapagoClienteDeudas(bearerToken, request as Usuario)
                }
            if (response.isSuccessful) {
                // The cast to X? is applied before the null check, so a missing data field passes
                // the cast and reaches the error fallback.
                val data = response.body()?.data as X?
                return if (data != null) Result.Success(data)
                else response.body()?.error?.let { Result.Error(it.setError(true)) } ?: Result.Error(SimpleMensaje("000", "Error desconocido", "TEXT", true))
            }
            println("ERROR::: ${response.code()} RECARGA::: $recargar")
            // Only a 401 reaches the refresh path. The recursive call passes false, so a second
            // 401 returns the restart-the-app message.
            if (response.code() != ERROR_AUTHORIZATION) return Result.Error(SimpleMensaje("", "No se pudo obtener respuesta del servidor.\nCódigo de Error: ${response.code()}", "TEXT", true))
            // 401: se renueva el token y se reintenta una sola vez
            return if (!recargar) Result.Error(SimpleMensaje("", "Cierre la aplicación y vuelva a ingresar", "TEXT", true))
            else when (val result = getToken()) {
                is Result.Success ->
                    if (result.data) postListPago(metodo, request, false)
                    else Result.Error(SimpleMensaje("", "Cierre la aplicación y vuelva a ingresar", "TEXT", true))
                is Result.Error -> result
            }
        } catch (e: SocketTimeoutException) {
            Result.Error(SimpleMensaje("", "No se obtuvo respuesta, intentelo en otro momento", "TEXT"))
        } catch (e: Exception) {
            // Any other failure, including a bad request cast or a parse problem, is reported with
            // the exception's message appended.
            Result.Error(SimpleMensaje("", "Error leyendo la información ${e.message}", "TEXT"))
        }
    }
}
