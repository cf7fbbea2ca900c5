/*
 * An option with integer icon, name and detail, optional NavDirections, colors and image, and a
 * type of 0 by default.
 */
package pe.com.symerix.campofe.entidad

import androidx.navigation.NavDirections

class Opcion(
    val icono: Int,
    val nombre: Int,
    val detalle: Int,
    val navDirections: NavDirections? = null,
    val color: Int? = null,
    val imagen: Int? = null,
    val colorletra: Int? = null,
    val tipo: Int = 0
) {

}
