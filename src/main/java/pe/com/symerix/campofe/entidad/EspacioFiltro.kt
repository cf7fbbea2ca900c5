/*
 * Holds four codes that locate a space by cemetery, platform, quadrant and space, and toString
 * prints each one quoted.
 */
package pe.com.symerix.campofe.entidad

class EspacioFiltro(val cod_cementerio: String, val cod_plataforma: String, val cod_cuadrante: String,
                    val cod_espacio: String) {
    override fun toString(): String =
            "EspacioFiltro(cod_cementerio='$cod_cementerio', cod_plataforma='$cod_plataforma', cod_cuadrante='$cod_cuadrante', cod_espacio='$cod_espacio')"
}
