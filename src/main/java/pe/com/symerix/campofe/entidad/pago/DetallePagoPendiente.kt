/*
 * Holds one installment line of a pending contract payment and formats its balance, late fee and
 * total by currency code. Unlike the header class, a space follows the symbol, as in "S/ 12.50".
 */
package pe.com.symerix.campofe.entidad.pago

import java.io.Serializable

class DetallePagoPendiente(
    val cod_articulo: String?, val dsc_articulo: String, val dsc_contrato: String,
    val num_cuota: String, val fch_vencimiento: String?, val cod_moneda: String,
    val imp_saldo: Double, val imp_mora: Double, val imp_total: Double
) : Serializable {

    /**
     * Declared nullable, yet every branch returns a string, "--" for codes other than SOL and DOL.
     */
    val saldo_formato: String? get() {
        return if (this.cod_moneda == "SOL") {
            String.format("S/ %.2f", this.imp_saldo)
        } else if (this.cod_moneda == "DOL") {
            String.format("$ %.2f", this.imp_saldo)
        } else "--"
    }

    val mora_formato: String? get() {
        return if (this.cod_moneda == "SOL") {
            String.format("S/ %.2f", this.imp_mora)
        } else if (this.cod_moneda == "DOL") {
            String.format("$ %.2f", this.imp_mora)
        } else "--"
    }

    val total_formato: String? get() {
        return if (this.cod_moneda == "SOL") {
            String.format("S/ %.2f", this.imp_total)
        } else if (this.cod_moneda == "DOL") {
            String.format("$ %.2f", this.imp_total)
        } else "--"
    }
}
