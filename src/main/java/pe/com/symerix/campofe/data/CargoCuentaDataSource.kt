/*
 * Sends a cargo-account request to the remote API with a bearer token read from stored
 * preferences, and turns the HTTP response into a Result. postCargoCuenta picks the endpoint by
 * Metodo and maps the body's data or error. On an authorization error it calls getToken and may
 * call itself once more with recargar set to false, so a second authorization failure ends with an
 * error instead of another retry.
 */
package pe.com.symerix.campofe.data

import java.net.SocketTimeoutException

import kotlinx.coroutines.flow.first

import pe.com.symerix.campofe.entidad.Result
import pe.com.symerix.campofe.entidad.cargocuenta.CargoCuenta
import pe.com.symerix.campofe.network.ConexionApi
import pe.com.symerix.campofe.network.ERROR_AUTHORIZATION
import pe.com.symerix.campofe.network.SimpleMensaje
import pe.com.symerix.campofe.repository.UserPreferencesRepository

class CargoCuentaDataSource(private val userPreferencesRepository: UserPreferencesRepository): TokenDataSource(userPreferencesRepository) {

    enum class Metodo {
        AFILIA_CARGO_CUENTA,
    }

    /**
     * The request must be a CargoCuenta for AFILIA_CARGO_CUENTA; otherwise the cast throws and the
     * generic catch returns it as an error. The cast to X is unchecked.
     */
    suspend fun <T,X> postCargoCuenta(metodo: CargoCuentaDataSource.Metodo, request: T,recargar: Boolean = true): Result<X> {
        try {
           // first() takes the current token from the flow and stops collecting.
           val token=userPreferencesRepository.userToken.first()
            println(request)

            val response = when (metodo) {
                CargoCuentaDataSource.Metodo.AFILIA_CARGO_CUENTA -> {
                    ConexionApi.retrofitService.postTitularAfiliaCargoCuenta(String.format("Bearer %s", token),
                        request as CargoCuenta
                    )
                }
            }

            if (response.isSuccessful) {
                println("EXITO")
                // Data takes priority over error; a body with neither yields the "000"
                // unknown-error message.
                return if (response.body()?.data != null) {
                    val objres = response.body()!!.data!!
                    Result.Success(objres as X)
                } else if(response.body()?.error != null) {
                    Result.Error(response.body()!!.error!!.setError(true))
                }else{
                    Result.Error(SimpleMensaje("000","Error desconocido","TEXT",true))
                }
            } else {
                println("ERROR::: " + response.code() + " RECARGA::: " + recargar)
                // With recargar true, a getToken Success(true) retries once, Success(false) falls
                // through to the close-and-reenter message, and an Error is returned unchanged.
                if(response.code()==ERROR_AUTHORIZATION){
                    // Unauthorized: refresh the token once and retry without further reloads
                    if(recargar){
                        val resultToken=getToken()
                        if(resultToken is Result.Success){
                            if (resultToken.data){
                                return postCargoCuenta(metodo, request, false)
                            }
                        }else if(resultToken is Result.Error){
                            return resultToken
                        }
                        return Result.Error(SimpleMensaje("", "Cierre la aplicación y vuelva a ingresar", "TEXT", true))
                    }else {
                        return Result.Error(
                            SimpleMensaje(
                                "",
                                "Cierre la aplicación y vuelva a ingresar",
                                "TEXT",
                                true
                            )
                        )
                    }
                }else {
                    // Any other failing status, such as 500, yields a message ending in "Código de
                    // Error: 500".
                    return Result.Error(
                        SimpleMensaje(
                            "",
                            "No se pudo obtener respuesta del servidor.\nCódigo de Error: " + response.code(),
                            "TEXT",
                            true
                        )
                    )
                }
            }
        } catch (se: SocketTimeoutException){
            // This catch must stay before the generic one, because SocketTimeoutException is also
            // an Exception.
            return Result.Error(SimpleMensaje("","No se obtuvo respuesta, intentelo en otro momento","TEXT"))
        }catch (e: Exception) {
            return Result.Error(SimpleMensaje("","Error leyendo la información " + e.message,"TEXT"))
        }
    }

}
