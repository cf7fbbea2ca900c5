package com.selrinix.selrinix_pw_sdk.model.data

/**
 * Every field defaults to null, so callers must null-check each one.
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
