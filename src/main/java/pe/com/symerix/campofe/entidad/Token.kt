/*
 * Carries a single token string as a data class, with value equality.
 */
package pe.com.symerix.campofe.entidad

data class Token(
    val token: String
)
