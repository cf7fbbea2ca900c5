/*
 * Fetches the question categories for a company from the Retrofit service and wraps the outcome in
 * a Result. It checks data before error and uses the same timeout and exception texts as the
 * payment data source.
 */
package pe.com.symerix.campofe.data

import java.net.SocketTimeoutException

import pe.com.symerix.campofe.entidad.CategoriaPregunta
import pe.com.symerix.campofe.entidad.Empresa
import pe.com.symerix.campofe.entidad.Result
import pe.com.symerix.campofe.network.ConexionApi
import pe.com.symerix.campofe.network.SimpleMensaje

class PreguntaDataSource {

    suspend fun postPreguntas(request: Empresa) : Result<List<CategoriaPregunta>>{
        try {
            val mensaje =
                ConexionApi.retrofitService.postListaPreguntas(request)

            return when {
                // Data wins when a response carries both data and error.
                mensaje.data != null -> {
                    Result.Success(mensaje.data)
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
            // Unlike the payment source, this text embeds the whole exception string, class name
            // plus message, not only the message.
            return Result.Error(SimpleMensaje("", "Error leyendo la información $e", "TEXT"))
        }
    }
}
