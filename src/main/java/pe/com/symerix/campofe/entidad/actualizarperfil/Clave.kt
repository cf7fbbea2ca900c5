/*
 * Pairs the current and the new password values, and toString prints both of them verbatim.
 */
package pe.com.symerix.campofe.entidad.actualizarperfil

class Clave(
        val dsc_contrasena: String,
        val dsc_nueva_contrasena: String
) {
    override fun toString(): String {
        return "Clave(dsc_contrasena='$dsc_contrasena', dsc_nueva_contrasena='$dsc_nueva_contrasena')"
    }
}
