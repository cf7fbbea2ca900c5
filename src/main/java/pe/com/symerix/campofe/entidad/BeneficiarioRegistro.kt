/*
 * Immutable beneficiary record that names the cemetery, contract and addendum along with the
 * person's identity and kinship fields, and requires an accion value at construction. It does not
 * implement Serializable, unlike BeneficiarioAdmin. Apart from num_item, cod_cementerio,
 * cod_contrato and accion, every field may be null. It has no logic beyond a toString that lists
 * all of its fields.
 */
package pe.com.symerix.campofe.entidad

class BeneficiarioRegistro(val num_item: Int,
                           val cod_cementerio: String,
                           val cod_contrato: String,
                           val num_addendum: String?,
                           val cod_beneficiario: String?,
                           val cod_documento_identidad_ben: String?,
                           val dsc_documento_identidad_ben: String?,
                           val dsc_ape_paterno: String?,
                           val dsc_ape_materno: String?,
                           val dsc_nombres: String?,
                           val cod_parentesco: String?,
                           val fch_nacimiento: String?,
                           val accion: String) {

    override fun toString(): String {
        return "BeneficiarioRegistro(num_item=$num_item, cod_cementerio='$cod_cementerio', cod_contrato='$cod_contrato', num_addendum=$num_addendum, cod_beneficiario=$cod_beneficiario, cod_documento_identidad_ben=$cod_documento_identidad_ben, dsc_documento_identidad_ben=$dsc_documento_identidad_ben, dsc_ape_paterno=$dsc_ape_paterno, dsc_ape_materno=$dsc_ape_materno, dsc_nombres=$dsc_nombres, cod_parentesco=$cod_parentesco, fch_nacimiento=$fch_nacimiento, accion='$accion')"
    }

}
