/*
 * CuotaAdenda wraps one instalment's amounts and due date, with getters that format them for
 * display.
 */
package pe.com.symerix.campofe.entidad

import java.io.Serializable

class CuotaAdenda(
    val est_cuota: String,
    val num_cuota:Int,
    val fch_vencimiento:String,
    val imp_total:Double,
    val imp_saldo:Double,
    val imp_mora:Double,
    val ruta_boleta:String?
): Serializable {
    /**
     * Set after construction; until then the amount strings begin with a bare space.
     */
    var moneda:String = ""
    /**
     * Uses the default locale's grouping: moneda "S/" and 1234.5 give "S/ 1,234.50" in an English
     * locale.
     */
    val dsc_imp_total:String
        get()= String.format("%s %,.2f",moneda,imp_total)
    val dsc_imp_saldo:String
        get()= String.format("%s %,.2f",moneda,imp_saldo)
    val dsc_imp_mora:String
        get()= String.format("%s %,.2f",moneda,imp_mora)
    /**
     * Both date getters pass the stored text unchanged and differ only in prefix, "Venció" or
     * "Vence".
     */
    val dsc_fecha_vencimiento:String
        get()= String.format("Venció %s",fch_vencimiento)
    val dsc_fecha_vence:String
        get()= String.format("Vence %s",fch_vencimiento)

    /**
     * Leaves out ruta_boleta and dsc_fecha_vence.
     */
    override fun toString(): String {
        return "CuotaAdenda(est_cuota='$est_cuota', num_cuota=$num_cuota, fch_vencimiento='$fch_vencimiento', imp_total=$imp_total, imp_saldo=$imp_saldo, imp_mora=$imp_mora, moneda='$moneda', dsc_imp_total='$dsc_imp_total', dsc_imp_saldo='$dsc_imp_saldo', dsc_imp_mora='$dsc_imp_mora', dsc_fecha_vencimiento='$dsc_fecha_vencimiento')"
    }


}
