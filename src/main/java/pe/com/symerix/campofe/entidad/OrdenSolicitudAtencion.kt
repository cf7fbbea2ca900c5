/*
 * Holds an attention request for an order: the person's names, the space to occupy, and platform,
 * cemetery and contract codes. Two computed properties rebuild display text from these fields on
 * every read.
 */
package pe.com.symerix.campofe.entidad

class OrdenSolicitudAtencion(val cod_tipo_orden: String,
                             val cod_orden: String,
                             val dsc_apellidopaterno: String,
                             val dsc_apellidomaterno: String,
                             val dsc_nombre: String,
                             val cod_cementerioaocupar: String,
                             val cod_plataformaaocupar: String,
                             val cod_cuadranteaocupar: String,
                             val cod_espacioaocupar: String,
                             val dsc_plataforma: String,
                             val cod_cementerio: String,
                             val cod_contrato: String) {

    /**
     * Joins paternal surname, maternal surname and given name with single spaces, so "A", "B", "C"
     * gives "A B C".
     */
    val nombreCompleto: String get() =
        String.format("%s %s %s", dsc_apellidopaterno, dsc_apellidomaterno, dsc_nombre)

    val espacio: String get() {
        // Maps cemetery code "H" or "N" to a label, and any other code passes through unchanged.
        val cementerio: String = when (cod_cementerioaocupar) {
            "H" -> "CF Huachipa"
            "N" -> "CF Norte"
            else -> cod_cementerioaocupar
        }
        // For example, "H", description "Sol", platform "P1" and space "E5" give "CF Huachipa, Sol
        // (P1) - E5".
        return String.format("%s, %s (%s) - %s", cementerio, dsc_plataforma, cod_plataformaaocupar,
            cod_espacioaocupar)
    }

}
