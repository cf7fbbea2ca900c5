/*
 * Turns login, account-validation, registration, password-recovery and popup requests into calls
 * on loginDataSource.postConsultar, each tagged with its own LoginDataSource.Metodo constant, and
 * loads document types through listaDataSource. Most methods hand back the data source's Result
 * unchanged. postLogin and postValidar are the exceptions: on success they read the response's
 * client flags and admit only users marked for this app. Every other user gets a Result.Error
 * whose message names the app they should use, or says they have no active products.
 */
package pe.com.symerix.campofe.repository

import android.content.Context

import pe.com.symerix.campofe.data.ListaDataSource
import pe.com.symerix.campofe.data.LoginDataSource
import pe.com.symerix.campofe.entidad.Documento
import pe.com.symerix.campofe.entidad.EnumTipoError
import pe.com.symerix.campofe.entidad.Popup
import pe.com.symerix.campofe.entidad.Result
import pe.com.symerix.campofe.entidad.SimpleRespuesta
import pe.com.symerix.campofe.entidad.Usuario
import pe.com.symerix.campofe.entidad.UsuarioCliente
import pe.com.symerix.campofe.entidad.UsuarioLogin
import pe.com.symerix.campofe.entidad.UsuarioNuevo
import pe.com.symerix.campofe.entidad.UsuarioPopup
import pe.com.symerix.campofe.entidad.UsuarioRecupera
import pe.com.symerix.campofe.entidad.UsuarioRecuperarClave
import pe.com.symerix.campofe.entidad.UsuarioRecuperarNuevo
import pe.com.symerix.campofe.entidad.UsuarioRegistro
import pe.com.symerix.campofe.network.SimpleMensaje

class LoginRepository(
    private val listaDataSource: ListaDataSource,
    private val loginDataSource: LoginDataSource,
    private val context: Context
) {

    /**
     * Fetches the document-type list from the shared list source rather than the login source, and
     * returns its Result as is.
     */
    suspend fun getTipoDocumento(): Result<List<Documento>> {
        return listaDataSource.getLista(ListaDataSource.MetodoList.TIPO_DOCUMENTO)
    }

    suspend fun postLogin(usuarioLogin: UsuarioLogin): Result<UsuarioCliente> {
        // The type arguments are written out because the UsuarioCliente fields must be known here
        // to read the client flags below.
        val response = loginDataSource.postConsultar<UsuarioLogin, UsuarioCliente>(LoginDataSource.Metodo.LOGIN, usuarioLogin)

        // A failed call passes through untouched, so transport or server errors reach the caller
        // as they were produced.
        return when (response) {
            is Result.Success -> {
                val resp = response.data
                // Branches are tested in order and the first flag equal to "SI" wins, so a user
                // flagged for this app and for another is still let in. The test is an exact,
                // case-sensitive match: "si" or null falls through to the final else.
                when {
                    resp.flg_cl_campo_fe == "SI" -> response
                    // Users of the other apps get an INFORMACION message. Users with no flag set
                    // get an ADVERTENCIA message, so the screen can tell a redirect from a
                    // refusal.
                    resp.flg_cl_fe_salud == "SI" -> Result.Error(SimpleMensaje("","Estimado usuario, usted es cliente de Fesalud, debe ingresar a la App Fesalud","TEXT").setTipoMensaje(EnumTipoError.INFORMACION))
                    resp.flg_cl_presta_fe == "SI" -> Result.Error(SimpleMensaje("","Estimado usuario, usted es cliente de Prestafe, debe ingresar a la App Prestafe","TEXT").setTipoMensaje(EnumTipoError.INFORMACION))
                    else -> Result.Error(SimpleMensaje("","Estimado usuario, por el momento no puede ingresar al Aplicativo ya que no cuenta con productos activos.","TEXT").setTipoMensaje(EnumTipoError.ADVERTENCIA))
                }
            }
            is Result.Error -> response
        }
    }

    suspend fun postPopup(usuario: UsuarioPopup): Result<Popup> {
        return loginDataSource.postConsultar(LoginDataSource.Metodo.POPUP, usuario)
    }

    suspend fun postPopupUpd(usuario: UsuarioPopup): Result<SimpleRespuesta> {
        return loginDataSource.postConsultar(LoginDataSource.Metodo.POPUPUPD, usuario)
    }

    /**
     * Starts password recovery and returns a UsuarioRecupera. The send-key and confirm steps below
     * use separate request types.
     */
    suspend fun postRecuperarSolicitud(usuario: Usuario): Result<UsuarioRecupera> {
        return loginDataSource.postConsultar(LoginDataSource.Metodo.RECUPERAR_SOLICITUD, usuario)
    }

    suspend fun postRecuperarEnviarClave(usuarioRecupera: UsuarioRecuperarClave): Result<SimpleRespuesta> {
        return loginDataSource.postConsultar(LoginDataSource.Metodo.RECUPERAR_ENVIA, usuarioRecupera)
    }

    suspend fun postRecuperarActualizaClave(recuperaNuevo: UsuarioRecuperarNuevo): Result<SimpleRespuesta> {
        return loginDataSource.postConsultar(LoginDataSource.Metodo.RECUPERAR_CONFIRMA, recuperaNuevo)
    }

    /**
     * Applies the same client-flag gate as postLogin, but to validation, whose success type is
     * UsuarioRegistro.
     */
    suspend fun postValidar(usuario: Usuario): Result<UsuarioRegistro> {
        val response = loginDataSource.postConsultar<Usuario, UsuarioRegistro>(LoginDataSource.Metodo.VALIDAR, usuario)

        return when (response) {
            is Result.Success -> {
                // controlamos el ingreso de los clientes que no son campo fe
                val resp = response.data
                when {
                    resp.flg_cl_campo_fe == "SI" -> response
                    resp.flg_cl_fe_salud == "SI" -> Result.Error(SimpleMensaje("","Estimado usuario, usted es cliente de Fesalud, debe ingresar a la App Fesalud","TEXT").setTipoMensaje(EnumTipoError.INFORMACION))
                    resp.flg_cl_presta_fe == "SI" -> Result.Error(SimpleMensaje("","Estimado usuario, usted es cliente de Prestafe, debe ingresar a la App Prestafe","TEXT").setTipoMensaje(EnumTipoError.INFORMACION))
                    else -> Result.Error(SimpleMensaje("","Estimado usuario, por el momento no puede ingresar al Aplicativo ya que no cuenta con productos activos.","TEXT").setTipoMensaje(EnumTipoError.ADVERTENCIA))
                }
            }
            is Result.Error -> response
        }
    }

    /**
     * Shares its UsuarioRecupera response type with postRecuperarSolicitud but uses the
     * RECUPERAR_CLAVE method.
     */
    suspend fun postReenviarClaveContrato(usuario: Usuario): Result<UsuarioRecupera> {
        return loginDataSource.postConsultar(LoginDataSource.Metodo.RECUPERAR_CLAVE, usuario)
    }

    /**
     * Unlike postLogin, registration returns its UsuarioCliente without any client-flag check.
     */
    suspend fun postRegistrar(usuario: UsuarioNuevo): Result<UsuarioCliente> {
        return loginDataSource.postConsultar(LoginDataSource.Metodo.REGISTRAR, usuario)
    }
}
