// Stand-in for the payment SDK's missing part: request bodies and use-case payloads, written from their
// callers (ModuleRemote, PaymentsViewModel, PaymentMethod, WebAppInterfaceCardFragment) and the card screen.
package com.selrinix.selrinix_pw_sdk.model.data

import java.io.Serializable

/** The payment request: the order and billing of the ConfigRequest, the card typed in, the 3-D Secure result. */
data class ConfigPayment(
    val transactionId: String,
    val order: OrderPaymentSelrinix,
    val card: CardPayment,
    val billing: BillingPaymentSelrinix,
    val authentication: AuthenticationPayment?
)

data class CardPayment(
    val pan: String,
    val expiryDate: String,
    val cvv: String
)

data class LoadBodyModel(
    val merchantCode: String,
    val order: OrderPaymentSelrinix
)

data class EventBodyModel(
    val eventName: String,
    val orderNumber: String?,
    val code: String?
)

data class TokenModel(
    val code: String?,
    val message: String?,
    val token: String? = null
)

data class LoadModel(
    val code: String?,
    val message: String?
)

data class EventModel(
    val code: String?,
    val message: String?
)

data class Brand(
    val code: String
) : Serializable

/** The 3-D Secure result the JS bridge hands to CardFragment.sendPayment. */
data class AuthenticationPayment(
    val IdAuth: String?,
    val IdLogMPI: String?,
    val EventName: String?,
    val ProtocolName: String?,
    val ProtocolVersion: String?,
    val Network: String?,
    val ChallengePreference: String?,
    val ValueResponse: String?,
    val Simulation: Boolean?
)

/** The message the 3-D Secure page posts (see PrivateFuns.getHtmlDescription). */
data class LyraInstruction(
    val idAuth: String?,
    val idLogMPI: String?,
    val value: Value?
) {
    data class Value(
        val name: String?,
        val value: String?,
        val protocol: ProtocolAnswerModel?
    )
}
