/*
 * Fetches the services that match a Filtro by passing it straight to the data source's
 * postBeneficiarioDelDia and returning that Result unchanged.
 */
package pe.com.symerix.campofe.repository

import pe.com.symerix.campofe.data.InhumadoDiaDataSource
import pe.com.symerix.campofe.entidad.Filtro
import pe.com.symerix.campofe.entidad.Result
import pe.com.symerix.campofe.entidad.Servicio

class InhumacionDiaRepository(private val dataSource: InhumadoDiaDataSource) {

    suspend fun obtenerInhumaciones(filtro: Filtro): Result<List<Servicio>> {
        return dataSource.postBeneficiarioDelDia(filtro)
    }
}
