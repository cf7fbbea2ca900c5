// Stand-in for the payment SDK's missing part: the use cases PaymentsViewModel injects, written from their
// caller. Each runs one ModuleRemote call and maps its answer to the payload the view model hands on.
package com.selrinix.selrinix_pw_sdk.usecases

import com.selrinix.selrinix_pw_sdk.model.data.EventBodyModel
import com.selrinix.selrinix_pw_sdk.model.data.EventModel
import com.selrinix.selrinix_pw_sdk.model.data.LoadBodyModel
import com.selrinix.selrinix_pw_sdk.model.data.LoadModel
import com.selrinix.selrinix_pw_sdk.model.data.PaymentBodyModel
import com.selrinix.selrinix_pw_sdk.model.data.TokenModel
import com.selrinix.selrinix_pw_sdk.model.data.toDomain
import com.selrinix.selrinix_pw_sdk.model.domain.PaymentResponse
import com.selrinix.selrinix_pw_sdk.model.domain.TokenBody
import com.selrinix.selrinix_pw_sdk.remote.ModuleRemoteImpl
import com.selrinix.selrinix_pw_sdk.utils.LoadResult
import com.selrinix.selrinix_pw_sdk.utils.OperationResult
import com.selrinix.selrinix_pw_sdk.utils.PaymentResult
import javax.inject.Inject

class GetTokenUseCase @Inject constructor(private val remote: ModuleRemoteImpl) {
    suspend operator fun invoke(environment: String, transactionId: String, requestSource: String, merchantCode: String,
                                orderNumber: String, publicKey: String, amount: String): OperationResult<TokenModel> =
        when (val result = remote.getToken(environment, transactionId, TokenBody(requestSource, merchantCode, orderNumber, publicKey, amount))) {
            is OperationResult.Success -> OperationResult.Success(TokenModel(result.data.code, result.data.message, result.data.token))
            is OperationResult.Failure -> OperationResult.Failure(TokenModel(result.error.code, result.error.message), result.exception)
            is OperationResult.FailureOld -> result
        }
}

class SendLoadUseCase @Inject constructor(private val remote: ModuleRemoteImpl) {
    suspend operator fun invoke(environment: String, token: String, transactionId: String, loadBodyModel: LoadBodyModel): LoadResult<LoadModel> =
        when (val result = remote.sendLoad(environment, token, transactionId, loadBodyModel)) {
            is LoadResult.Success -> LoadResult.Success(LoadModel(result.data.code, result.data.message))
            is LoadResult.Failure -> LoadResult.Failure(LoadModel(result.error.code, result.error.message), result.signature, result.exception)
        }
}

class PaymentUseCase @Inject constructor(private val remote: ModuleRemoteImpl) {
    suspend operator fun invoke(environment: String, token: String, transactionId: String, paymentBodyModel: PaymentBodyModel): PaymentResult<PaymentResponse> =
        when (val result = remote.payment(environment, token, transactionId, paymentBodyModel)) {
            is PaymentResult.Success -> PaymentResult.Success(result.data.toDomain(), result.signature)
            is PaymentResult.Failure -> PaymentResult.Failure(result.error.toDomain(), result.header, result.exception)
            is PaymentResult.RA2 -> PaymentResult.RA2(result.data.toDomain())
        }
}

class EventUseCase @Inject constructor(private val remote: ModuleRemoteImpl) {
    suspend operator fun invoke(environment: String, token: String, transactionId: String, eventBodyModel: EventBodyModel): OperationResult<EventModel> =
        when (val result = remote.sendEvent(environment, token, transactionId, eventBodyModel)) {
            is OperationResult.Success -> OperationResult.Success(EventModel(result.data.code, result.data.message))
            is OperationResult.Failure -> OperationResult.Failure(EventModel(result.error.code, result.error.message), result.exception)
            is OperationResult.FailureOld -> result
        }
}
