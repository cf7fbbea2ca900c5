/*
 * Pairs the Usuario document fields with an app type, which defaults to "CAMPOFE".
 */
package pe.com.symerix.campofe.entidad

class UsuarioPopup(cod_documento_identidad: String, dsc_documento_identidad: String, tipo_app: String = "CAMPOFE") : Usuario(cod_documento_identidad, dsc_documento_identidad) {
    val tipo_app = tipo_app
}
