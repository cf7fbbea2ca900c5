/*
 * Wraps the remote service calls behind service-request screens and turns each reply into a
 * Result, so callers get an error message instead of an exception. Two overloads of
 * postSolicitudes make calls without a token and read the reply envelope's data or error field.
 * postSolicitudesToken reads the stored token, sends it as a Bearer header and first checks the
 * HTTP status. On an authorization failure it asks the inherited getToken to refresh once, then
 * calls itself again with recargar false, so a second rejection ends in a message rather than
 * another refresh.
 */
package pe.com.symerix.campofe.data

import java.net.SocketTimeoutException

import kotlinx.coroutines.flow.first

import pe.com.symerix.campofe.entidad.FiltroBenefSolicitud
import pe.com.symerix.campofe.entidad.Motivo
import pe.com.symerix.campofe.entidad.Result
import pe.com.symerix.campofe.entidad.SolicitudAtencion
import pe.com.symerix.campofe.entidad.Usuario
import pe.com.symerix.campofe.network.ConexionApi
import pe.com.symerix.campofe.network.ERROR_AUTHORIZATION
import pe.com.symerix.campofe.network.SimpleMensaje
import pe.com.symerix.campofe.repository.UserPreferencesRepository

/**
 * The same preferences repository goes to TokenDataSource, whose getToken the token path uses to
 * refresh credentials.
 */
class SolicitudAtencionDataSource(
    private val userPreferencesRepository: UserPreferencesRepository
) : TokenDataSource(userPreferencesRepository) {
    /**
     * The enum passed in picks the overload: Metodo returns a single object, MetodoList returns a
     * list, and MetodoListToken needs the stored token.
     */
    enum class Metodo {
        REGISTRAR_SOLICITUD
    }
    enum class MetodoListToken {
        BENEFICIARIOS
    }
    enum class MetodoList {
        BUSCAR_BENEFICIARIO, MOTIVO, SUBMOTIVO, PARENTESCO
    }

    /**
     * For MOTIVO and PARENTESCO the request is ignored. A request of the wrong type fails its
     * cast, and the generic catch turns that into an error Result.
     */
    suspend fun <T, X : List<*>>postSolicitudes(metodo: MetodoList, request: T): Result<X>{
        return try {
            val response = when (metodo) {
                MetodoList.BUSCAR_BENEFICIARIO -> ConexionApi.retrofitService.postSolicitudatencionBeneficiario(request as FiltroBenefSolicitud)
                MetodoList.MOTIVO-> ConexionApi.retrofitService.getSolicitudatencionMotivo()
                MetodoList.SUBMOTIVO-> ConexionApi.retrofitService.postSolicitudatencionSubmotivo(request as Motivo)
                MetodoList.PARENTESCO-> ConexionApi.retrofitService.getSolicitudatencionParentesco()
            }
            val data = response.data
            if (data!=null)
                // The cast to X is unchecked because X is erased, so a caller that expects the
                // wrong element type only fails when it reads the elements.
                Result.Success(data as X)
            else {
                val mensajeError = response.error
                if (mensajeError != null)
                    Result.Error(mensajeError)
                else
                    Result.Error(SimpleMensaje("", "Error Desconocido", "TEXT"))
            }
        } catch (e: SocketTimeoutException) {
            Result.Error(SimpleMensaje("", "No se obtuvo respuesta, intentelo en otro momento", "TEXT"))
        } catch (e: Exception) {
            Result.Error(SimpleMensaje("", "Error leyendo la información $e", "TEXT"))
        }
    }

    suspend fun <T, X : Any> postSolicitudesToken(metodo: MetodoListToken, request: T, recargar: Boolean = true): Result<X>{
        return try {
            val response = kotlin.run {
                // first() takes the current token once instead of following later changes.
                val token = userPreferencesRepository.userToken.first()

                when (metodo) {
                    MetodoListToken.BENEFICIARIOS -> ConexionApi.retrofitService.postSolicitudatencionAllbeneficiario("Bearer $token", request as Usuario)
                }
            }
            // A 2xx status can still carry an envelope with no data, so the body is checked next.
            if(response.isSuccessful){
                val data = response.body()?.data
                if (data!=null)
                    Result.Success(data as X)
                else {
                    val mensajeError = response.body()?.error
                    if (mensajeError != null)
                        // On this path server and status errors are flagged with true, but the
                        // timeout and exception branches below are not.
                        Result.Error(mensajeError.setError(true))
                    else
                        Result.Error(SimpleMensaje("000", "Error desconocido", "TEXT", true))
                }
            }else{
                println("ERROR::: ${response.code()} RECARGA::: $recargar")
                when (response.code()) {
                    // Example: the first 401 with recargar true refreshes the token and retries.
                    // If the retry also gets a 401, recargar is false and the user is told to log
                    // in again.
                    ERROR_AUTHORIZATION -> {
                        // Refresh the token once and retry without further refreshes
                        if(recargar){
                            when(val tokenResult = getToken()){
                                is Result.Success -> {
                                    // A successful refresh that returns false means no new token
                                    // was obtained, so no retry is made.
                                    if(tokenResult.data){
                                        postSolicitudesToken(metodo, request, false)
                                    } else Result.Error(SimpleMensaje("", "Cierre la aplicación y vuelva a ingresar", "TEXT", true))
                                }
                                is Result.Error -> tokenResult
                            }
                        } else {
                            Result.Error(SimpleMensaje("", "Cierre la aplicación y vuelva a ingresar", "TEXT", true))
                        }
                    }
                    else -> Result.Error(SimpleMensaje("", "No se pudo obtener respuesta del servidor.\nCódigo de Error: ${response.code()}", "TEXT", true))
                }
            }
        } catch (e: SocketTimeoutException) {
            Result.Error(SimpleMensaje("", "No se obtuvo respuesta, intentelo en otro momento", "TEXT"))
        } catch (e: Exception) {
            // Unlike the other two methods, only e.message is shown here, without the exception
            // class name.
            Result.Error(SimpleMensaje("", "Error leyendo la información ${e.message}", "TEXT"))
        }
    }
    /**
     * Follows the same envelope handling as the list overload, but X may be any non-list type,
     * such as the registration reply.
     */
    suspend fun <T, X : Any>postSolicitudes(metodo: Metodo, request: T): Result<X>{
        return try {
            val response = when (metodo) {
                Metodo.REGISTRAR_SOLICITUD -> ConexionApi.retrofitService.postSolicitudatencionRegistrar(request as SolicitudAtencion)
            }
            val data = response.data
            if (data!=null)
                Result.Success(data as X)
            else {
                val mensajeError = response.error
                if (mensajeError != null)
                    Result.Error(mensajeError)
                else
                    Result.Error(SimpleMensaje("", "Error Desconocido", "TEXT"))
            }
        } catch (e: SocketTimeoutException) {
            Result.Error(SimpleMensaje("", "No se obtuvo respuesta, intentelo en otro momento", "TEXT"))
        } catch (e: Exception) {
            Result.Error(SimpleMensaje("", "Error leyendo la información $e", "TEXT"))
        }
    }
}
