package com.selrinix.selrinix_pw_sdk.model.data

import com.selrinix.selrinix_pw_sdk.model.domain.Answer
import com.selrinix.selrinix_pw_sdk.model.domain.AuthenticationIdAnswer
import com.selrinix.selrinix_pw_sdk.model.domain.AuthenticationPay
import com.selrinix.selrinix_pw_sdk.model.domain.AuthenticationValueAnswer
import com.selrinix.selrinix_pw_sdk.model.domain.BillingPay
import com.selrinix.selrinix_pw_sdk.model.domain.BodyAnswer
import com.selrinix.selrinix_pw_sdk.model.domain.CardPay
import com.selrinix.selrinix_pw_sdk.model.domain.ExtensionAnswer
import com.selrinix.selrinix_pw_sdk.model.domain.HttpAnswer
import com.selrinix.selrinix_pw_sdk.model.domain.MerchantPay
import com.selrinix.selrinix_pw_sdk.model.domain.MilesPay
import com.selrinix.selrinix_pw_sdk.model.domain.OrderPay
import com.selrinix.selrinix_pw_sdk.model.domain.PaymentResponse
import com.selrinix.selrinix_pw_sdk.model.domain.ProtocolAnswer
import com.selrinix.selrinix_pw_sdk.model.domain.ReasonAnswer
import com.selrinix.selrinix_pw_sdk.model.domain.ResponsePay
import com.selrinix.selrinix_pw_sdk.model.domain.TargetAnswer
import com.selrinix.selrinix_pw_sdk.model.domain.TokenPay
import com.selrinix.selrinix_pw_sdk.model.domain.ValueAnswer

/**
 * All properties are nullable and default to null, so a caller may construct it with any subset of
 * fields.
 */
data class PaymentResponseModel(
        val code: String? = null,
        val message: String? = null,
        val messageUser: String? = null,
        val messageUserEng: String? = null,
        val response: ResponsePayModel? = null,
        val payloadHttp: String? = null,
        val signature: String? = null,
        val transactionId: String? = null
)

/**
 * Only response needs conversion; for example, a model with code set and response null yields a
 * PaymentResponse with the same code and a null response.
 */
fun PaymentResponseModel.toDomain(): PaymentResponse {
    return PaymentResponse(
        code = code,
        message = message,
        messageUser = messageUser,
        messageUserEng = messageUserEng,
        response = response?.toDomain(),
        payloadHttp = payloadHttp,
        signature = signature,
        transactionId = transactionId
    )
}

/**
 * order is mapped element by element, so an empty list stays empty and a null list stays null;
 * payMethod and customFields pass through without conversion.
 */
fun ResponsePayModel.toDomain(): ResponsePay {
    return ResponsePay(
        payMethod = payMethod,
        order = order?.map { it.toDomain() },
        card = card?.toDomain(),
        billing = billing?.toDomain(),
        merchant = merchant?.toDomain(),
        token = token?.toDomain(),
        authentication = authentication?.toDomain(),
        customFields = customFields,
        miles = miles?.toDomain()
    )
}

/**
 * No field is converted here; each value is passed straight through, so amount, installment and
 * the date and time fields keep whatever form the model holds.
 */
fun OrderPayModel.toDomain(): OrderPay {
    return OrderPay(
        payMethodAuthorization = payMethodAuthorization,
        codeAuth = codeAuth,
        currency = currency,
        amount = amount,
        installment = installment,
        deferred = deferred,
        orderNumber = orderNumber,
        stateMessage = stateMessage,
        dateTransaction = dateTransaction,
        timeTransaction = timeTransaction,
        uniqueId = uniqueId,
        referenceNumber = referenceNumber
    )
}

/**
 * Passes the billing fields through one to one, without validating or reformatting any of them.
 */
fun BillingPayModel.toDomain(): BillingPay {
    return BillingPay(
        firstName = firstName,
        lastName = lastName,
        email = email,
        phoneNumber = phoneNumber,
        street = street,
        city = city,
        state = state,
        country = country,
        postalCode = postalCode,
        documentType = documentType,
        document = document,
        companyName = companyName
    )
}

/**
 * Copies brand, pan and save exactly as held in the model.
 */
fun CardPayModel.toDomain(): CardPay {
    return CardPay(
        brand = brand,
        pan = pan,
        save = save
    )
}

fun MerchantPayModel.toDomain(): MerchantPay {
    return MerchantPay(
        merchantCode = merchantCode,
        facilitatorCode = facilitatorCode
    )
}

fun TokenPayModel.toDomain(): TokenPay {
    return TokenPay(
        merchantBuyerId = merchantBuyerId,
        cardToken = cardToken,
        alias = alias
    )
}

/**
 * answer is the only nested branch and roots the deepest part of the tree; when it is null nothing
 * below it is converted.
 */
fun AuthenticationPayModel.toDomain(): AuthenticationPay {
    return AuthenticationPay(
        result = result,
        idLogMPI = idLogMPI,
        answer = answer?.toDomain()
    )
}

/**
 * protocol and value are converted independently, so either may be null while the other is
 * present; the error fields are copied alongside them as plain values.
 */
fun AnswerModel.toDomain(): Answer {
    return Answer(
        id = id,
        protocol = protocol?.toDomain(),
        value = value?.toDomain(),
        _type = _type,
        errorCode = errorCode,
        errorMessage = errorMessage,
        detailedErrorCode = detailedErrorCode,
        detailedErrorMessage = detailedErrorMessage
    )
}

fun ValueAnswerModel.toDomain(): ValueAnswer {
    return ValueAnswer(
        instructionType = instructionType,
        name = name,
        timeout = timeout,
        target = target?.toDomain(),
        http = http?.toDomain(),
        _type = _type,
        authenticationType = authenticationType,
        authenticationId = authenticationId?.toDomain(),
        authenticationValue = authenticationValue?.toDomain(),
        status = status,
        commerceIndicator = commerceIndicator,
        extension = extension?.toDomain(),
        reason = reason?.toDomain()
    )
}

/**
 * Leaf mapper: the display settings are copied with no checks on width, height or visibility.
 */
fun TargetAnswerModel.toDomain(): TargetAnswer {
    return TargetAnswer(
        element = element,
        visible = visible,
        width = width,
        height = height,
        _type = _type,
        showUrl = showUrl,
        fullscreen = fullscreen
    )
}

fun ProtocolAnswerModel.toDomain(): ProtocolAnswer {
    return ProtocolAnswer(
        name = name,
        version = version,
        network = network,
        challengePreference = challengePreference,
        simulation = simulation,
        _type = _type
    )
}

/**
 * body is the only nested field; method and url are copied as given.
 */
fun HttpAnswerModel.toDomain(): HttpAnswer {
    return HttpAnswer(
        method = method,
        url = url,
        body = body?.toDomain(),
        _type = _type
    )
}

/**
 * End of the deepest path in the tree, reached via response, authentication, answer, value, http
 * and then body.
 */
fun BodyAnswerModel.toDomain(): BodyAnswer {
    return BodyAnswer(
        threeDSMethodData = threeDSMethodData,
        creq = creq,
        threeDSSessionData = threeDSSessionData
    )
}

/**
 * Leaf mapper with the same shape as the authentication value mapper below it.
 */
fun AuthenticationIdAnswerModel.toDomain(): AuthenticationIdAnswer {
    return AuthenticationIdAnswer(
        authenticationIdType = authenticationIdType,
        value = value,
        _type = _type
    )
}

fun AuthenticationValueAnswerModel.toDomain(): AuthenticationValueAnswer {
    return AuthenticationValueAnswer(
        authenticationValueType = authenticationValueType,
        value = value,
        _type = _type
    )
}

/**
 * Leaf mapper that copies all seven extension fields as plain values.
 */
fun ExtensionAnswerModel.toDomain(): ExtensionAnswer {
    return ExtensionAnswer(
        authenticationType = authenticationType,
        threeDSServerTransID = threeDSServerTransID,
        dsTransID = dsTransID,
        acsTransID = acsTransID,
        requestorName = requestorName,
        cardHolderInfo = cardHolderInfo,
        _type = _type
    )
}

fun ReasonAnswerModel.toDomain(): ReasonAnswer {
    return ReasonAnswer(
        code = code,
        message = message,
        _type = _type
    )
}

/**
 * Last branch reached from ResponsePay; netMiles and miles are copied separately, with no
 * arithmetic between them.
 */
fun MilesPayModel.toDomain(): MilesPay {
    return MilesPay(
        netMiles = netMiles,
        miles = miles
    )
}
