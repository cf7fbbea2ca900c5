// Stand-in for the payment SDK's missing part: the wire models of the payment response, written from the
// toDomain mappers in PaymentResponseModel.kt (their fields are the domain constructors' parameters).
package com.selrinix.selrinix_pw_sdk.model.data

data class ResponsePayModel(
    val payMethod: String?,
    val order: List<OrderPayModel>?,
    val card: CardPayModel?,
    val billing: BillingPayModel?,
    val merchant: MerchantPayModel?,
    val token: TokenPayModel?,
    val authentication: AuthenticationPayModel?,
    val customFields: String?,
    val miles: MilesPayModel?
)

data class OrderPayModel(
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

data class BillingPayModel(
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

data class CardPayModel(val brand: String?, val pan: String?, val save: String?)

data class MerchantPayModel(val merchantCode: String?, val facilitatorCode: String?)

data class TokenPayModel(val merchantBuyerId: String?, val cardToken: String?, val alias: String?)

data class AuthenticationPayModel(val result: String?, val idLogMPI: String?, val answer: AnswerModel?)

data class AnswerModel(
    val id: String?,
    val protocol: ProtocolAnswerModel?,
    val value: ValueAnswerModel?,
    val _type: String?,
    val errorCode: String?,
    val errorMessage: String?,
    val detailedErrorCode: String?,
    val detailedErrorMessage: String?
)

data class ValueAnswerModel(
    val instructionType: String?,
    val name: String?,
    val timeout: String?,
    val target: TargetAnswerModel?,
    val http: HttpAnswerModel?,
    val _type: String?,
    val authenticationType: String?,
    val authenticationId: AuthenticationIdAnswerModel?,
    val authenticationValue: AuthenticationValueAnswerModel?,
    val status: String?,
    val commerceIndicator: String?,
    val extension: ExtensionAnswerModel?,
    val reason: ReasonAnswerModel?
)

data class TargetAnswerModel(
    val element: String?,
    val visible: String?,
    val width: String?,
    val height: String?,
    val _type: String?,
    val showUrl: String?,
    val fullscreen: String?
)

data class HttpAnswerModel(val method: String?, val url: String?, val body: BodyAnswerModel?, val _type: String?)

data class BodyAnswerModel(val threeDSMethodData: String?, val creq: String?, val threeDSSessionData: String?)

data class AuthenticationIdAnswerModel(val authenticationIdType: String?, val value: String?, val _type: String?)

data class AuthenticationValueAnswerModel(val authenticationValueType: String?, val value: String?, val _type: String?)

data class ExtensionAnswerModel(
    val authenticationType: String?,
    val threeDSServerTransID: String?,
    val dsTransID: String?,
    val acsTransID: String?,
    val requestorName: String?,
    val cardHolderInfo: String?,
    val _type: String?
)

data class MilesPayModel(val netMiles: String?, val miles: String?)
