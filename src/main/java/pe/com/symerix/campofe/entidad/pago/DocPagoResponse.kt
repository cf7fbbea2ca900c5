/*
 * Pairs a payment process number, passed on to ProcesoPago, with route_file.
 */
package pe.com.symerix.campofe.entidad.pago

import pe.com.symerix.campofe.entidad.ProcesoPago

class DocPagoResponse(num_proceso_pago: String, val route_file: String) : ProcesoPago(
    num_proceso_pago
)
