/*
 * Wraps one residence phone value, and toString shows it quoted.
 */
package pe.com.symerix.campofe.entidad.actualizarperfil

class Telefono(
        val dsc_telefonoresidencia1: String
) {
    override fun toString(): String {
        return "Telefono(dsc_telefonoresidencia1='$dsc_telefonoresidencia1')"
    }
}
