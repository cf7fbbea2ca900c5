/*
 * Exposes four backend calls of the payment flow as LiveData: token, load, event and payment. Each
 * method wraps one use case invocation. Every call builds a new liveData block, which runs its use
 * case when the LiveData gains an active observer and emits that single result. Calling a method
 * again starts a fresh request rather than reusing an earlier one. The methods share no state, and
 * getToken is the only one that takes no token.
 */
package com.selrinix.selrinix_pw_sdk.ui.exposed.container

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.selrinix.selrinix_pw_sdk.model.data.EventBodyModel
import com.selrinix.selrinix_pw_sdk.model.data.EventModel
import com.selrinix.selrinix_pw_sdk.model.data.LoadBodyModel
import com.selrinix.selrinix_pw_sdk.model.data.LoadModel
import com.selrinix.selrinix_pw_sdk.model.data.PaymentBodyModel
import com.selrinix.selrinix_pw_sdk.model.data.TokenModel
import com.selrinix.selrinix_pw_sdk.model.domain.PaymentResponse
import com.selrinix.selrinix_pw_sdk.usecases.EventUseCase
import com.selrinix.selrinix_pw_sdk.usecases.GetTokenUseCase
import com.selrinix.selrinix_pw_sdk.usecases.PaymentUseCase
import com.selrinix.selrinix_pw_sdk.usecases.SendLoadUseCase
import com.selrinix.selrinix_pw_sdk.utils.LoadResult
import com.selrinix.selrinix_pw_sdk.utils.OperationResult
import com.selrinix.selrinix_pw_sdk.utils.PaymentResult
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The dispatcher bound to the name "io_dispatcher" is injected, but only payment runs on it. The
 * other methods name their dispatcher directly.
 */
@HiltViewModel
class PaymentsViewModel @Inject constructor(
    private val getToken : GetTokenUseCase,
    private val load : SendLoadUseCase,
    private val payment : PaymentUseCase,
    private val event : EventUseCase,
    @Named("io_dispatcher") private val dispatcher: CoroutineDispatcher
) : ViewModel() {
    /**
     * Runs on the injected dispatcher and emits whatever PaymentResult the use case returns, once
     * per new LiveData.
     */
    fun payment(
        environment: String,
        token : String,
        transactionId : String,
        paymentBodyModel: PaymentBodyModel,
    ): LiveData<PaymentResult<PaymentResponse>> = liveData<PaymentResult<PaymentResponse>>(context = dispatcher) {
        emit(payment.invoke(environment, token, transactionId, paymentBodyModel))
    }

    /**
     * Runs on Dispatchers.IO and emits the event use case's OperationResult once.
     */
    fun sendEvent(
        environment: String,
        token : String,
        transactionId : String,
        eventBodyModel: EventBodyModel,
    ): LiveData<OperationResult<EventModel>> = liveData<OperationResult<EventModel>>(context = Dispatchers.IO) {
        emit(event.invoke(environment, token, transactionId, eventBodyModel))
    }

    /**
     * The block starts on Dispatchers.Main, so the use case call runs on the main thread unless it
     * switches context itself. The seven strings are forwarded in the order shown.
     */
    fun getToken(
        environment: String,
        transactionId : String,
        requestSource : String,
        merchantCode: String,
        orderNumber: String,
        publicKey : String,
        amount : String,
    ): LiveData<OperationResult<TokenModel>> = liveData<OperationResult<TokenModel>>(context = Dispatchers.Main) {
        emit(getToken.invoke(
            environment,
            transactionId,
            requestSource,
            merchantCode,
            orderNumber,
            publicKey,
            amount
        ))
    }

    /**
     * Also starts on Dispatchers.Main, and emits the LoadResult from the load use case once.
     */
    fun sendLoad(
        environment: String,
        token : String,
        transactionId : String,
        loadBodyModel: LoadBodyModel,
    ): LiveData<LoadResult<LoadModel>> = liveData<LoadResult<LoadModel>>(context = Dispatchers.Main) {
        emit(load.invoke(environment, token, transactionId, loadBodyModel))
    }
}
