/*
 * Carries a country code for filtering, defaulting to "051" when omitted.
 */
package pe.com.symerix.campofe.entidad

class FiltroCuidad(val cod_pais: String = "051") {
}
