/*
 * Describes a card payment for a document holder: consultation and payment process numbers,
 * currency, two amounts, transaction identifiers, action result, card brand and mask, and email.
 * By default it is marked as coming from ANDROID with state EXITO, while VisaPagoError defaults
 * its state to ERROR instead.
 */
package pe.com.symerix.campofe.entidad

class VisaPago (cod_documento_identidad: String,
                dsc_documento_identidad: String,
                val num_proceso_consulta:Int,
                val num_proceso_pago:Int,
                val cod_moneda:String,
                val imp_total:Double,
                val imp_soles:Double,
                val version_plataforma:String,
                val num_transaccion:String,
                val fch_transaccion:String,
                val num_seguimiento:String,
                val cod_accion:String,
                val dsc_accion:String,
                val dsc_marca:String,
                val mascara_tarjeta:String,
                val dsc_email:String,
                val plataforma:String = "ANDROID",
                val cod_estado:String = "EXITO")
    : Usuario(cod_documento_identidad, dsc_documento_identidad) {

    /**
     * Ints and Doubles print unquoted, so num_proceso_pago 7 and imp_total 120.5 appear as
     * 'num_proceso_pago':7 and 'imp_total':120.5. Every other field is single-quoted, including
     * the two defaults.
     */
    override fun toString(): String {
        return "{ 'cod_documento_identidad':'${cod_documento_identidad}', 'dsc_documento_identidad':'${dsc_documento_identidad}', 'num_proceso_consulta':${num_proceso_consulta}, 'num_proceso_pago':${num_proceso_pago}, 'cod_moneda':'${cod_moneda}', 'imp_total':${imp_total}, 'imp_soles':${imp_soles}, 'version_plataforma':'${version_plataforma}', 'num_transaccion':'${num_transaccion}', 'fch_transaccion':'${fch_transaccion}', 'num_seguimiento':'${num_seguimiento}', 'cod_accion':'${cod_accion}', 'dsc_accion':'${dsc_accion}', 'dsc_marca':'${dsc_marca}', 'mascara_tarjeta':'${mascara_tarjeta}', 'dsc_email':'${dsc_email}', 'plataforma':'${plataforma}', 'cod_estado':'${cod_estado}'}"
    }
}
