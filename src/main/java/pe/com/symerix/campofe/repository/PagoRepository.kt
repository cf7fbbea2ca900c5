/*
 * Groups the payment calls of the app behind one class, which holds no state of its own beyond
 * three injected data sources. Plain payment steps (availability, debts, verification, log,
 * approved and rejected payments) go to PagoDataSource. Link payments go to PagoLinkDataSource.
 * Agreement text and document types come from ListaDataSource. Each method hands its request to a
 * source and returns that source's Result, except postVerificarPago, which edits a successful
 * response before returning it.
 */
package pe.com.symerix.campofe.repository

import pe.com.symerix.campofe.data.ListaDataSource
import pe.com.symerix.campofe.data.PagoDataSource
import pe.com.symerix.campofe.data.PagoLinkDataSource
import pe.com.symerix.campofe.entidad.Documento
import pe.com.symerix.campofe.entidad.Legal
import pe.com.symerix.campofe.entidad.PagoLinkGenerado
import pe.com.symerix.campofe.entidad.ProcesoPago
import pe.com.symerix.campofe.entidad.Result
import pe.com.symerix.campofe.entidad.Result.Success
import pe.com.symerix.campofe.entidad.SimpleRespuesta
import pe.com.symerix.campofe.entidad.Usuario
import pe.com.symerix.campofe.entidad.UsuarioValidaPago
import pe.com.symerix.campofe.entidad.UsuarioValidaPagoUnificado
import pe.com.symerix.campofe.entidad.UsuarioVersion
import pe.com.symerix.campofe.entidad.VisaLog
import pe.com.symerix.campofe.entidad.VisaPago
import pe.com.symerix.campofe.entidad.VisaPagoUnif
import pe.com.symerix.campofe.entidad.pago.DocPagoResponse
import pe.com.symerix.campofe.entidad.pago.MesPagoPendiente
import pe.com.symerix.campofe.entidad.pago.PagoVerificado

class PagoRepository(
    private val listaDataSource: ListaDataSource,
    private val dataSource: PagoDataSource,
    private val dataSourceLink: PagoLinkDataSource) {

    /**
     * The !! throws NullPointerException on a null legal before any request is made, so callers
     * must pass a value despite the nullable parameter.
     */
    suspend fun getAcuerdo(legal: Legal?): Result<String> {
        return listaDataSource.postAcuerdo(legal!!)
    }

    suspend fun getTipoDocumento(): Result<List<Documento>> =
        listaDataSource.getLista(ListaDataSource.MetodoList.TIPO_DOCUMENTO)

    suspend fun postDisponibilidad(version: UsuarioVersion?): Result<SimpleRespuesta> =
        dataSource.postPago(PagoDataSource.Metodo.DISPONIBILIDAD, version)

    suspend fun postListaDeudas(usuario: Usuario?): Result<List<MesPagoPendiente>> =
        dataSource.postListPago(PagoDataSource.ListMetodo.DEUDAS, usuario)

    suspend fun postVerificarPago(verifica: UsuarioValidaPago?): Result<PagoVerificado> {
        // Type arguments are written out because rspta has no declared type to infer them from;
        // the expression-bodied methods infer them from their return types.
        val rspta = dataSource.postPago<UsuarioValidaPago?, PagoVerificado>(PagoDataSource.Metodo.VERIFICAR, verifica)
        when (rspta) {
            is Success -> {
                // The response carries the currency and total from the request
                rspta.data.cod_moneda = verifica!!.cod_moneda
                rspta.data.imp_total = verifica.imp_total
            }
            else -> {}
        }

        return rspta
    }

    /**
     * Grouped verification returns the response as received, with none of the copying done in
     * postVerificarPago.
     */
    suspend fun postVerificarPagoUnificado(verificaUnificado: UsuarioValidaPagoUnificado?): Result<PagoVerificado> =
        dataSource.postPago(PagoDataSource.Metodo.VERIFICAR_GRUPAL, verificaUnificado)
    suspend fun postGuardarLog(log: VisaLog?): Result<String> =
        dataSource.postPago(PagoDataSource.Metodo.PAGOLOG, log)

    /**
     * Overloaded on the request type. A VisaPago selects the single-payment approved or rejected
     * endpoint, and a VisaPagoUnif selects the unified one.
     */
    suspend fun postPagoAprobado(exitoVisa: VisaPago?): Result<DocPagoResponse> =
        dataSource.postPago(PagoDataSource.Metodo.PAGOAPROBADO, exitoVisa)

    suspend fun postPagoRechazado(errorVisa: VisaPago?): Result<ProcesoPago> =
        dataSource.postPago(PagoDataSource.Metodo.PAGORECHAZADO, errorVisa)

    suspend fun postPagoAprobado(exitoVisa: VisaPagoUnif?): Result<DocPagoResponse> =
        dataSource.postPago(PagoDataSource.Metodo.PAGOAPROBADO_UNIFICADO, exitoVisa)

    suspend fun postPagoRechazado(errorVisa: VisaPagoUnif?): Result<ProcesoPago> =
        dataSource.postPago(PagoDataSource.Metodo.PAGORECHAZADO_UNIFICADO, errorVisa)

    /**
     * The link-payment calls use PagoLinkDataSource and its own Metodo constants, not
     * PagoDataSource.
     */
    suspend fun postDisponibilidadLink(version: UsuarioVersion?): Result<SimpleRespuesta> =
        dataSourceLink.postPagoLink(PagoLinkDataSource.Metodo.DISPONIBILIDAD, version)

    suspend fun postListaDeudasCuoi(usuario: Usuario?): Result<List<MesPagoPendiente>> =
        dataSourceLink.postListPagoLink(PagoLinkDataSource.MetodoList.DEUDA, usuario)

    suspend fun postGeneraPagoLink(verifica: UsuarioValidaPago?): Result<PagoLinkGenerado> =
        dataSourceLink.postPagoLink(PagoLinkDataSource.Metodo.LINKPAGO, verifica)

}
