/*
 * Carries a verified payment's data. imp_total and cod_moneda are not constructor parameters: they
 * start as 0.0 and an empty string and can be reassigned. toString prints all seven fields, token
 * included.
 */
package pe.com.symerix.campofe.entidad.pago

class PagoVerificado(
    val num_proceso_pago: Int,
    val imp_total_soles: Double,
    val tipo_cambio: Double,
    val time: String,
    val token: String
) {
    var imp_total: Double = 0.0
    var cod_moneda: String = ""

    override fun toString(): String {
        return "PagoVerificado(num_proceso_pago=$num_proceso_pago, imp_total_soles=$imp_total_soles, tipo_cambio=$tipo_cambio, token='$token', time='$time', cod_moneda='$cod_moneda', imp_total=$imp_total)"
    }
}
