/*
 * Holds a news item's reassignable URL and an optional redirection string.
 */
package pe.com.symerix.campofe.entidad

class Novedad (
    var url: String,
    val redireccion: String?) {
}
