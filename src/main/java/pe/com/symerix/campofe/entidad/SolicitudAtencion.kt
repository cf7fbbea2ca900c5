/*
 * Carries the fields of one request as strings, all required except img_foto, which may be null.
 * It is not a data class, so equals and hashCode compare by reference, and its toString is written
 * by hand.
 */
package pe.com.symerix.campofe.entidad

class SolicitudAtencion(val cod_tipo_orden: String,
                        val orden_uso: String,
                        val cod_contrato: String,
                        val cod_cementerio: String,
                        val cod_plataforma: String,
                        val cod_cuadrante: String,
                        val cod_espacio: String,
                        val cod_doc_solicitante: String,
                        val dsc_doc_solicitante: String,
                        val nom_solicitante: String,
                        val ape_paterno_solicitante: String,
                        val ape_materno_solicitante: String,
                        val cod_parentesco: String,
                        val telefono: String,
                        val email: String,
                        val cod_motivo: String,
                        val cod_sub_motivo: String,
                        val img_foto: String?) {

    /**
     * Lists every constructor field in declaration order; a new constructor field is left out of
     * this text unless it is added here as well.
     */
    override fun toString(): String {
        // String fields are quoted, but img_foto is printed bare, so a missing photo shows as null
        // rather than 'null'; a non-null photo string is printed in full, so the result is at
        // least as long as that value.
        return "SolicitudAtencion(cod_tipo_orden='$cod_tipo_orden', orden_uso='$orden_uso', cod_contrato='$cod_contrato', cod_cementerio='$cod_cementerio', cod_plataforma='$cod_plataforma', cod_cuadrante='$cod_cuadrante', cod_espacio='$cod_espacio', cod_doc_solicitante='$cod_doc_solicitante', dsc_doc_solicitante='$dsc_doc_solicitante', nom_solicitante='$nom_solicitante', ape_paterno_solicitante='$ape_paterno_solicitante', ape_materno_solicitante='$ape_materno_solicitante', cod_parentesco='$cod_parentesco', telefono='$telefono', email='$email', cod_motivo='$cod_motivo', cod_sub_motivo='$cod_sub_motivo', img_foto=$img_foto)"
    }
}
