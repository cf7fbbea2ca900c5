/*
 * Failure result pairing an Int errorCode and message with a Header and a Data.
 */
package pe.com.symerix.campofe.entidad.visa

class VisaError(
    val errorCode: Int,
    val errorMessage: String,
    val header: Header,
    val data: Data
)
