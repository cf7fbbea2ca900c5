/*
 * Routes beneficiary requests from the app to two data sources. The document-type and kinship
 * catalogs come from the shared list data source. Five of the other calls pass their request
 * object unchanged to the beneficiary data source's postBeneficiario, with a Metodo value that
 * picks the operation. The space lookup differs: it builds a filter from a beneficiary, then
 * copies that beneficiary's names onto a successful reply. Apart from the two injected data
 * sources, no state is kept between calls.
 */
package pe.com.symerix.campofe.repository

import pe.com.symerix.campofe.data.BeneficiarioDataSource
import pe.com.symerix.campofe.data.BeneficiarioDataSource.Metodo
import pe.com.symerix.campofe.data.ListaDataSource
import pe.com.symerix.campofe.entidad.Archivo
import pe.com.symerix.campofe.entidad.BeneficiarioAdmin
import pe.com.symerix.campofe.entidad.Documento
import pe.com.symerix.campofe.entidad.OrdenFiltro
import pe.com.symerix.campofe.entidad.Parentesco
import pe.com.symerix.campofe.entidad.Result
import pe.com.symerix.campofe.entidad.SeguimientoSF
import pe.com.symerix.campofe.entidad.SimpleRespuesta
import pe.com.symerix.campofe.entidad.UbicacionEspacio
import pe.com.symerix.campofe.entidad.Usuario
import pe.com.symerix.campofe.entidad.UsuarioActualizaBeneficiario
import pe.com.symerix.campofe.entidad.UsuarioBeneficiario
import pe.com.symerix.campofe.entidad.UsuarioConstanciaInhumacion
import pe.com.symerix.campofe.entidad.UsuarioContrato

class BeneficiarioRepository(
    private val dataSource: BeneficiarioDataSource,
    private val listaDataSource: ListaDataSource
) {

    suspend fun getTipoDocumento(): Result<List<Documento>> {
        return listaDataSource.getLista(ListaDataSource.MetodoList.TIPO_DOCUMENTO)
    }

    suspend fun getParentescos(): Result<List<Parentesco>> {
        return listaDataSource.getLista(ListaDataSource.MetodoList.PARENTESCO)
    }

    suspend fun postBeneficiariosContrato(
        contrato: UsuarioContrato
    ): Result<List<BeneficiarioAdmin>> {
        // postBeneficiario serves results of different types, so keep each Metodo paired with the
        // return type declared on its method; changing one without the other breaks the match.
        return dataSource.postBeneficiario(Metodo.BENEFICIARIOS_CONTRATO, contrato)
    }

    suspend fun postConstaciaInhumacion(
        constanciaInhumacion: UsuarioConstanciaInhumacion
    ): Result<Archivo> {
        return dataSource.postBeneficiario(Metodo.CONSTANCIA_INHUMACION, constanciaInhumacion)
    }

    suspend fun postEspacioBeneficiario(beneficiario: BeneficiarioAdmin): Result<UbicacionEspacio> {
        // Null order or cemetery codes become empty strings, so the filter always gets three
        // non-null values; a beneficiary with a null cod_orden is still sent.
        val filtro =
            OrdenFiltro(
                beneficiario.cod_tipo_orden ?: "",
                beneficiario.cod_orden ?: "",
                beneficiario.cod_cementerio ?: ""
            )
        println(filtro)
        val result = dataSource.postEspacioBeneficiario(filtro)
        // Only a Success is changed: its data object is updated in place with the beneficiary's
        // names, null names becoming empty strings. An Error is returned untouched.
        if (result is Result.Success) {
            result.data.nombre = beneficiario.dsc_nombres ?: ""
            result.data.apellidoPaterno = beneficiario.dsc_ape_paterno ?: ""
            result.data.apellidoMaterno = beneficiario.dsc_ape_materno ?: ""
        }
        return result
    }

    suspend fun postSeguimientoBeneficiario(
        usuario: Usuario
    ): Result<List<SeguimientoSF>> {
        return dataSource.postBeneficiario(Metodo.SEGUIMIENTO_SF, usuario)
    }

    suspend fun postBuscarBeneficiario(
        filtro: UsuarioBeneficiario
    ): Result<BeneficiarioAdmin> {
        return dataSource.postBeneficiario(Metodo.BUSCAR_BENEFICIARIO_CONTRATO, filtro)
    }

    suspend fun putActualizarBeneficiarios(
        beneficiarios: UsuarioActualizaBeneficiario
    ): Result<SimpleRespuesta> {
        // The update is sent through the same postBeneficiario path as the reads, using the
        // ACTUALIZAR_LISTA_BENEFICIARIOS operation, and yields a SimpleRespuesta rather than the
        // updated list.
        return dataSource.postBeneficiario(Metodo.ACTUALIZAR_LISTA_BENEFICIARIOS, beneficiarios)
    }

}
