/*
 * Distrito stores three code and description pairs plus a ubigeo and an optional postal code.
 */
package pe.com.symerix.campofe.entidad

class Distrito(
    val cod_departamento: String,
    val dsc_departamento: String,
    val cod_provincia: String,
    val dsc_provincia: String,
    val cod_distrito: String,
    val dsc_distrito: String,
    val cod_ubigeo: String,
    val cod_postal: String?
){
    /**
     * Displays only the two names: provincia "Lima" and distrito "Miraflores" give "Lima -
     * Miraflores".
     */
    override fun toString(): String {
        return String.format("%s - %s",dsc_provincia, dsc_distrito)
    }
}
