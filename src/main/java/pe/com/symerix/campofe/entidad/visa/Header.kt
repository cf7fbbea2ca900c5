/*
 * Transaction timing and identifier, used by both VisaError and VisaExito.
 */
package pe.com.symerix.campofe.entidad.visa

class Header(
    val ecoreTransactionDate: Long,
    val ecoreTransactionUUID: String,
    val millis: Int
)
