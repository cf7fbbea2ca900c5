/*
 * Holds the transaction fields that VisaExito carries, all as non-null Strings, including the
 * QUOTA_ fields that Data lacks.
 */
package pe.com.symerix.campofe.entidad.visa

/**
 * Unlike Data, it has no CARD_TYPE or RECURRENCE_SRV_ fields, and as a plain class it compares by
 * identity rather than by field values.
 */
class DataMap(
    val CURRENCY: String,
    val TERMINAL: String,
    val TRANSACTION_DATE: String,
    val ACTION_CODE: String,
    val TRACE_NUMBER: String,
    val ECI_DESCRIPTION: String,
    val ECI: String,
    val SIGNATURE: String,
    val CARD: String,
    val MERCHANT: String,
    val BRAND: String,
    val STATUS: String,
    val ACTION_DESCRIPTION: String,
    val ADQUIRENTE: String,
    val QUOTA_AMOUNT: String,
    val ID_UNICO: String,
    val AMOUNT: String,
    val PROCESS_CODE: String,
    val QUOTA_NUMBER: String,
    val TRANSACTION_ID: String,
    val AUTHORIZATION_CODE: String,
    val QUOTA_DEFERRED: String,
    val RECURRENCE_STATUS: String,
    val RECURRENCE_MAX_AMOUNT : String
)
