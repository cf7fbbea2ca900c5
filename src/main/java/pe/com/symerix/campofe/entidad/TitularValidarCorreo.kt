/*
 * Adds a read-only email and key to the inherited identity fields.
 */
package pe.com.symerix.campofe.entidad

class TitularValidarCorreo(
    cod_documento_identidad: String,
    dsc_documento_identidad: String,
    val dsc_email:String,
    val dsc_clave:String
):Usuario(cod_documento_identidad, dsc_documento_identidad)
