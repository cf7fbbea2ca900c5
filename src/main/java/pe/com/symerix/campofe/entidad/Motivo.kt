/*
 * Holds a reason's code, description, business, observation flag and nullable observation text,
 * and toString yields only dsc_motivo.
 */
package pe.com.symerix.campofe.entidad

class Motivo(
        val cod_motivo: String,
        val dsc_motivo: String,
        val dsc_negocio: String,
        val flg_observacion: String,
        val dsc_observacion: String?) {

    override fun toString(): String {
        return this.dsc_motivo
    }

}
