// Stand-in for the payment SDK's missing part: the domain payment response, written from its callers (the
// toDomain mappers in PaymentResponseModel.kt, PagoCuotaFragment, PrivateFuns.getHtmlDescription).
package com.selrinix.selrinix_pw_sdk.model.domain

data class PaymentResponse(
    val code: String? = null,
    val message: String? = null,
    val messageUser: String? = null,
    val messageUserEng: String? = null,
    val response: ResponsePay? = null,
    val payloadHttp: String? = null,
    val signature: String? = null,
    val transactionId: String? = null
)

data class ResponsePay(
    val payMethod: String?,
    val order: List<OrderPay>?,
    val card: CardPay?,
    val billing: BillingPay?,
    val merchant: MerchantPay?,
    val token: TokenPay?,
    val authentication: AuthenticationPay?,
    val customFields: String?,
    val miles: MilesPay?
)

data class OrderPay(
    val payMethodAuthorization: String?,
    val codeAuth: String?,
    val currency: String?,
    val amount: String?,
    val installment: String?,
    val deferred: String?,
    val orderNumber: String?,
    val stateMessage: String?,
    val dateTransaction: String?,
    val timeTransaction: String?,
    val uniqueId: String?,
    val referenceNumber: String?
)

data class BillingPay(
    val firstName: String?,
    val lastName: String?,
    val email: String?,
    val phoneNumber: String?,
    val street: String?,
    val city: String?,
    val state: String?,
    val country: String?,
    val postalCode: String?,
    val documentType: String?,
    val document: String?,
    val companyName: String?
)

data class CardPay(val brand: String?, val pan: String?, val save: String?)

data class MerchantPay(val merchantCode: String?, val facilitatorCode: String?)

data class TokenPay(val merchantBuyerId: String?, val cardToken: String?, val alias: String?)

data class AuthenticationPay(val result: String?, val idLogMPI: String?, val answer: Answer?)

data class Answer(
    val id: String?,
    val protocol: ProtocolAnswer?,
    val value: ValueAnswer?,
    val _type: String?,
    val errorCode: String?,
    val errorMessage: String?,
    val detailedErrorCode: String?,
    val detailedErrorMessage: String?
)

data class ValueAnswer(
    val instructionType: String?,
    val name: String?,
    val timeout: String?,
    val target: TargetAnswer?,
    val http: HttpAnswer?,
    val _type: String?,
    val authenticationType: String?,
    val authenticationId: AuthenticationIdAnswer?,
    val authenticationValue: AuthenticationValueAnswer?,
    val status: String?,
    val commerceIndicator: String?,
    val extension: ExtensionAnswer?,
    val reason: ReasonAnswer?
)

data class TargetAnswer(
    val element: String?,
    val visible: String?,
    val width: String?,
    val height: String?,
    val _type: String?,
    val showUrl: String?,
    val fullscreen: String?
)

data class ProtocolAnswer(
    val name: String?,
    val version: String?,
    val network: String?,
    val challengePreference: String?,
    val simulation: Boolean?,
    val _type: String?
)

data class HttpAnswer(val method: String?, val url: String?, val body: BodyAnswer?, val _type: String?)

data class BodyAnswer(val threeDSMethodData: String?, val creq: String?, val threeDSSessionData: String?)

data class AuthenticationIdAnswer(val authenticationIdType: String?, val value: String?, val _type: String?)

data class AuthenticationValueAnswer(val authenticationValueType: String?, val value: String?, val _type: String?)

data class ExtensionAnswer(
    val authenticationType: String?,
    val threeDSServerTransID: String?,
    val dsTransID: String?,
    val acsTransID: String?,
    val requestorName: String?,
    val cardHolderInfo: String?,
    val _type: String?
)

data class ReasonAnswer(val code: String?, val message: String?, val _type: String?)

data class MilesPay(val netMiles: String?, val miles: String?)
