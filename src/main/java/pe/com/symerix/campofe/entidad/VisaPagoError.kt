/*
 * Describes a card payment whose cod_estado defaults to ERROR. It keeps VisaPago's transaction,
 * action and card fields but drops the process numbers, currency, amounts, version_plataforma and
 * email.
 */
package pe.com.symerix.campofe.entidad

class VisaPagoError (cod_documento_identidad: String,
                         dsc_documento_identidad: String,
                         val num_transaccion:String,
                         val fch_transaccion:String,
                         val num_seguimiento:String,
                         val cod_accion:String,
                         val dsc_accion:String,
                         val dsc_marca:String,
                         val mascara_tarjeta:String,
                         val plataforma:String = "ANDROID",
                         val cod_estado:String = "ERROR")
    : Usuario(cod_documento_identidad, dsc_documento_identidad) {

    /**
     * Keys follow VisaPago's order with the dropped fields skipped, so both records print in the
     * same shape apart from those keys.
     */
    override fun toString(): String {
        return "{ 'cod_documento_identidad':'${cod_documento_identidad}', 'dsc_documento_identidad':'${dsc_documento_identidad}', 'num_transaccion':'${num_transaccion}', 'fch_transaccion':'${fch_transaccion}', 'num_seguimiento':'${num_seguimiento}', 'cod_accion':'${cod_accion}', 'dsc_accion':'${dsc_accion}', 'dsc_marca':'${dsc_marca}', 'mascara_tarjeta':'${mascara_tarjeta}', 'plataforma':'${plataforma}', 'cod_estado':'${cod_estado}'}"
    }
}
