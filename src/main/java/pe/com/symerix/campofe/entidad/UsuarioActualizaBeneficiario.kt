/*
 * Adds a list of BeneficiarioRegistro, cod_cementerio, cod_contrato and flg_autorizo to the
 * inherited identity fields.
 */
package pe.com.symerix.campofe.entidad

class UsuarioActualizaBeneficiario(
    cod_documento_identidad: String,
    dsc_documento_identidad: String,
    val beneficiarios:List<BeneficiarioRegistro>,
    val cod_cementerio:String,
    val cod_contrato:String,
    val flg_autorizo:String
):Usuario(cod_documento_identidad, dsc_documento_identidad){

    /**
     * Leaves out both inherited document fields; the list prints through its own toString.
     */
    override fun toString(): String {


        return "UsuarioActualizaBeneficiario(beneficiarios=$beneficiarios, cod_cementerio='$cod_cementerio', cod_contrato='$cod_contrato', flg_autorizo='$flg_autorizo')"
    }
}
