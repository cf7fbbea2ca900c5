/*
 * Pairs cod_tipoproceso with dsc_tipoproceso, and toString yields only dsc_tipoproceso.
 */
package pe.com.symerix.campofe.entidad.cargocuenta

class TipoProceso constructor(
        val cod_tipoproceso: String,
        val dsc_tipoproceso: String
){
    override fun toString(): String {
        return dsc_tipoproceso
    }
}
