/*
 * Holds a residence postal code, a street address and a reference text, and toString prints all
 * three in constructor order, each in single quotes.
 */
package pe.com.symerix.campofe.entidad.actualizarperfil

class Direccion(
        val cod_postalresidencia: String,
        val dsc_direccionresidencia: String,
        val dsc_referenciadireccion: String
) {
    override fun toString(): String {
        return "Direccion(cod_postalresidencia='$cod_postalresidencia', dsc_direccionresidencia='$dsc_direccionresidencia', dsc_referenciadireccion='$dsc_referenciadireccion')"
    }
}
