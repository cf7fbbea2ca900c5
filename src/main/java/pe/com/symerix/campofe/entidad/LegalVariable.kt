/*
 * Pairs a variable code with its description, as held in Legal's list.
 */
package pe.com.symerix.campofe.entidad

class LegalVariable(val cod_variable: String, val dsc_variable: String)
