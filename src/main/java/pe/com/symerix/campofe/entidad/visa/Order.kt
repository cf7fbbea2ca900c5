/*
 * Order result held by VisaExito, where amount and authorizedAmount are Doubles and every other
 * field, even traceNumber, is a String.
 */
package pe.com.symerix.campofe.entidad.visa

class Order(
    val amount: Double,
    val authorizationCode: String,
    val authorizedAmount: Double,
    val currency: String,
    val actionCode: String,
    val externalTransactionId: String,
    val purchaseNumber: String,
    val traceNumber: String,
    val transactionDate: String,
    val transactionId: String,
    val productId: String
)
