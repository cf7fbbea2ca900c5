/*
 * Wraps the payment-link calls to the shared Retrofit service and turns each response into a
 * Result. Callers pick an endpoint with an enum value and pass the request object that endpoint
 * expects. The response's data becomes Success and its error becomes Error. Timeouts and other
 * exceptions become an Error with a Spanish text message.
 */
package pe.com.symerix.campofe.data

import java.net.SocketTimeoutException

import pe.com.symerix.campofe.entidad.Result
import pe.com.symerix.campofe.entidad.Usuario
import pe.com.symerix.campofe.entidad.UsuarioValidaPago
import pe.com.symerix.campofe.entidad.UsuarioVersion
import pe.com.symerix.campofe.network.ConexionApi
import pe.com.symerix.campofe.network.GenericResponse
import pe.com.symerix.campofe.network.SimpleMensaje

class PagoLinkDataSource {

    /**
     * Each value maps to one endpoint in postPagoLink. A new value stops the exhaustive when below
     * from compiling until it gets a branch.
     */
    enum class Metodo { DISPONIBILIDAD, LINKPAGO }
    /**
     * T must match the endpoint: UsuarioVersion for DISPONIBILIDAD and UsuarioValidaPago for
     * LINKPAGO. A request of the wrong type throws ClassCastException, which the general catch
     * returns as an Error.
     */
    suspend fun <T, X> postPagoLink(metodo: Metodo, request: T): Result<X> {
        try {
            val mensaje : GenericResponse<*> = when (metodo) {
                Metodo.DISPONIBILIDAD -> ConexionApi.retrofitService.postPasarelapagoPagoDisponibilidadlinkcuoi(request as UsuarioVersion)
                Metodo.LINKPAGO -> ConexionApi.retrofitService.postPasarelapagoPagoGeneralinkcuoi(request as UsuarioValidaPago)
            }
            return when {
                // Data is checked first, so a response that carries both data and error is
                // reported as Success.
                mensaje.data != null -> {
                    Result.Success(mensaje.data as X)
                }
                mensaje.error != null -> {
                    Result.Error(mensaje.error)
                }
                else -> {
                    // When neither field is set, an Error with a fixed generic text is built
                    // instead.
                    Result.Error(SimpleMensaje("", "Error Desconocido", "TEXT"))
                }
            }
        } catch (c: SocketTimeoutException) {
            // The timeout is caught ahead of the general Exception branch, which would otherwise
            // take it, since it is an Exception too.
            return Result.Error(SimpleMensaje("", "No se obtuvo respuesta, intentelo en otro momento", "TEXT"))
        } catch (e:Exception) {
            // Any other failure, including a bad request cast, is returned with the exception
            // message appended to the text.
            return Result.Error(SimpleMensaje("", "Error leyendo la información ${e.message}", "TEXT"))
        }
    }

    enum class MetodoList { DEUDA }
    /**
     * Follows the same flow as postPagoLink for endpoints that return lists. X is bounded to List
     * so callers read the data as a list, and DEUDA expects a Usuario request.
     */
    suspend fun <T, X:List<*>> postListPagoLink(metodo: MetodoList, request: T): Result<X> {
        try {
            val mensaje : GenericResponse<*> = when (metodo) {
                MetodoList.DEUDA -> ConexionApi.retrofitService.postPasarelapagoClienteDeudascuoi(request as Usuario)
            }
            return when {
                mensaje.data != null -> {
                    Result.Success(mensaje.data as X)
                }
                mensaje.error != null -> {
                    Result.Error(mensaje.error)
                }
                else -> {
                    Result.Error(SimpleMensaje("", "Error Desconocido", "TEXT"))
                }
            }
        } catch (c: SocketTimeoutException) {
            return Result.Error(SimpleMensaje("", "No se obtuvo respuesta, intentelo en otro momento", "TEXT"))
        } catch (e:Exception) {
            return Result.Error(SimpleMensaje("", "Error leyendo la información ${e.message}", "TEXT"))
        }
    }
}
