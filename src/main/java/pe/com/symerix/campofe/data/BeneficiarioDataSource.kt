/*
 * Wraps remote beneficiary calls and turns every outcome into a Result. Payload data becomes
 * Success, while server errors, empty replies, timeouts and other exceptions become Error carrying
 * a SimpleMensaje. The two search calls go to ConexionApi without a token and read data and error
 * straight from the returned body. postBeneficiario reads the stored token, uses Metodo to pick
 * one authenticated endpoint and inspects the HTTP Response. On the authorization error code it
 * calls the inherited getToken once and retries with recargar false, so a second rejection ends
 * with a re-login message.
 */
package pe.com.symerix.campofe.data

import java.net.SocketTimeoutException

import kotlinx.coroutines.flow.first

import pe.com.symerix.campofe.entidad.Beneficiario
import pe.com.symerix.campofe.entidad.FiltroBeneficiario
import pe.com.symerix.campofe.entidad.OrdenFiltro
import pe.com.symerix.campofe.entidad.Result
import pe.com.symerix.campofe.entidad.UbicacionEspacio
import pe.com.symerix.campofe.entidad.Usuario
import pe.com.symerix.campofe.entidad.UsuarioActualizaBeneficiario
import pe.com.symerix.campofe.entidad.UsuarioBeneficiario
import pe.com.symerix.campofe.entidad.UsuarioConstanciaInhumacion
import pe.com.symerix.campofe.entidad.UsuarioContrato
import pe.com.symerix.campofe.network.ConexionApi
import pe.com.symerix.campofe.network.ERROR_AUTHORIZATION
import pe.com.symerix.campofe.network.GenericResponse
import pe.com.symerix.campofe.network.SimpleMensaje
import pe.com.symerix.campofe.repository.UserPreferencesRepository

import retrofit2.Response

/**
 * The repository goes to TokenDataSource and is also kept here so postBeneficiario can read the
 * current token.
 */
class BeneficiarioDataSource(private val userPreferencesRepository: UserPreferencesRepository):
    TokenDataSource(userPreferencesRepository) {

    /**
     * Data is checked before error, so a body carrying both counts as Success; a body with neither
     * gives a generic unknown-error message.
     */
    suspend fun postBuscarBeneficiario(filtro: FiltroBeneficiario): Result<List<Beneficiario>>{
        return try {
            val response = ConexionApi.retrofitService.postBeneficiarioBuscar(filtro)
            if (response.data!=null) Result.Success(response.data)
            else if (response.error!=null) Result.Error(response.error)
            else Result.Error(SimpleMensaje("", "Error Desconocido", "TEXT"))
        }catch (e: SocketTimeoutException){
            // This catch must stay ahead of the Exception catch, because the broader catch would
            // otherwise take timeouts too.
            Result.Error(SimpleMensaje("", "No se obtuvo respuesta, intentelo en otro momento", "TEXT"))
        }catch (e: Exception){
            Result.Error(SimpleMensaje("", "Error leyendo la información $e", "TEXT"))
        }
    }

    /**
     * Uses the same data, then error, then unknown order as postBuscarBeneficiario, but with a
     * single UbicacionEspacio result.
     */
    suspend fun postEspacioBeneficiario(filtro: OrdenFiltro): Result<UbicacionEspacio>{
        return try {
            val response = ConexionApi.retrofitService.postClienteBeneficiariosUbicarbeneficiario(filtro)
            if (response.data!=null) Result.Success(response.data)
            else if (response.error!=null) Result.Error(response.error)
            else Result.Error(SimpleMensaje("", "Error Desconocido", "TEXT"))
        }catch (e: SocketTimeoutException){
            Result.Error(SimpleMensaje("", "No se obtuvo respuesta, intentelo en otro momento", "TEXT"))
        }catch (e: Exception){
            Result.Error(SimpleMensaje("", "Error leyendo la información $e", "TEXT"))
        }
    }


    /**
     * X is chosen by the caller and the payload is cast to it unchecked, so a wrong X only fails
     * where the result is used.
     */
    suspend fun <T,X> postBeneficiario(metodo: Metodo, request: T, recargar: Boolean = true ): Result<X>{
        return try {
            // first() takes the token value stored at this moment, so a retry after getToken reads
            // the refreshed one.
            val token = userPreferencesRepository.userToken.first()
            println("$request")
            // Each branch casts request to the type its endpoint expects; a mismatch throws
            // ClassCastException, which the Exception catch turns into an Error.
            val response = when (metodo){
                Metodo.BENEFICIARIOS_CONTRATO -> ConexionApi.retrofitService.postTitularBeneficiariosContrato(
                    "Bearer %s".format(token),request as UsuarioContrato
                )
                Metodo.CONSTANCIA_INHUMACION -> ConexionApi.retrofitService.postClienteConstanciainhumacionDocumento(
                    "Bearer %s".format(token),request as UsuarioConstanciaInhumacion
                )
                Metodo.SEGUIMIENTO_SF -> ConexionApi.retrofitService.postClienteFujosfFlujoetapas("Bearer %s".format(token),request as Usuario)
                Metodo.BUSCAR_BENEFICIARIO_CONTRATO -> ConexionApi.retrofitService.postTitularBuscarbeneficiario(
                    "Bearer %s".format(token),request as UsuarioBeneficiario
                )
                Metodo.ACTUALIZAR_LISTA_BENEFICIARIOS -> ConexionApi.retrofitService.putTitularBeneficiario(
                    "Bearer %s".format(token),request as UsuarioActualizaBeneficiario
                )
            }
            // Only a successful status reaches the body checks; other statuses are handled by code
            // in the else branch.
            if (response.isSuccessful){
                println("EXITO")
                if (response.body()?.data!=null)Result.Success(response.body()!!.data!! as X)
                else if (response.body()?.error!=null)Result.Error(response.body()!!.error!!.setError(true))
                else Result.Error(SimpleMensaje("000","Error desconocido","TEXT",true))
            }else{
                println("ERROR::: ${response.code()} RECARGA::: $recargar")
                // Only the authorization code leads to a token refresh; every other failing code
                // reports its number to the user.
                if (response.code()==ERROR_AUTHORIZATION) {
                    if (recargar) {
                        // Refresh the token once and retry the call without further reloads
                        when (val res = getToken()){
                            is Result.Success -> if (res.data)
                                // Passing false stops the recursion: if the retry is rejected
                                // again, it returns the close-and-reenter message instead of
                                // refreshing a second time.
                                postBeneficiario(metodo,request, false)
                            else
                                Result.Error(SimpleMensaje("","Cierre la aplicación y vuelva a ingresar","TEXT",true))
                            is Result.Error -> res
                        } as Result<X>
                    } else Result.Error(SimpleMensaje("","Cierre la aplicación y vuelva a ingresar","TEXT",true))
                }else
                    Result.Error(
                        SimpleMensaje("","No se pudo obtener respuesta del servidor.\nCódigo de Error: ${response.code()}",
                            "TEXT",true))
            }
        }catch (e:SocketTimeoutException){
            Result.Error(SimpleMensaje("", "No se obtuvo respuesta, intentelo en otro momento", "TEXT"))
        }catch (e: Exception){
            // This message uses e.message rather than the whole exception text used by the two
            // search methods.
            Result.Error(SimpleMensaje("", "Error leyendo la información ${e.message}", "TEXT"))
        }
    }
    /**
     * Each value selects exactly one endpoint and the request type that postBeneficiario casts to
     * for it.
     */
    enum class Metodo { BENEFICIARIOS_CONTRATO, CONSTANCIA_INHUMACION,SEGUIMIENTO_SF,BUSCAR_BENEFICIARIO_CONTRATO, ACTUALIZAR_LISTA_BENEFICIARIOS}
}
