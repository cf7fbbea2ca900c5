/*
 * Success result combining Header, Fulfillment, Order and DataMap, all non-null.
 */
package pe.com.symerix.campofe.entidad.visa

class VisaExito(
    val header: Header,
    val fulfilment: Fulfillment,
    val order: Order,
    val dataMap: DataMap
)
