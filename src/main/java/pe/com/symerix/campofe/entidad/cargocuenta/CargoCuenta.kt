/*
 * Gathers the data for charging a contract to a bank account or a card: currency, contract, two
 * sets of surname and name fields, contact details, and the account or card fields. The identity
 * fields are passed up to Usuario, and toString lists every other field.
 */
package pe.com.symerix.campofe.entidad.cargocuenta

import pe.com.symerix.campofe.entidad.Usuario

/**
 * The six fields from cod_banco onward can be changed and default to an empty string, so an
 * instance can be built first and have its account or card details set later. Any field that is
 * never set prints as ''.
 */
class CargoCuenta constructor(
    cod_documento_identidad: String,
    dsc_documento_identidad: String,
    val cod_moneda: String,
    val tipo_emp: String,
    val cod_cementerio: String,
    val cod_contrato: String,
    val dsc_apellidopaterno_t: String,
    val dsc_apellidomaterno_t: String,
    val dsc_nombre_t: String,
    val dsc_apellidopaterno_tc: String,
    val dsc_apellidomaterno_tc: String,
    val dsc_nombre_tc: String,
    val num_documento: String,
    val direccion: String,
    val email: String,
    val telefono1: String,
    val telefono2: String,
    var cod_banco: String ="",
    var tipo_cuenta: String ="",
    var num_cuenta: String ="",
    var tipo_tarjeta: String ="",
    var num_tarjeta: String ="",
    var fch_vencimiento: String =""
): Usuario(cod_documento_identidad, dsc_documento_identidad){

    override fun toString(): String {
        return "CargoCuenta(cod_moneda='$cod_moneda', tipo_emp='$tipo_emp', cod_cementerio='$cod_cementerio', cod_contrato='$cod_contrato', dsc_apellidopaterno_t='$dsc_apellidopaterno_t', dsc_apellidomaterno_t='$dsc_apellidomaterno_t', dsc_nombre_t='$dsc_nombre_t', dsc_apellidopaterno_tc='$dsc_apellidopaterno_tc', dsc_apellidomaterno_tc='$dsc_apellidomaterno_tc', dsc_nombre_tc='$dsc_nombre_tc', num_documento='$num_documento', direccion='$direccion', email='$email', telefono1='$telefono1', telefono2='$telefono2', cod_banco='$cod_banco', tipo_cuenta='$tipo_cuenta', num_cuenta='$num_cuenta', tipo_tarjeta='$tipo_tarjeta', num_tarjeta='$num_tarjeta', fch_vencimiento='$fch_vencimiento')"
    }
}
