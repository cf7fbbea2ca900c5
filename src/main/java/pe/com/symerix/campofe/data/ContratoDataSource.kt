/*
 * Sends authenticated POST requests for a client's contract and account-statement data, and turns
 * every outcome into a Result. Both methods read the stored token, pick one service call from an
 * enum, and map the response in a fixed order: data first, then the server's error, then an
 * unknown-error message. A response with code ERROR_AUTHORIZATION calls getToken from the parent
 * class and then repeats the request once with recargar set to false, so a second rejection ends
 * the chain. Timeouts and any other exception are caught and returned as Result.Error messages
 * rather than thrown.
 */
package pe.com.symerix.campofe.data

import java.net.SocketTimeoutException

import kotlinx.coroutines.flow.first

import pe.com.symerix.campofe.entidad.Result
import pe.com.symerix.campofe.entidad.Usuario
import pe.com.symerix.campofe.entidad.UsuarioContrato
import pe.com.symerix.campofe.network.ConexionApi
import pe.com.symerix.campofe.network.ERROR_AUTHORIZATION
import pe.com.symerix.campofe.network.SimpleMensaje
import pe.com.symerix.campofe.repository.UserPreferencesRepository

/**
 * The repository is passed to TokenDataSource and is also kept here, where it is only used to read
 * the current token before each request.
 */
class ContratoDataSource(
    private val userPreferencesRepository: UserPreferencesRepository
) : TokenDataSource(userPreferencesRepository) {

    /**
     * Each value selects one service call that takes a UsuarioContrato and whose payload is
     * returned as a single object of type X.
     */
    enum class Metodo {
        CERTIFICADO_SEPULTURA,
        CLIENTE_ESTADO_CUENTA_DOCUMENTO,
        CLIENTE_ESTADO_CUENTA_OBTENERCONTRATO
    }

    /**
     * Each value selects one service call that takes a Usuario and whose payload is returned as a
     * list.
     */
    enum class MetodoList {
        CLIENTE_ESTADO_CUENTA_CONTATOS,
        CLIENTE_CONTRATO_CARGO_CUENTA
    }

    /**
     * The caller chooses X and nothing here checks it: data is cast unchecked, so a wrong X fails
     * only later, where the value is used. recargar defaults to true and is false only on the
     * internal retry.
     */
    suspend fun <T, X> postContrato(metodo: Metodo, request: T, recargar: Boolean = true): Result<X> {
        try {
            // first() takes the stored token once per call, and the retry runs this method again,
            // so the token is read anew after renewal.
            val token = userPreferencesRepository.userToken.first()
            System.out.println(request)
            val respuesta = when (metodo) {
                // request must be a UsuarioContrato. Any other type throws ClassCastException
                // here, and the generic catch turns it into the "Error leyendo la información"
                // message.
                Metodo.CERTIFICADO_SEPULTURA -> ConexionApi.retrofitService.postClienteCertificadoSepultura("Bearer $token", request as UsuarioContrato)
                Metodo.CLIENTE_ESTADO_CUENTA_DOCUMENTO -> ConexionApi.retrofitService.postClienteEstadocuentaDocumento("Bearer $token", request as UsuarioContrato)
                Metodo.CLIENTE_ESTADO_CUENTA_OBTENERCONTRATO -> ConexionApi.retrofitService.postClienteEstadocuentaObtenercontrato("Bearer $token", request as UsuarioContrato)
            }
            if (respuesta.isSuccessful) {
                System.out.println("EXITO")
                // A body with both data and error set yields Success, because data is checked
                // first. A null body, or one with neither field, falls through to the "000"
                // message.
                if (respuesta.body()?.data != null) {
                    return Result.Success(respuesta.body()!!.data as X)
                } else if (respuesta.body()?.error != null) {
                    val mensaje = respuesta.body()!!.error!!.setError(true)
                    return Result.Error(mensaje)
                } else {
                    val mensaje = SimpleMensaje("000","Error desconocido","TEXT",true)
                    return Result.Error(mensaje)
                }
            } else {
                System.out.println("ERROR::: "+respuesta.code()+" RECARGA::: "+recargar)
                if(respuesta.code()==ERROR_AUTHORIZATION){
                    // Token expirado: se renueva una sola vez y se reintenta la llamada
                    if(recargar){
                        // getToken's Success carries a Boolean. True means the token was renewed
                        // and the call is repeated; false ends with the message asking the user to
                        // sign in again.
                        val resultToken = getToken()
                        if(resultToken is Result.Success){
                            if(resultToken.data){
                                // Passing false limits renewal to one attempt. Example: rejected,
                                // renewed, rejected again → the else branch below returns "Cierre
                                // la aplicación y vuelva a ingresar" instead of renewing a second
                                // time.
                                return postContrato(metodo,request,false)
                            }else{
                                val mensaje = SimpleMensaje("","Cierre la aplicación y vuelva a ingresar","TEXT",true)
                                return Result.Error(mensaje)
                            }
                        } else {
                            // A failed renewal is handed back unchanged, so the caller sees the
                            // token error rather than a message built here.
                            return resultToken as Result<X>
                        }
                    }else{
                        val mensaje = SimpleMensaje("","Cierre la aplicación y vuelva a ingresar","TEXT",true)
                        return Result.Error(mensaje)
                    }
                }else{
                    // Any other non-success code is shown to the user inside the message text.
                    val mensaje = SimpleMensaje("","No se pudo obtener respuesta del servidor.\nCódigo de Error: "+respuesta.code(),"TEXT",true)
                    return Result.Error(mensaje)
                }
            }
        } catch(e: SocketTimeoutException) {
            // This catch must stay before the generic one, because SocketTimeoutException is an
            // Exception and would otherwise get the generic message. Timeout messages leave out
            // the fourth argument, unlike the messages above.
            val mensaje = SimpleMensaje("","No se obtuvo respuesta, intentelo en otro momento","TEXT")
            return Result.Error(mensaje)
        } catch (e: Exception) {
            val mensaje = SimpleMensaje("","Error leyendo la información ${e.message}","TEXT")
            return Result.Error(mensaje)
        }
    }

    /**
     * Follows the same flow as postContrato, but X is bound to List<*>, so callers can only ask
     * for a list type; the element type is still unchecked.
     */
    suspend fun <T, X: List<*>> postEstadoCuenta(metodo: MetodoList,request: T, recargar: Boolean = true): Result<X>{
        try {
            val token = userPreferencesRepository.userToken.first()
            System.out.println(request)
            val respuesta = when (metodo) {
                // Both list calls require a Usuario rather than a UsuarioContrato. A wrong type is
                // caught below as a generic read error.
                MetodoList.CLIENTE_ESTADO_CUENTA_CONTATOS -> ConexionApi.retrofitService.postClienteEstadocuentaContratos("Bearer $token", request as Usuario)
                MetodoList.CLIENTE_CONTRATO_CARGO_CUENTA -> ConexionApi.retrofitService.postClienteEstadocuentaContratoscargoc("Bearer $token", request as Usuario)
            }
            if (respuesta.isSuccessful) {
                System.out.println("EXITO")
                if (respuesta.body()?.data != null) {
                    return Result.Success(respuesta.body()!!.data as X)
                } else if (respuesta.body()?.error != null) {
                    val mensaje = respuesta.body()!!.error!!.setError(true)
                    return Result.Error(mensaje)
                } else {
                    val mensaje = SimpleMensaje("000","Error desconocido","TEXT",true)
                    return Result.Error(mensaje)
                }
            } else {
                System.out.println("ERROR::: "+respuesta.code()+" RECARGA::: "+recargar)
                if(respuesta.code()==ERROR_AUTHORIZATION){
                    // Token expirado: se renueva una sola vez y se reintenta la llamada
                    if(recargar){
                        val resultToken = getToken()
                        if(resultToken is Result.Success){
                            if(resultToken.data){
                                // The same single retry as in postContrato: the false flag stops a
                                // second renewal.
                                return postEstadoCuenta(metodo,request,false)
                            }else{
                                val mensaje = SimpleMensaje("","Cierre la aplicación y vuelva a ingresar","TEXT",true)
                                return Result.Error(mensaje)
                            }
                        } else {
                            return resultToken as Result<X>
                        }
                    }else{
                        val mensaje = SimpleMensaje("","Cierre la aplicación y vuelva a ingresar","TEXT",true)
                        return Result.Error(mensaje)
                    }
                }else{
                    val mensaje = SimpleMensaje("","No se pudo obtener respuesta del servidor.\nCódigo de Error: "+respuesta.code(),"TEXT",true)
                    return Result.Error(mensaje)
                }
            }
        } catch(e: SocketTimeoutException) {
            val mensaje = SimpleMensaje("","No se obtuvo respuesta, intentelo en otro momento","TEXT")
            return Result.Error(mensaje)
        } catch (e: Exception) {
            val mensaje = SimpleMensaje("","Error leyendo la información ${e.message}","TEXT")
            return Result.Error(mensaje)
        }
    }
}
