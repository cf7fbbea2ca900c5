/*
 * Pairs cod_cuenta with dsc_cuenta, and toString yields only dsc_cuenta.
 */
package pe.com.symerix.campofe.entidad.cargocuenta

class TipoCuenta constructor(
        val cod_cuenta: String,
        val dsc_cuenta: String
){
    override fun toString(): String {
        return dsc_cuenta
    }
}
