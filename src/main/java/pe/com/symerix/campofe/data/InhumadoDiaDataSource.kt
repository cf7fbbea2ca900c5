/*
 * Fetches the day's Servicio list for a Filtro from the API and wraps it in a Result. No token is
 * sent, and the call returns the body object directly, so there is no HTTP status to check.
 */
package pe.com.symerix.campofe.data

import java.net.SocketTimeoutException

import pe.com.symerix.campofe.entidad.Filtro
import pe.com.symerix.campofe.entidad.Result
import pe.com.symerix.campofe.entidad.Servicio
import pe.com.symerix.campofe.network.ConexionApi
import pe.com.symerix.campofe.network.SimpleMensaje

class InhumadoDiaDataSource {

    suspend fun postBeneficiarioDelDia(filtro: Filtro): Result<List<Servicio>> {
        return try {
            val response = ConexionApi.retrofitService.postBeneficiarioDelDia(filtro)
            // Data takes priority over error, and neither gives "Error Desconocido".
            if (response.data != null)
                Result.Success(response.data)
            else if(response.error!=null)
                Result.Error(response.error)
            else
                Result.Error(SimpleMensaje("", "Error Desconocido", "TEXT"))
        } catch (se: SocketTimeoutException) {
            Result.Error(SimpleMensaje("", "No se obtuvo respuesta, intentelo en otro momento","TEXT"))
        }catch (e: Exception) {
            // $e embeds the exception's toString, so the text includes its class name as well as
            // its message.
            Result.Error(SimpleMensaje("", "Error leyendo la información $e", "TEXT"))
        }
    }
}
