/*
 * Pairs the document fields with a verification code and a new password, both non-null strings
 * fixed at construction.
 */
package pe.com.symerix.campofe.entidad

class UsuarioRecuperarNuevo(cod_documento_identidad: String,
                            dsc_documento_identidad: String,
                            cod_verificacion: String,
                            nueva_clave: String) : Usuario(cod_documento_identidad, dsc_documento_identidad) {
    val cod_verificacion = cod_verificacion
    val nueva_clave = nueva_clave
}
