/*
 * Identifies a contract by cemetery, contract code and addendum number on top of the Usuario
 * document fields; the class is open so other classes can extend it.
 */
package pe.com.symerix.campofe.entidad

open class UsuarioContrato(cod_documento_identidad: String, dsc_documento_identidad: String, cod_cementerio: String, cod_contrato: String, num_addendum: String = "0") : Usuario(cod_documento_identidad, dsc_documento_identidad) {

    val cod_cementerio = cod_cementerio
    val cod_contrato = cod_contrato
    val num_addendum = num_addendum

    /**
     * Prints only these five fields under this class name, so a subclass such as
     * UsuarioConstanciaInhumacion prints the same text without its own fields.
     */
    override fun toString(): String {
        return "UsuarioContrato(cod_documento_identidad='$cod_documento_identidad', dsc_documento_identidad='$dsc_documento_identidad', cod_cementerio='$cod_cementerio', cod_contrato='$cod_contrato', num_addendum='$num_addendum')"
    }
}
