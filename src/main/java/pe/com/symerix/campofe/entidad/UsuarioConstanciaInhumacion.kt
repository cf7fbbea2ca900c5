/*
 * Extends the contract record (cemetery, contract, addendum) with an order type and order code.
 * Here num_addendum has no default, so callers must pass it.
 */
package pe.com.symerix.campofe.entidad

class UsuarioConstanciaInhumacion(
    cod_documento_identidad: String, dsc_documento_identidad: String,
    cod_cementerio: String, cod_contrato: String, num_addendum: String,
    cod_tipo_orden: String,
    cod_orden: String
) : UsuarioContrato(cod_documento_identidad, dsc_documento_identidad, cod_cementerio, cod_contrato, num_addendum) {

    val cod_tipo_orden = cod_tipo_orden
    val cod_orden = cod_orden
}
