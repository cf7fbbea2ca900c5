/*
 * Groups a beneficiary's given name and both surnames for filtering.
 */
package pe.com.symerix.campofe.entidad

class FiltroBenefSolicitud(val dsc_nombre_ben: String,val dsc_ape_paterno_ben: String, val dsc_ape_materno_ben: String) {

}
