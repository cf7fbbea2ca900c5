/*
 * Pairs an agreement code with its variables, which default to an empty list.
 */
package pe.com.symerix.campofe.entidad

class Legal (val cod_acuerdo: Int, val lst_parametros: List<LegalVariable> = emptyList())
