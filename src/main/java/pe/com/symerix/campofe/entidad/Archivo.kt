/*
 * Pairs a document value with a path string; neither can change.
 */
package pe.com.symerix.campofe.entidad

class Archivo(val documento: String, val ruta: String)
