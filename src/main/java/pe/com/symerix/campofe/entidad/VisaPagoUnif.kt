/*
 * Holds the outcome of one card payment for the user whose two document fields are passed up to
 * Usuario. Its toString turns the payment into a single line of text made of key and value pairs.
 */
package pe.com.symerix.campofe.entidad

/**
 * The last two parameters default to ANDROID and EXITO, so callers that leave them out record that
 * platform and that status.
 */
class VisaPagoUnif constructor(
    cod_documento_identidad: String,
    dsc_documento_identidad: String,
    val num_proceso_principal: Int,
    val imp_soles: Double,
    val version_plataforma: String,
    val cod_autorizacion: String,
    val num_transaccion: String,
    val fch_transaccion: String,
    val num_seguimiento: String,
    val cod_accion: String,
    val dsc_accion: String,
    val dsc_marca: String,
    val mascara_tarjeta: String,
    val dsc_email: String,
    val plataforma: String = "ANDROID",
    val cod_estado: String  = "EXITO"

) : Usuario(cod_documento_identidad, dsc_documento_identidad) {

    /**
     * Each field is joined in constructor order as 'name':value. Text values are wrapped in single
     * quotes, while num_proceso_principal and imp_soles are left bare, so an imp_soles of 12.5
     * gives 'imp_soles':12.5. Values are inserted as they are, so a quote inside one appears in
     * the output unchanged.
     */
    override fun toString(): String {
        return "{ " +
                "'cod_documento_identidad'" + ":" + "'" + this.cod_documento_identidad + "'" + ", " +
                "'dsc_documento_identidad'" + ":" + "'" + this.dsc_documento_identidad + "'" + ", " +
                "'num_proceso_principal'" + ":" + this.num_proceso_principal + ", " +
                "'imp_soles'" + ":" + this.imp_soles + ", " +
                "'version_plataforma'" + ":" + "'" + this.version_plataforma + "'" + ", " +
                "'cod_autorizacion'"+ ": "+ "'" + this.cod_autorizacion +"'" +", "+
                "'num_transaccion'" + ":" + "'" + this.num_transaccion + "'" + ", " +
                "'fch_transaccion'" + ":" + "'" + this.fch_transaccion + "'" + ", " +
                "'num_seguimiento'" + ":" + "'" + this.num_seguimiento + "'" + ", " +
                "'cod_accion'" + ":" + "'" + this.cod_accion + "'" + ", " +
                "'dsc_accion'" + ":" + "'" + this.dsc_accion + "'" + ", " +
                "'dsc_marca'" + ":" + "'" + this.dsc_marca +"'"+ ", " +
                "'mascara_tarjeta'" + ":" + "'" + this.mascara_tarjeta + "'" + ", " +
                "'dsc_email'" + ":" + "'" + this.dsc_email + "'" + ", " +
                "'plataforma'" + ":" + "'" + this.plataforma + "'" + ", " +
                "'cod_estado'" + ":" + "'" + this.cod_estado + "'" +
                "}"
    }
}
