/*
 * Groups the pending contracts of one consultation period and summarises them for display.
 * total_formato formats the stored month total in the month's currency. total_mora and total_saldo
 * instead add up the contracts' own amounts split by currency, so one month can show soles and
 * dollars side by side. seleccionado is the only mutable field.
 */
package pe.com.symerix.campofe.entidad.pago

class MesPagoPendiente(
    val num_proceso_consulta: Int, val dsc_proceso_consulta: String,
    val imp_tipo_cambio: Double, val cod_moneda: String, val imp_total_mes: Double,
    val contratos: List<CabeceraPagoPendiente>, val expirationDate: String? = null,
    val link: String? = null
) {
    var seleccionado: Boolean = false

    val total_formato: String get() {
        return if (this.cod_moneda == "SOL") {
            String.format("S/%.2f", this.imp_total_mes)
        } else if (this.cod_moneda == "DOL") {
            String.format("$%.2f", this.imp_total_mes)
        } else "--"
    }

    /**
     * Contracts with codes other than SOL or DOL are skipped. Late fees of 5 soles and 2 dollars
     * give "S/5.00 - $2.00". Only dollars give "$2.00". With no positive total in either currency,
     * the result is "S/0.00".
     */
    val total_mora: String get() {
        var total_sol = 0.0
        var total_dol = 0.0
        for (contrato in this.contratos) {
            if (contrato.cod_moneda == "SOL") {
                total_sol += contrato.imp_mora
            } else if (contrato.cod_moneda == "DOL") {
                total_dol += contrato.imp_mora
            }
        }

        val haySoles = total_sol > 0.0
        var strtotal = ""
        if (haySoles) {
            strtotal = String.format("S/%.2f", total_sol)
        }

        val hayDolares = total_dol > 0.0

        if (hayDolares) {
            if (haySoles) {
                strtotal += " - "
            }
            strtotal += String.format("$%.2f", total_dol)
        }


        return if (strtotal.isEmpty()) {
            "S/0.00"
        } else {
            strtotal
        }
    }

    /**
     * Same rule as total_mora, applied to imp_saldo.
     */
    val total_saldo: String get() {
        var total_sol = 0.0
        var total_dol = 0.0
        for (contrato in this.contratos) {
            if (contrato.cod_moneda == "SOL") {
                total_sol += contrato.imp_saldo
            } else if (contrato.cod_moneda == "DOL") {
                total_dol += contrato.imp_saldo
            }
        }

        val haySoles = total_sol > 0.0
        var strtotal = ""
        if (haySoles) {
            strtotal = String.format("S/%.2f", total_sol)
        }

        val hayDolares = total_dol > 0.0

        if (hayDolares) {
            if (haySoles) {
                strtotal += " - "
            }
            strtotal += String.format("$%.2f", total_dol)
        }


        return if (strtotal.isEmpty()) {
            "S/0.00"
        } else {
            strtotal
        }
    }

    /**
     * Returns true as soon as any contract has flg_vencido exactly "SI", and false for an empty
     * list.
     */
    val flg_cuota_vencida: Boolean get() {
        for (contrato in this.contratos) {
            if (contrato.flg_vencido == "SI") {
                return true
            }
        }
        return false
    }
}
