/*
 * Wraps one search string as a filter and adds no behavior.
 */
package pe.com.symerix.campofe.entidad

class Filtro(val busqueda: String) {

}
