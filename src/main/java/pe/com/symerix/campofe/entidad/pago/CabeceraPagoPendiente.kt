/*
 * Holds one contract's pending payment header together with its detail lines, and builds display
 * strings from the stored amounts. Each formatted getter is recomputed on every read. Each picks
 * its prefix from cod_moneda: exactly "SOL" gives soles, exactly "DOL" gives dollars, and any
 * other code gives "--". Being Serializable, the header carries its detalle list along, whose
 * elements are also Serializable.
 */
package pe.com.symerix.campofe.entidad.pago

import java.io.Serializable

class CabeceraPagoPendiente(
    val num_proceso: Int, val dsc_contrato: String, val fch_vencimiento: String,
    val cod_moneda: String, val imp_saldo: Double, val imp_mora: Double, val imp_total: Double, val imp_total_soles: Double,
    val flg_vencido: String, val detalle: List<DetallePagoPendiente>
) : Serializable {

    val saldo_formato: String get() {
        return if (this.cod_moneda == "SOL") {
            String.format("S/%.2f", this.imp_saldo)
        } else if (this.cod_moneda == "DOL") {
            String.format("$%.2f", this.imp_saldo)
        } else "--"
    }

    val mora_formato: String get() {
        return if (this.cod_moneda == "SOL") {
            String.format("S/%.2f", this.imp_mora)
        } else if (this.cod_moneda == "DOL") {
            String.format("$%.2f", this.imp_mora)
        } else "--"
    }

    /**
     * For a DOL contract, imp_total_soles 37.5 and imp_total 10.0 give "S/37.50 ($10.00)".
     */
    val total_formato: String get() {
        return if (this.cod_moneda == "SOL") {
            String.format("S/%.2f", this.imp_total)
        } else if (this.cod_moneda == "DOL") {
            // Dollar contracts show the soles amount first, with the dollar amount in parentheses
            String.format("S/%.2f ($%.2f)", this.imp_total_soles, this.imp_total)
        } else "--"
    }

    /**
     * Unlike total_formato, a dollar contract shows only imp_total here, without the soles figure.
     */
    val totalcuoi_formato: String get() {
        return if (this.cod_moneda == "SOL") {
            String.format("S/%.2f", this.imp_total)
        } else if (this.cod_moneda == "DOL") {
            String.format("$%.2f", this.imp_total)
        } else "--"
    }

    /**
     * Takes the first detail line's description, or null when detalle is empty.
     */
    val dsc_producto_principal: String?
        get() {
            if (detalle.isNotEmpty()) {
                val articulo = detalle[0]
                return articulo.dsc_articulo
            }
            return null
        }
}
