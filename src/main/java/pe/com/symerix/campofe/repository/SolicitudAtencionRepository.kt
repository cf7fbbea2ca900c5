/*
 * Forwards the steps of a service request to two data sources and returns each Result unchanged.
 * Document types come from ListaDataSource. Reasons, sub-reasons, kinships, beneficiary search,
 * registration and a titular's beneficiaries come from SolicitudAtencionDataSource. Catalog calls
 * that need no input send null as the request.
 */
package pe.com.symerix.campofe.repository

import pe.com.symerix.campofe.data.ListaDataSource
import pe.com.symerix.campofe.data.SolicitudAtencionDataSource
import pe.com.symerix.campofe.entidad.Documento
import pe.com.symerix.campofe.entidad.FiltroBenefSolicitud
import pe.com.symerix.campofe.entidad.Motivo
import pe.com.symerix.campofe.entidad.OrdenSolicitudAtencion
import pe.com.symerix.campofe.entidad.Parentesco
import pe.com.symerix.campofe.entidad.Result
import pe.com.symerix.campofe.entidad.RptaSolicitudAtencion
import pe.com.symerix.campofe.entidad.SolicitudAtencion
import pe.com.symerix.campofe.entidad.SubMotivo
import pe.com.symerix.campofe.entidad.Usuario

class SolicitudAtencionRepository(private val dataSource: SolicitudAtencionDataSource,
                                  private val listaDataSource: ListaDataSource) {

    suspend fun getTipoDocumento(): Result<List<Documento>> =
        listaDataSource.getLista(ListaDataSource.MetodoList.TIPO_DOCUMENTO)

    /**
     * Null is sent as the request because this catalog call takes no filter.
     */
    suspend fun getMotivoSolicitud(): Result<List<Motivo>> =
        dataSource.postSolicitudes(SolicitudAtencionDataSource.MetodoList.MOTIVO, null)

    /**
     * Takes a Motivo, such as one returned by getMotivoSolicitud, as the request.
     */
    suspend fun postSubMotivoSolicitud(motivo: Motivo?): Result<List<SubMotivo>> =
        dataSource.postSolicitudes(SolicitudAtencionDataSource.MetodoList.SUBMOTIVO, motivo)

    suspend fun getParentescoSolicitud(): Result<List<Parentesco>> =
        dataSource.postSolicitudes(SolicitudAtencionDataSource.MetodoList.PARENTESCO, null)

    suspend fun postBeneficiarioSolicitud(filtroBenefSolicitud: FiltroBenefSolicitud?): Result<List<OrdenSolicitudAtencion>> =
        dataSource.postSolicitudes(SolicitudAtencionDataSource.MetodoList.BUSCAR_BENEFICIARIO, filtroBenefSolicitud)

    /**
     * This uses the Metodo group rather than MetodoList, matching its single RptaSolicitudAtencion
     * result instead of a list.
     */
    suspend fun postRegistrarSolicitud(solicitud: SolicitudAtencion?): Result<RptaSolicitudAtencion> =
        dataSource.postSolicitudes(SolicitudAtencionDataSource.Metodo.REGISTRAR_SOLICITUD, solicitud)

    /**
     * This goes through postSolicitudesToken with the MetodoListToken group, unlike the other
     * calls here.
     */
    suspend fun postBeneficiariosTitular(usuario: Usuario?): Result<List<OrdenSolicitudAtencion>> =
        dataSource.postSolicitudesToken(SolicitudAtencionDataSource.MetodoListToken.BENEFICIARIOS, usuario)

}
