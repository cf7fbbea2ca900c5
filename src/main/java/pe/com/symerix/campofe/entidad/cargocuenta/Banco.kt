/*
 * Describes a bank, but toString returns only dsc_nombrebanco, so showing the object as text hides
 * cod_banco and num_longitud.
 */
package pe.com.symerix.campofe.entidad.cargocuenta

class Banco constructor(
        val cod_banco: String,
        val dsc_nombrebanco: String,
        val num_longitud: Int
){
    override fun toString(): String {
        return dsc_nombrebanco
    }
}
