/*
 * Groups codDocumento, numDocumento, clave and an active flag; toString prints all four values,
 * clave included.
 */
package pe.com.symerix.campofe.entidad

class UserPreferences(val codDocumento:String,
                      val numDocumento:String,
                      val clave:String,
                      val activo:Boolean) {

    override fun toString(): String {
        return "UserPreferences(codDocumento='$codDocumento', numDocumento='$numDocumento', clave='$clave', activo=$activo)"
    }
}
