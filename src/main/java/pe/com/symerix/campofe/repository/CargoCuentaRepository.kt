/*
 * Backs the account-charge sign-up. The currency, account-type and process-type catalogs come
 * straight from the list data source. Banks are fetched per process type. The sign-up itself is
 * posted through the charge-account data source. getBanco takes a TipoProceso, such as one
 * returned by getTipoProceso, and hands that process back together with its banks, so the caller
 * can tell which request a bank list answers.
 */
package pe.com.symerix.campofe.repository

import kotlin.Pair
import pe.com.symerix.campofe.data.CargoCuentaDataSource
import pe.com.symerix.campofe.data.CargoCuentaDataSource.Metodo
import pe.com.symerix.campofe.data.ListaDataSource
import pe.com.symerix.campofe.data.ListaDataSource.MetodoList
import pe.com.symerix.campofe.data.ListaDataSource.MetodoListR
import pe.com.symerix.campofe.entidad.Result
import pe.com.symerix.campofe.entidad.SimpleRespuesta
import pe.com.symerix.campofe.entidad.cargocuenta.Banco
import pe.com.symerix.campofe.entidad.cargocuenta.CargoCuenta
import pe.com.symerix.campofe.entidad.cargocuenta.Moneda
import pe.com.symerix.campofe.entidad.cargocuenta.TipoCuenta
import pe.com.symerix.campofe.entidad.cargocuenta.TipoProceso
import pe.com.symerix.campofe.entidad.cargocuenta.TipoProcesoC

class CargoCuentaRepository(
    private val listaDataSource: ListaDataSource,
    private val dataSource: CargoCuentaDataSource
) {
    suspend fun getMonedas(): Result<List<Moneda>> {
        return listaDataSource.getLista(MetodoList.MONEDA_CC)
    }

    suspend fun getTipoCuenta(): Result<List<TipoCuenta>> {
        return listaDataSource.getLista(MetodoList.TIPO_CUENTA_CC)
    }

    suspend fun getTipoProceso(): Result<List<TipoProceso>> {
        return listaDataSource.getLista(MetodoList.TIPO_PROCESO_CC)
    }

    suspend fun getBanco(tipoProceso: TipoProceso): Result<Pair<TipoProceso, List<Banco>>> {
        println(tipoProceso.toString())
        // Uses the MetodoListR form of getLista, which also takes a request body; only the process
        // code is sent, wrapped in a TipoProcesoC.
        val result: Result<List<Banco>> = listaDataSource.getLista(
            MetodoListR.BANCO_CC,
            TipoProcesoC(tipoProceso.cod_tipoproceso)
        )

        // An Error passes through unchanged. A Success is rewrapped so its data becomes the pair
        // of the requested process and its banks; for example, a process with three banks gives
        // Pair(process, those three banks).
        return when (result) {
            is Result.Success -> Result.Success(Pair(tipoProceso, result.data))
            is Result.Error -> result
        }
    }

    /**
     * Posts the sign-up with the AFILIA_CARGO_CUENTA operation and returns the data source's reply
     * unchanged.
     */
    suspend fun postAfiliaCargoCuenta(cargoCuenta: CargoCuenta): Result<SimpleRespuesta> {
        return dataSource.postCargoCuenta(Metodo.AFILIA_CARGO_CUENTA, cargoCuenta)
    }
}
