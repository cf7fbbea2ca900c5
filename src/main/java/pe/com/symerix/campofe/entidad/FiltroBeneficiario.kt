/*
 * Holds a search term, a mutable page position and optional identity-document and name fields that
 * default to empty strings. siguientePagina raises the position by one on each call.
 */
package pe.com.symerix.campofe.entidad

class FiltroBeneficiario(val busqueda: String, var posicion: Int, val cod_documento_identidad: String = "",
                         val dsc_documento_identidad: String = "",
                         val dsc_nombres: String = "", val dsc_apellido_paterno: String = "", val dsc_apellido_materno: String = "") {

    // La posicion se usa para la paginacion
    fun siguientePagina() {
        this.posicion++
    }
}
