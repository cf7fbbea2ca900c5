/*
 * Holds one tracking record: beneficiary details, required contract and cemetery codes, many
 * optional fch_ date-time strings, and a required flg_ string for each of five stages (retiro,
 * preparacion, instalacion, cortejo, recepcion). It implements Serializable, so the whole object
 * can go through Java serialization; it declares no serialVersionUID, so one is computed from the
 * class shape.
 */
package pe.com.symerix.campofe.entidad

import java.io.Serializable

/**
 * The rip getter needs each non-null birth and death date to have at least 10 characters, or
 * substring throws; for example 05/03/1940 10:00 with a null death date gives 05/03/1940 - null.
 */
class SeguimientoSF(val cod_beneficiario: String?,
                    val cod_tipousoservicio: String?,
                    val dsc_beneficiario: String?,
                    val fch_nacimiento: String?,
                    val fch_defuncion: String?,
                    val dsc_parentesco: String?,
                    val cod_cementerio: String,
                    val cod_contrato: String,
                    val fch_salida_funeraria: String?,
                    val fch_llegada: String?,
                    val fch_salida_pto_retiro: String?,
                    val fch_retorno_fun: String?,
                    val fch_inicio_preparacion: String?,
                    val fch_final_preparacion: String?,
                    val fch_instalacion_prog: String?,
                    val fch_salida_fun_inst: String?,
                    val fch_instalacion: String?,
                    val fch_cortejo_prog: String?,
                    val fch_inicio_misa: String?,
                    val fch_salida_velatorio: String?,
                    val fch_llegada_cs_cort: String?,
                    val fch_salida_fun_cortejo: String?,
                    val fch_retorno_fun_cort: String?,
                    val fch_conforme_qa_recep: String?,
                    val fch_conforme_qa_recep_fin: String?,
                    val flg_retiro: String,
                    val flg_preparacion: String,
                    val flg_instalacion: String,
                    val flg_cortejo: String,
                    val flg_recepcion: String) : Serializable {

    // Keeps the first 10 characters (dd/MM/yyyy) of each date. A null date is formatted as the
    // text "null", so rip never returns null.
    val rip get() = String.format("%s - %s", fch_nacimiento?.substring(0 until 10), fch_defuncion?.substring(0 until 10))
}
