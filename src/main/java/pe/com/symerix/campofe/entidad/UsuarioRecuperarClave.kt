/*
 * Carries a recovery type, an integer request number and one non-null dato string alongside the
 * document fields, instead of a separate phone and email.
 */
package pe.com.symerix.campofe.entidad

class UsuarioRecuperarClave(cod_documento_identidad: String,
                            dsc_documento_identidad: String,
                            tipo_recuperacion: String,
                            num_solicitud: Int,
                            dato: String) : Usuario(cod_documento_identidad, dsc_documento_identidad) {

    val tipo_recuperacion = tipo_recuperacion
    val num_solicitud = num_solicitud
    val dato = dato

}
