/*
 * Wraps a single value, dsc_clave, and its toString shows that value quoted.
 */
package pe.com.symerix.campofe.entidad.actualizarperfil

class Correo(
        val dsc_clave: String
) {
    override fun toString(): String {
        return "Correo(dsc_clave='$dsc_clave')"
    }
}
