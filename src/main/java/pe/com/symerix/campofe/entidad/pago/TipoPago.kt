/*
 * Two payment kinds, INDIVIDUAL and GRUPAL, with no attached data.
 */
package pe.com.symerix.campofe.entidad.pago

enum class TipoPago {
    INDIVIDUAL,
    GRUPAL
}
