/*
 * Declares the app's HTTP endpoints as a Retrofit interface. Each suspend method maps one server
 * path, sends its argument as a JSON body through the Moshi converter and decodes the reply into a
 * GenericResponse. Methods come in two shapes. Those taking an Authorization header return
 * Response<GenericResponse<...>>, so callers can read the HTTP status first. The rest return the
 * GenericResponse directly, and Retrofit throws HttpException on a non-2xx status. The interface
 * keeps no state; callers supply the token on every authorized call.
 */
package pe.com.symerix.campofe.network

import pe.com.symerix.campofe.entidad.Archivo
import pe.com.symerix.campofe.entidad.Beneficiario
import pe.com.symerix.campofe.entidad.BeneficiarioAdmin
import pe.com.symerix.campofe.entidad.CampoSanto
import pe.com.symerix.campofe.entidad.CategoriaPregunta
import pe.com.symerix.campofe.entidad.Contrato
import pe.com.symerix.campofe.entidad.Distrito
import pe.com.symerix.campofe.entidad.Documento
import pe.com.symerix.campofe.entidad.Empresa
import pe.com.symerix.campofe.entidad.Filtro
import pe.com.symerix.campofe.entidad.FiltroBenefSolicitud
import pe.com.symerix.campofe.entidad.FiltroBeneficiario
import pe.com.symerix.campofe.entidad.FiltroCuidad
import pe.com.symerix.campofe.entidad.Legal
import pe.com.symerix.campofe.entidad.Motivo
import pe.com.symerix.campofe.entidad.Novedad
import pe.com.symerix.campofe.entidad.OrdenFiltro
import pe.com.symerix.campofe.entidad.OrdenSolicitudAtencion
import pe.com.symerix.campofe.entidad.PagoLinkGenerado
import pe.com.symerix.campofe.entidad.Parentesco
import pe.com.symerix.campofe.entidad.Popup
import pe.com.symerix.campofe.entidad.ProcesoPago
import pe.com.symerix.campofe.entidad.RptaSolicitudAtencion
import pe.com.symerix.campofe.entidad.SeguimientoSF
import pe.com.symerix.campofe.entidad.Servicio
import pe.com.symerix.campofe.entidad.SimpleRespuesta
import pe.com.symerix.campofe.entidad.SolicitudAtencion
import pe.com.symerix.campofe.entidad.SubMotivo
import pe.com.symerix.campofe.entidad.Titular
import pe.com.symerix.campofe.entidad.TitularValidarCorreo
import pe.com.symerix.campofe.entidad.Token
import pe.com.symerix.campofe.entidad.UbicacionEspacio
import pe.com.symerix.campofe.entidad.Usuario
import pe.com.symerix.campofe.entidad.UsuarioActualizaBeneficiario
import pe.com.symerix.campofe.entidad.UsuarioBeneficiario
import pe.com.symerix.campofe.entidad.UsuarioCliente
import pe.com.symerix.campofe.entidad.UsuarioConstanciaInhumacion
import pe.com.symerix.campofe.entidad.UsuarioContrato
import pe.com.symerix.campofe.entidad.UsuarioLogin
import pe.com.symerix.campofe.entidad.UsuarioNuevo
import pe.com.symerix.campofe.entidad.UsuarioPopup
import pe.com.symerix.campofe.entidad.UsuarioRecupera
import pe.com.symerix.campofe.entidad.UsuarioRecuperarClave
import pe.com.symerix.campofe.entidad.UsuarioRecuperarNuevo
import pe.com.symerix.campofe.entidad.UsuarioRegistro
import pe.com.symerix.campofe.entidad.UsuarioValidaPago
import pe.com.symerix.campofe.entidad.UsuarioValidaPagoUnificado
import pe.com.symerix.campofe.entidad.UsuarioVersion
import pe.com.symerix.campofe.entidad.VisaLog
import pe.com.symerix.campofe.entidad.VisaPago
import pe.com.symerix.campofe.entidad.VisaPagoUnif
import pe.com.symerix.campofe.entidad.actualizarperfil.ActualizarPerfil
import pe.com.symerix.campofe.entidad.cargocuenta.Banco
import pe.com.symerix.campofe.entidad.cargocuenta.CargoCuenta
import pe.com.symerix.campofe.entidad.cargocuenta.Moneda
import pe.com.symerix.campofe.entidad.cargocuenta.TipoCuenta
import pe.com.symerix.campofe.entidad.cargocuenta.TipoProceso
import pe.com.symerix.campofe.entidad.cargocuenta.TipoProcesoC
import pe.com.symerix.campofe.entidad.pago.DocPagoResponse
import pe.com.symerix.campofe.entidad.pago.MesPagoPendiente
import pe.com.symerix.campofe.entidad.pago.PagoVerificado

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT

/**
 * Retrofit builds the implementation from these annotations. Every path starts with "/", so it
 * resolves against the root of the base URL's host, and any path segment in the base URL is
 * dropped.
 */
interface ApiService {

    /**
     * Needs no Authorization header, so it can run before any token exists. It takes the same
     * UsuarioLogin body as postUsuarioUnicoLogin but yields a Token instead of a UsuarioCliente.
     */
    @POST("/cliente/usuariounico/token")
    suspend fun postClienteUsuariounicoToken(
        @Body filtro: UsuarioLogin
    ): GenericResponse<Token?>

    /**
     * The payload type is nullable here and in most methods, so a decoded envelope may carry no
     * object and callers must check for null.
     */
    @POST("/cliente/usuariounico/registrar")
    suspend fun postClienteUsuariounicoRegistrar(
        @Body filtro: UsuarioNuevo
    ): GenericResponse<UsuarioCliente?>

    @POST("/cliente/usuariounico/clavecontrato")
    suspend fun postClienteUsuariounicoClavecontrato(
        @Body filtro: Usuario
    ): GenericResponse<UsuarioRecupera?>

    /**
     * Like the other usuariounico calls, it carries no header, because it serves users who cannot
     * log in yet.
     */
    @POST("/cliente/usuariounico/recuperarclave")
    suspend fun postUsuarioUnicoRecuperarClave(
        @Body filtro: UsuarioRecuperarClave
    ): GenericResponse<SimpleRespuesta?>

    @POST("/cliente/usuariounico/popup")
    suspend fun postUsuarioUnicoPopup(
        @Body login: UsuarioPopup
    ): GenericResponse<Popup?>

    @POST("/cliente/usuariounico/popupupd")
    suspend fun postUsuarioUnicoPopupUpd(
        @Body login: UsuarioPopup
    ): GenericResponse<SimpleRespuesta?>

    @POST("/cliente/usuariounico/updateclave")
    suspend fun postUsuarioUnicoUpdateclave(
        @Body filtro: UsuarioRecuperarNuevo
    ): GenericResponse<SimpleRespuesta?>

    @POST("/cliente/usuariounico/solicitudrecuperar")
    suspend fun postUsuarioUnicoSolicitudRecuperar(
        @Body filtro: Usuario
    ): GenericResponse<UsuarioRecupera?>

    /**
     * Unlike its neighbours, the payload type argument is the non-nullable UsuarioRecupera, while
     * solicitudrecuperar and clavecontrato declare UsuarioRecupera?.
     */
    @POST("/cliente/usuariounico/recuperar")
    suspend fun postUsuarioUnicoRecuperar(
        @Body filtro: Usuario
    ): GenericResponse<UsuarioRecupera>

    /**
     * Shares its request type with the token call; the two differ only in path and result type.
     */
    @POST("/cliente/usuariounico/login")
    suspend fun postUsuarioUnicoLogin(
        @Body login: UsuarioLogin
    ): GenericResponse<UsuarioCliente?>

    @POST("/cliente/usuariounico/validar")
    suspend fun postUsuarioUnicoValidar(
        @Body filtro: Usuario
    ): GenericResponse<UsuarioRegistro?>

    /**
     * The token string is sent verbatim as the header value, so any scheme prefix the server
     * expects must already be in it. Wrapping in Response lets the caller compare code() with 401
     * before reading body(), which Retrofit leaves null on a non-2xx status.
     */
    @POST("/cliente/estadocuenta/contratos")
    suspend fun postClienteEstadocuentaContratos(
        @Header("Authorization") token: String,
        @Body filtro: Usuario
    ): Response<GenericResponse<List<Contrato>?>>

    /**
     * Same Usuario body and List<Contrato> result as contratos; only the path differs.
     */
    @POST("/cliente/estadocuenta/contratoscargoc")
    suspend fun postClienteEstadocuentaContratoscargoc(
        @Header("Authorization") token: String,
        @Body filtro: Usuario
    ): Response<GenericResponse<List<Contrato>?>>

    /**
     * This call and the constancia, obtenercontrato and certificado calls below all return an
     * Archivo. Three of them take a UsuarioContrato; the constancia call takes a
     * UsuarioConstanciaInhumacion.
     */
    @POST("/cliente/estadocuenta/documento")
    suspend fun postClienteEstadocuentaDocumento(
        @Header("Authorization") token: String,
        @Body filtro: UsuarioContrato
    ): Response<GenericResponse<Archivo?>>

    @POST("/cliente/constanciainhumacion/documento")
    suspend fun postClienteConstanciainhumacionDocumento(
        @Header("Authorization") token: String,
        @Body filtro: UsuarioConstanciaInhumacion
    ): Response<GenericResponse<Archivo?>>

    @POST("/cliente/estadocuenta/obtenercontrato")
    suspend fun postClienteEstadocuentaObtenercontrato(
        @Header("Authorization") token: String,
        @Body filtro: UsuarioContrato
    ): Response<GenericResponse<Archivo?>>

    @POST("/cliente/certificadosepultura/documento")
    suspend fun postClienteCertificadoSepultura(
        @Header("Authorization") token: String,
        @Body filtro: UsuarioContrato
    ): Response<GenericResponse<Archivo?>>

    /**
     * The only PUT in the interface; the body is a UsuarioActualizaBeneficiario and the reply a
     * SimpleRespuesta.
     */
    @PUT("/titular/beneficiarios")
    suspend fun putTitularBeneficiario(
        @Header("Authorization") token: String,
        @Body filtro: UsuarioActualizaBeneficiario
    ): Response<GenericResponse<SimpleRespuesta?>>

    @POST("/cliente/flujosf/flujoetapas")
    suspend fun postClienteFujosfFlujoetapas(
        @Header("Authorization") token: String,
        @Body filtro: Usuario
    ): Response<GenericResponse<List<SeguimientoSF>?>>

    @POST("/titular/obtenerdatos")
    suspend fun postTitularObtenerdatos(
        @Header("Authorization") token: String,
        @Body filtro: Usuario
    ): Response<GenericResponse<Titular?>>

    /**
     * Sends a whole Titular rather than a filter object and gets back a TitularValidarCorreo.
     */
    @POST("/titular/validarnuevocorreo")
    suspend fun postTitularValidarNuevoCorreo(
        @Header("Authorization") token: String,
        @Body titular: Titular
    ): Response<GenericResponse<TitularValidarCorreo?>>

    @POST("/titular/actualizatodo")
    suspend fun postTitularActualizatodo(
        @Header("Authorization") token: String,
        @Body actualizar: ActualizarPerfil
    ): Response<GenericResponse<SimpleRespuesta?>>

    /**
     * Its body is a CargoCuenta from the cargocuenta package. The bank, currency, account-type and
     * process lists near the end return types from that same package.
     */
    @POST("/titular/afiliacargocuenta")
    suspend fun postTitularAfiliaCargoCuenta(
        @Header("Authorization") token: String,
        @Body filtro: CargoCuenta
    ): Response<GenericResponse<SimpleRespuesta?>>

    @POST("/titular/buscarbeneficiario")
    suspend fun postTitularBuscarbeneficiario(
        @Header("Authorization") token: String,
        @Body filtro: UsuarioBeneficiario
    ): Response<GenericResponse<BeneficiarioAdmin?>>

    /**
     * Returns every BeneficiarioAdmin for one contract, while buscarbeneficiario returns at most
     * one.
     */
    @POST("/titular/beneficiariosContrato")
    suspend fun postTitularBeneficiariosContrato(
        @Header("Authorization") token: String,
        @Body filtro: UsuarioContrato
    ): Response<GenericResponse<List<BeneficiarioAdmin>?>>

    /**
     * Unauthenticated; the payload is a plain String rather than an entity.
     */
    @POST("/legal/acuerdo")
    suspend fun postAcuerdo(
        @Body filtro: Legal
    ): GenericResponse<String?>

    /**
     * Authorized debt query. deudascuoi below takes the same Usuario body without a header and
     * returns the bare envelope.
     */
    @POST("/pasarelapago/cliente/deudas")
    suspend fun postPasarelapagoClienteDeudas(
        @Header("Authorization") token: String,
        @Body filtro: Usuario
    ): Response<GenericResponse<List<MesPagoPendiente>?>>

    @POST("/pasarelapago/cliente/deudascuoi")
    suspend fun postPasarelapagoClienteDeudascuoi(
        @Body filtro: Usuario
    ): GenericResponse<List<MesPagoPendiente>?>

    /**
     * Takes a UsuarioValidaPago. generalinkcuoi takes the same body without a token and returns a
     * PagoLinkGenerado instead of a PagoVerificado.
     */
    @POST("/pasarelapago/pago/previo")
    suspend fun postPasarelapagoPagoPrevio(
        @Header("Authorization") token: String,
        @Body filtro: UsuarioValidaPago
    ): Response<GenericResponse<PagoVerificado?>>

    @POST("/pasarelapago/pago/generalinkcuoi")
    suspend fun postPasarelapagoPagoGeneralinkcuoi(
        @Body filtro: UsuarioValidaPago
    ): GenericResponse<PagoLinkGenerado?>

    /**
     * Unauthenticated counterpart of disponibilidad; both take a UsuarioVersion and return a
     * SimpleRespuesta.
     */
    @POST("/pasarelapago/pago/disponibilidadlinkcuoi")
    suspend fun postPasarelapagoPagoDisponibilidadlinkcuoi(
        @Body filtro: UsuarioVersion
    ): GenericResponse<SimpleRespuesta?>

    /**
     * Unified variant of previo: a UsuarioValidaPagoUnificado body in place of UsuarioValidaPago,
     * with the same result type.
     */
    @POST("/pasarelapago/pago/previounificado")
    suspend fun postPasarelapagoPagoPreviounificado(
        @Header("Authorization") token: String,
        @Body filtro: UsuarioValidaPagoUnificado
    ): Response<GenericResponse<PagoVerificado?>>

    /**
     * Approved and rejected payments share the VisaPago body. The approved path answers with a
     * DocPagoResponse, the rejected path with a ProcesoPago.
     */
    @POST("/pasarelapago/pago/aprobado")
    suspend fun postPasarelapagoPagoAprobado(
        @Header("Authorization") token: String,
        @Body pagoVisa: VisaPago
    ): Response<GenericResponse<DocPagoResponse?>>

    /**
     * Unified counterpart of aprobado, taking a VisaPagoUnif.
     */
    @POST("/pasarelapago/pago/aprobadounificado")
    suspend fun postPasarelapagoPagoAprobadounificado(
        @Header("Authorization") token: String,
        @Body pagoVisa: VisaPagoUnif
    ): Response<GenericResponse<DocPagoResponse?>>

    @POST("/pasarelapago/pago/rechazado")
    suspend fun postPasarelapagoPagoRechazado(
        @Header("Authorization") token: String,
        @Body pagoVisa: VisaPago
    ): Response<GenericResponse<ProcesoPago?>>

    @POST("/pasarelapago/pago/disponibilidad")
    suspend fun postPasarelapagoPagoDisponibilidad(
        @Header("Authorization") token: String,
        @Body filtro: UsuarioVersion
    ): Response<GenericResponse<SimpleRespuesta?>>

    /**
     * Unified counterpart of rechazado, also taking a VisaPagoUnif and returning a ProcesoPago.
     */
    @POST("/pasarelapago/pago/rechazadounificado")
    suspend fun postPasarelapagoPagoRechazadounificado(
        @Header("Authorization") token: String,
        @Body pagoVisa: VisaPagoUnif
    ): Response<GenericResponse<ProcesoPago?>>

    /**
     * Posts a VisaLog; the reply payload is a nullable String.
     */
    @POST("/pasarelapago/pago/guardarlog")
    suspend fun postPasarelapagoPagoGuardarlog(
        @Header("Authorization") token: String,
        @Body pagoLog: VisaLog
    ): Response<GenericResponse<String?>>

    /**
     * From here to ubicarBeneficiarion, except allbeneficiarios, the calls send no header and
     * return the bare envelope, so failures surface as exceptions.
     */
    @POST("/cliente/beneficiarios/buscar")
    suspend fun postBeneficiarioBuscar(
        @Body filtro: FiltroBeneficiario
    ): GenericResponse<List<Beneficiario>?>

    @POST("/cliente/beneficiarios/deldia")
    suspend fun postBeneficiarioDelDia(
        @Body filtro: Filtro
    ): GenericResponse<List<Servicio>?>

    @POST("/lista/preguntas")
    suspend fun postListaPreguntas(
        @Body filtro: Empresa
    ): GenericResponse<List<CategoriaPregunta>?>

    @POST("/titular/distrito")
    suspend fun postTitularDistrito(
        @Body filtro: FiltroCuidad
    ): GenericResponse<List<Distrito>?>

    /**
     * Per-beneficiary lookup by FiltroBenefSolicitud. allbeneficiarios below takes a token and a
     * Usuario and returns the same list type wrapped in Response.
     */
    @POST("/cliente/solicitudatencion/beneficiario")
    suspend fun postSolicitudatencionBeneficiario(
        @Body filtro: FiltroBenefSolicitud
    ): GenericResponse<List<OrdenSolicitudAtencion>?>

    @POST("/cliente/solicitudatencion/allbeneficiarios")
    suspend fun postSolicitudatencionAllbeneficiario(
        @Header("Authorization") token: String,
        @Body filtro: Usuario
    ): Response<GenericResponse<List<OrdenSolicitudAtencion>?>>


    /**
     * Registers a SolicitudAtencion without authorization and returns a RptaSolicitudAtencion.
     */
    @POST("/cliente/solicitudatencion/registrar")
    suspend fun postSolicitudatencionRegistrar(
        @Body solicitud: SolicitudAtencion
    ): GenericResponse<RptaSolicitudAtencion?>

    /**
     * Takes a Motivo body, so a value from getSolicitudatencionMotivo can be sent back to fetch
     * its SubMotivo list.
     */
    @POST("/cliente/solicitudatencion/submotivo")
    suspend fun postSolicitudatencionSubmotivo(
        @Body filtro: Motivo
    ): GenericResponse<List<SubMotivo>?>

    @POST("/cliente/beneficiarios/ubicarBeneficiarion")
    suspend fun postClienteBeneficiariosUbicarbeneficiario(
        @Body filtro: OrdenFiltro
    ): GenericResponse<UbicacionEspacio?>

    /**
     * The GET calls send no body and no header.
     */
    @GET("/cliente/solicitudatencion/parentesco")
    suspend fun getSolicitudatencionParentesco(): GenericResponse<List<Parentesco>?>

    @GET("/cliente/solicitudatencion/motivo")
    suspend fun getSolicitudatencionMotivo(): GenericResponse<List<Motivo>?>

    @GET("/lista/camposantos")
    suspend fun getListaCamposantos(): GenericResponse<List<CampoSanto>?>

    /**
     * Annotated as POST despite its name, because it must send a TipoProcesoC body that selects
     * which banks come back.
     */
    @POST("/lista/bancocargoc")
    suspend fun getListaBancoCargoC(
        @Body filtro: TipoProcesoC
    ): GenericResponse<List<Banco>?>

    /**
     * Same List<Parentesco> result as getSolicitudatencionParentesco, from the lista path.
     */
    @GET("/lista/parentesco")
    suspend fun getListaParentesco(): GenericResponse<List<Parentesco>?>

    @GET("/lista/monedacargoc")
    suspend fun getListaMonedaCargoC(): GenericResponse<List<Moneda>?>

    @GET("/lista/tipocuenta")
    suspend fun getListaTipoCuenta(): GenericResponse<List<TipoCuenta>?>

    @GET("/lista/tipoproceso")
    suspend fun getListaTipoProceso(): GenericResponse<List<TipoProceso>?>

    @GET("/lista/tipodocumento")
    suspend fun getListaTipoDocumento(): GenericResponse<List<Documento>?>

    /**
     * Unauthenticated GET returning the Novedad list; an empty or null payload is left for the
     * caller to handle.
     */
    @GET("/lista/novedades")
    suspend fun getListaNovedad(): GenericResponse<List<Novedad>?>
}
