/*
 * Holds a pregunta and respuesta pair plus mutable expandido, escabecera and cabecera state,
 * starting false, false and empty.
 */
package pe.com.symerix.campofe.entidad

class PreguntaFrecuente(val pregunta: String,
                        val respuesta: String,
                        var expandido: Boolean = false) {

    var escabecera: Boolean = false
    var cabecera: String = ""
}
