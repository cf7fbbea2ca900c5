/*
 * Base for requests that report app version, platform and app name. sistema_operativo is nullable
 * but defaults to ANDROID.
 */
package pe.com.symerix.campofe.entidad

open class UsuarioVersion (cod_documento_identidad: String,
                           dsc_documento_identidad: String,
                           val version: String,
                           val sistema_operativo:String? = "ANDROID",
                           val app_name:String = "CAMPOFE")
    : Usuario(cod_documento_identidad, dsc_documento_identidad)
