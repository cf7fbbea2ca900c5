/*
 * Identifies an order by type code, order code and cemetery, and toString prints all three quoted.
 */
package pe.com.symerix.campofe.entidad

class OrdenFiltro(
    val cod_tipo_orden: String,
    val cod_orden: String,
    val cod_cementerio: String
) {
    override fun toString(): String =
        "OrdenFiltro(cod_tipo_orden='$cod_tipo_orden', cod_orden='$cod_orden', cod_cementerio='$cod_cementerio')"

}
