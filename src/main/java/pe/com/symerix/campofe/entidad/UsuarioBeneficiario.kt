/*
 * Adds a second document code and description, both suffixed _ben, to the inherited identity.
 */
package pe.com.symerix.campofe.entidad

class UsuarioBeneficiario(
    cod_documento_identidad: String,
    dsc_documento_identidad: String,
    val cod_documento_identidad_ben:String,
    val dsc_documento_identidad_ben:String
):Usuario(cod_documento_identidad, dsc_documento_identidad)
