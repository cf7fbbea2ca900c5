/*
 * Immutable holder of three strings, as_error, ai_cod_error and dato, with no checks on their
 * content.
 */
package pe.com.symerix.campofe.entidad

class RptaSolicitudAtencion(val as_error: String,
                            val ai_cod_error: String,
                            val dato: String)
