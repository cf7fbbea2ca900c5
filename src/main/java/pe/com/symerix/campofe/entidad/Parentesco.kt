/*
 * Pairs a kinship code with its description, and toString returns only the description.
 */
package pe.com.symerix.campofe.entidad

class Parentesco(
        val cod_parentesco: String,
        val dsc_parentesco: String) {

    override fun toString(): String {
        return this.dsc_parentesco
    }

}
