/*
 * Mutable record of a beneficiary on an addendum, carrying identity, kinship, order and flag
 * values, with name strings derived from it. It implements Serializable, so the stored fields,
 * including the accion field declared outside the constructor, go into a serialized copy; the
 * derived strings are recomputed each time they are read. The last eight constructor fields
 * default to null, so callers can omit them.
 */
package pe.com.symerix.campofe.entidad

import java.io.Serializable

class BeneficiarioAdmin(val num_item: Int,
                        val num_addendum: String?,
                        var cod_beneficiario: String,
                        var cod_documento_identidad_ben: String?,
                        var dsc_documento_identidad_ben: String?,
                        var dsc_ape_paterno: String?,
                        var dsc_ape_materno: String?,
                        var dsc_nombres: String?,
                        var cod_parentesco: String?,
                        var dsc_parentesco: String?,
                        var fch_nacimiento: String?,
                        val cod_orden: String? = null,
                        val cod_tipo_orden: String? = null,
                        val cod_cementerio: String? = null,
                        val flg_inhumado: String? = null,
                        val num_edad: Int? = null,
                        val flg_cumpleanios_abril: String? = null,
                        val flg_usuario_registrador: String? = null,
                        val num_registro_pagina_web: String? = null): Serializable {

    /**
     * Starts empty and is set after construction, since it is not a constructor parameter.
     */
    var accion: String = ""

    /**
     * Each null part becomes "", so the spaces stay: with only a given name, the result is two
     * spaces followed by that name.
     */
    val nombreCompleto: String get() = "${dsc_ape_paterno ?: ""} ${dsc_ape_materno ?: ""} ${dsc_nombres ?: ""}"
    /**
     * Given names come first, then the paternal surname, with nulls replaced by "".
     */
    val nombreypaterno: String get() = "${dsc_nombres ?: ""} ${dsc_ape_paterno ?: ""}"


    /**
     * Omits accion and the fields after flg_inhumado.
     */
    override fun toString(): String {
        return "BeneficiarioAdmin(num_item=$num_item, num_addendum=$num_addendum, cod_beneficiario='$cod_beneficiario', cod_documento_identidad_ben=$cod_documento_identidad_ben, dsc_documento_identidad_ben=$dsc_documento_identidad_ben, dsc_ape_paterno=$dsc_ape_paterno, dsc_ape_materno=$dsc_ape_materno, dsc_nombres=$dsc_nombres, cod_parentesco=$cod_parentesco, dsc_parentesco=$dsc_parentesco, fch_nacimiento=$fch_nacimiento, cod_orden=$cod_orden, cod_tipo_orden=$cod_tipo_orden, flg_inhumado=$flg_inhumado)"
    }

}
