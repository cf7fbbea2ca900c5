/*
 * Backs the beneficiary lookup: document types come from ListaDataSource and searches from
 * BeneficiarioDataSource. Results come back as the sources return them, and a null filter throws
 * NullPointerException at the !! before any search.
 */
package pe.com.symerix.campofe.repository

import pe.com.symerix.campofe.data.BeneficiarioDataSource
import pe.com.symerix.campofe.data.ListaDataSource
import pe.com.symerix.campofe.entidad.Beneficiario
import pe.com.symerix.campofe.entidad.Documento
import pe.com.symerix.campofe.entidad.FiltroBeneficiario
import pe.com.symerix.campofe.entidad.Result

class UbicarBeneficiarioRepository(private val listaDataSource: ListaDataSource,
                                   private val dataSource: BeneficiarioDataSource) {

    /**
     * This is the same document-type call made by the payment and service-request repositories.
     */
    suspend fun getTipoDocumento(): Result<List<Documento>> =
        listaDataSource.getLista(ListaDataSource.MetodoList.TIPO_DOCUMENTO)

    /**
     * The filter is passed on unchanged.
     */
    suspend fun postBuscarBeneficiario(filtro: FiltroBeneficiario?): Result<List<Beneficiario>> =
        dataSource.postBuscarBeneficiario(filtro!!)

}
