/*
 * Holds one addendum of a contract, with amounts, flags and optional instalments, and derives
 * display strings from those fields.
 */
package pe.com.symerix.campofe.entidad

import java.io.Serializable

/**
 * num_refinanciamiento defaults to -1 and imp_tot_pago to 0.0 when omitted; lista_cuotas stays
 * null until assigned, as it and fch_emision are the only mutable fields.
 */
class Adenda(val cod_cementerio: String,
             val cod_contrato: String,
             val num_addendum: String,
             val num_refinanciamiento: Int = -1,
             val flg_unificado: String,
             val dsc_servicio_principal: String,
             val dsc_moneda: String,
             val imp_deuda_total: Double,
             val flg_cnt_digital: String,
             var fch_emision: String?,
             val imp_tot_pago: Double = 0.0,
             var lista_cuotas: List<CuotaAdenda>? = null) : Serializable {

    /**
     * Joins the three codes with hyphens, so codes A, 100 and 2 give "A-100-2".
     */
    val dsc_cementerio_contrato_adenda: String get() = "$cod_cementerio-$cod_contrato-$num_addendum"
    /**
     * Prefixes the currency text to the debt, grouped with two decimals in the default locale;
     * "S/" with 1234.5 gives "S/ 1,234.50" where comma grouping applies.
     */
    val dsc_total_adenda: String get() = "%s %,.2f".format(dsc_moneda, imp_deuda_total)
    val dsc_total_pagado: String get() = "%s %,.2f".format(dsc_moneda, imp_tot_pago)

    /**
     * Lists the fields and the three derived strings but leaves out fch_emision.
     */
    override fun toString(): String {
        return "Adenda(cod_cementerio='$cod_cementerio', cod_contrato='$cod_contrato', num_addendum='$num_addendum', num_refinanciamiento=$num_refinanciamiento, flg_unificado='$flg_unificado', dsc_servicio_principal='$dsc_servicio_principal', dsc_moneda='$dsc_moneda', imp_deuda_total=$imp_deuda_total, flg_cnt_digital='$flg_cnt_digital', imp_tot_pago=$imp_tot_pago, lista_cuotas=$lista_cuotas, dsc_cementerio_contrato_adenda='$dsc_cementerio_contrato_adenda', dsc_total_adenda='$dsc_total_adenda', dsc_total_pagado='$dsc_total_pagado')"
    }


}
