package pe.com.symerix.campofe.data

import java.net.SocketTimeoutException

import pe.com.symerix.campofe.entidad.Legal
import pe.com.symerix.campofe.entidad.Result
import pe.com.symerix.campofe.entidad.cargocuenta.TipoProcesoC
import pe.com.symerix.campofe.network.ConexionApi
import pe.com.symerix.campofe.network.GenericResponse
import pe.com.symerix.campofe.network.SimpleMensaje

/**
 * Wraps calls to ConexionApi.retrofitService and turns each response or thrown exception into a
 * Result, so callers get a Success or an Error carrying a SimpleMensaje instead of an exception.
 */
class ListaDataSource {


    /**
     * Each constant selects one parameterless list call in the first getLista; the when there is
     * an exhaustive expression, so a new constant needs a matching branch.
     */
    enum class MetodoList { TIPO_DOCUMENTO,CAMPOSANTO,MONEDA_CC,TIPO_CUENTA_CC,TIPO_PROCESO_CC,PARENTESCO,NOVEDAD}
    /**
     * Lists whose call needs a request argument go here and through the two-argument getLista.
     */
    enum class MetodoListR { BANCO_CC }

    /**
     * The caller chooses X, and the response is cast to GenericResponse<X>, so X has to match the
     * element type the chosen call returns.
     */
    suspend fun <X : List<Any>> getLista(
        metodo: ListaDataSource.MetodoList):
            Result<X> {
        try {
            val response = when (metodo) {

                MetodoList.TIPO_DOCUMENTO ->ConexionApi.retrofitService.getListaTipoDocumento()
                MetodoList.CAMPOSANTO ->ConexionApi.retrofitService.getListaCamposantos()
                MetodoList.MONEDA_CC ->ConexionApi.retrofitService.getListaMonedaCargoC()
                MetodoList.TIPO_CUENTA_CC ->ConexionApi.retrofitService.getListaTipoCuenta()
                MetodoList.TIPO_PROCESO_CC ->ConexionApi.retrofitService.getListaTipoProceso()
                MetodoList.PARENTESCO ->ConexionApi.retrofitService.getListaParentesco()
                MetodoList.NOVEDAD ->ConexionApi.retrofitService.getListaNovedad()
            } as GenericResponse<X>
            // data is checked first, so a response holding both data and error counts as a
            // success, and one holding neither becomes the generic "Error Desconocido" message.
            return if (response.data != null) {

                Result.Success(response.data)
            } else if (response.error != null) {

                Result.Error(response.error)
            } else {

                Result.Error(
                    SimpleMensaje("", "Error Desconocido", "TEXT")
                )
            }
        } catch (e: SocketTimeoutException) {

            // Catch clauses are tried in order, so this timeout case must stay before the general
            // Exception catch to keep its own message.
            return Result.Error(
                SimpleMensaje("", "No se obtuvo respuesta, intentelo en otro momento", "TEXT")
            )
        } catch (e: Exception) {

            // Any other exception is reported with its text appended to the message.
            return Result.Error(
                SimpleMensaje("", "Error leyendo la información $e", "TEXT")
            )
        }

    }

    /**
     * Uses the same result mapping as the first getLista, for calls that take a request; T is not
     * constrained and is only cast inside the chosen branch.
     */
    suspend fun <T, X : List<Any>> getLista(
        metodo: ListaDataSource.MetodoListR, request: T):
            Result<X> {
        try {
            val response = when (metodo) {

                // request must be a TipoProcesoC; any other type throws ClassCastException, which
                // the general catch below turns into an Error result.
                MetodoListR.BANCO_CC -> ConexionApi.retrofitService.getListaBancoCargoC(request as TipoProcesoC)

            } as GenericResponse<X>
            return if (response.data != null) {

                Result.Success(response.data)
            } else if (response.error != null) {

                Result.Error(response.error)
            } else {

                Result.Error(
                    SimpleMensaje("", "Error Desconocido", "TEXT")
                )
            }
        } catch (e: SocketTimeoutException) {

            return Result.Error(
                SimpleMensaje("", "No se obtuvo respuesta, intentelo en otro momento", "TEXT")
            )
        } catch (e: Exception) {

            return Result.Error(
                SimpleMensaje("", "Error leyendo la información $e", "TEXT")
            )
        }

    }


    /**
     * Sends a Legal to postAcuerdo and maps the reply in the same way, with a String payload; both
     * catch blocks also print to standard output before returning.
     */
    suspend fun postAcuerdo(legal: Legal):

            Result<String> {
        try {
            val response = ConexionApi.retrofitService.postAcuerdo(legal)

            return if (response.data != null) {

                Result.Success(response.data)
            } else if (response.error != null) {
                Result.Error(response.error)
            } else {

                Result.Error(
                    SimpleMensaje("", "Error Desconocido", "TEXT")
                )
            }
        } catch (e: SocketTimeoutException) {
            System.out.println("b")
            return Result.Error(
                SimpleMensaje("", "No se obtuvo respuesta, intentelo en otro momento", "TEXT")
            )
        } catch (e: Exception) {
            System.out.println("Error leyendo la información $e")
            return Result.Error(
                SimpleMensaje("", "Error leyendo la información $e", "TEXT")
            )
        }

    }

}
