/*
 * Serves contract data for a user. Contract lists come from postEstadoCuenta with a
 * ContratoDataSource.MetodoList value. The sepulture certificate, the account-statement document
 * and the contract file come back as Archivo results from postContrato with a Metodo value. News
 * items come from the shared list data source. They are the only results changed here: each item's
 * url gets a fixed base address prefixed before it is returned.
 */
package pe.com.symerix.campofe.repository

import pe.com.symerix.campofe.data.ContratoDataSource
import pe.com.symerix.campofe.data.ContratoDataSource.Metodo
import pe.com.symerix.campofe.data.ListaDataSource
import pe.com.symerix.campofe.entidad.Archivo
import pe.com.symerix.campofe.entidad.Contrato
import pe.com.symerix.campofe.entidad.Novedad
import pe.com.symerix.campofe.entidad.Result
import pe.com.symerix.campofe.entidad.Usuario
import pe.com.symerix.campofe.entidad.UsuarioContrato

class ContratoRepository(
    private val dataSource: ContratoDataSource,
    private val listaDataSource: ListaDataSource
) {

    suspend fun clienteEstadocuentaContratos(
        usuario: Usuario
    ): Result<List<Contrato>> {
        return dataSource.postEstadoCuenta(ContratoDataSource.MetodoList.CLIENTE_ESTADO_CUENTA_CONTATOS, usuario)
    }

    suspend fun clienteEstadocuentaContratosCC(
        usuario: Usuario
    ): Result<List<Contrato>> {
        // Differs from clienteEstadocuentaContratos only in the list operation it requests.
        return dataSource.postEstadoCuenta(ContratoDataSource.MetodoList.CLIENTE_CONTRATO_CARGO_CUENTA, usuario)
    }

    suspend fun clienteCertificadoDerechoSepultura(
        usuarioContrato: UsuarioContrato
    ): Result<Archivo> {
        // This method and the next two share the UsuarioContrato request; they differ only in the
        // Metodo passed to postContrato.
        return dataSource.postContrato(Metodo.CERTIFICADO_SEPULTURA, usuarioContrato)
    }

    suspend fun clienteEstadocuentaDocumento(
        usuarioContrato: UsuarioContrato
    ): Result<Archivo> {
        return dataSource.postContrato(Metodo.CLIENTE_ESTADO_CUENTA_DOCUMENTO, usuarioContrato)
    }

    suspend fun clienteEstadocuentaObtenercontrato(
        usuarioContrato: UsuarioContrato
    ): Result<Archivo> {
        return dataSource.postContrato(Metodo.CLIENTE_ESTADO_CUENTA_OBTENERCONTRATO, usuarioContrato)
    }

    suspend fun obtenerNovedades(): Result<List<Novedad>> {
        val result: Result<List<Novedad>> = listaDataSource.getLista(ListaDataSource.MetodoList.NOVEDAD)

        // On success the list's items are changed in place, so the returned Result carries the
        // rewritten urls. An empty list needs no change, and an Error skips the loop and comes
        // back untouched.
        if (result is Result.Success<List<Novedad>>) {
            val novedades = result.data
            novedades.forEach {
                // Each url becomes the fixed base string followed by the stored value; a stored
                // "a.png" ends up as the base plus "a.png".
                it.url = "https://novedades.example//" + it.url
            }
        }

        return result
    }
}
