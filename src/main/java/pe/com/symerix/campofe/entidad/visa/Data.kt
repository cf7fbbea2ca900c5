/*
 * Holds the flat set of transaction fields that VisaError carries next to its error code and
 * Header, with every value kept as a String.
 */
package pe.com.symerix.campofe.entidad.visa

/**
 * Only TRANSACTION_DATE, ACTION_DESCRIPTION and TRANSACTION_ID accept null, so readers need null
 * checks on just those three.
 */
class Data(
    val CURRENCY: String,
    val TRANSACTION_DATE: String?,
    val TERMINAL: String,
    val ACTION_CODE: String,
    val TRACE_NUMBER: String,
    val ECI_DESCRIPTION: String,
    val ECI: String,
    val SIGNATURE: String,
    val RECURRENCE_MAX_AMOUNT: String,
    val CARD_TYPE: String,
    val CARD: String,
    val BRAND: String,
    val MERCHANT: String,
    val STATUS: String,
    val ADQUIRENTE: String,
    val ID_UNICO: String,
    val RECURRENCE_SRV_MESSAGE: String,
    val ACTION_DESCRIPTION: String?,
    val AMOUNT: String,
    val PROCESS_CODE: String,
    val RECURRENCE_SRV_CODE: String,
    val RECURRENCE_STATUS: String,
    val TRANSACTION_ID: String?,
    val AUTHORIZATION_CODE: String
)
