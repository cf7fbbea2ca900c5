/*
 * Channel, merchant, terminal and signature values with two flags, held by VisaExito as
 * fulfilment.
 */
package pe.com.symerix.campofe.entidad.visa

class Fulfillment(
    val channel: String,
    val merchantId: String,
    val terminalId: String,
    val captureType: String,
    val countable: Boolean,
    val fastPayment: Boolean,
    val signature: String
)
