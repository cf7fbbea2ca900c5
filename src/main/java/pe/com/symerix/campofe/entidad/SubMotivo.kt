/*
 * Pairs a code with a description; toString returns only the description.
 */
package pe.com.symerix.campofe.entidad

class SubMotivo(
    val cod_submotivo:String,
    val dsc_submotivo:String
) {
    override fun toString(): String {
        return dsc_submotivo
    }
}
