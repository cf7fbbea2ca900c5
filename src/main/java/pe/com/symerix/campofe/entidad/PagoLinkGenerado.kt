/*
 * Holds a generated payment link with its process number, total in soles, exchange rate, order id
 * and expiry text.
 */
package pe.com.symerix.campofe.entidad

class PagoLinkGenerado(val num_proceso_pago: Int,
                       val imp_total_soles: Double,
                       val tipo_cambio: Double,
                       val link: String,
                       val orderId : String,
                       val fch_expira : String) {

}
