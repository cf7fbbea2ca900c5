/*
 * Pairs an integer respuesta with a mensaje that may be null.
 */
package pe.com.symerix.campofe.entidad

class SimpleRespuesta(val respuesta: Int, val mensaje: String?)
