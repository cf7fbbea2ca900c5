/*
 * Supplies the cemetery list by asking the shared list data source for its CAMPOSANTO list and
 * returning that Result unchanged.
 */
package pe.com.symerix.campofe.repository

import pe.com.symerix.campofe.data.ListaDataSource
import pe.com.symerix.campofe.data.ListaDataSource.MetodoList
import pe.com.symerix.campofe.entidad.CampoSanto
import pe.com.symerix.campofe.entidad.Result

class CampoSantoRepository(
    private val listaDataSource: ListaDataSource
) {

    suspend fun getCampoSantos(): Result<List<CampoSanto>> {
        return listaDataSource.getLista(MetodoList.CAMPOSANTO)
    }

}
