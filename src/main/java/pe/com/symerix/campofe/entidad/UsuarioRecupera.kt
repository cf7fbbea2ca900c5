/*
 * Pairs the document fields with a nullable phone and email and an integer request number; unlike
 * in UsuarioCliente, these values cannot change after construction.
 */
package pe.com.symerix.campofe.entidad

class UsuarioRecupera(cod_documento_identidad: String,
                      dsc_documento_identidad: String,
                      dsc_telefono: String?,
                      dsc_email: String?,
                      num_solicitud: Int) : Usuario(cod_documento_identidad, dsc_documento_identidad) {

    val dsc_telefono: String? = dsc_telefono
    val dsc_email: String? = dsc_email
    val num_solicitud: Int = num_solicitud
}
