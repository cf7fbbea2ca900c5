/*
 * Fetches frequently asked questions for an Empresa and flattens the per-category response into
 * one list. An empty result becomes a warning Error instead of an empty Success.
 */
package pe.com.symerix.campofe.repository

import pe.com.symerix.campofe.data.PreguntaDataSource
import pe.com.symerix.campofe.entidad.Empresa
import pe.com.symerix.campofe.entidad.EnumTipoError
import pe.com.symerix.campofe.entidad.PreguntaFrecuente
import pe.com.symerix.campofe.entidad.Result
import pe.com.symerix.campofe.entidad.Result.Error
import pe.com.symerix.campofe.entidad.Result.Success
import pe.com.symerix.campofe.network.SimpleMensaje

class PreguntaRepository(private val dataSource: PreguntaDataSource) {

    suspend fun postPreguntas(request: Empresa?): Result<List<PreguntaFrecuente>> {
        // The !! throws NullPointerException on a null request before the data source is called.
        val rspta = dataSource.postPreguntas(request!!)

        when (rspta) {
            is Success -> {
                // Flatten the questions of every category, skipping null entries
                val resp = rspta.data
                val respFinal = mutableListOf<PreguntaFrecuente>()
                // Order is kept: categories in response order, and questions in each category's
                // order. For example, categories [a, null] and [b] give [a, b].
                for (cat in resp) {
                    for (pre in cat.preguntas) {
                        pre?.let { respFinal.add(it) }
                    }
                }
                // This covers both an empty category list and categories whose questions are all
                // null. The message is tagged ADVERTENCIA so it reads as a warning.
                if (respFinal.isEmpty())
                    return Error(
                        SimpleMensaje(
                            "", "Por el momento, no existe información " +
                                    "adicional", "TEXT"
                        ).setTipoMensaje(EnumTipoError.ADVERTENCIA)
                    )
                return Success(respFinal)
            }
            is Error -> return rspta
        }
    }
}
