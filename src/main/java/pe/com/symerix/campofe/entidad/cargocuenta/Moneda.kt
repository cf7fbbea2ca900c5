/*
 * Describes a currency, and toString joins its description and symbol, so Dólar and $ give Dólar
 * ($).
 */
package pe.com.symerix.campofe.entidad.cargocuenta

class Moneda constructor(
        val cod_moneda: String,
        val dsc_descripcion: String,
        val dsc_simbolo: String
){
    override fun toString(): String {
        return String.format("%s (%s)", dsc_descripcion, dsc_simbolo)
    }
}
