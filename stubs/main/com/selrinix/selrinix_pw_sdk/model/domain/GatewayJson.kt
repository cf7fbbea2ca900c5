// Stand-in for the payment SDK's missing part: the gateway's token, load and event answers and the token
// request, written from their caller (ModuleRemote).
package com.selrinix.selrinix_pw_sdk.model.domain

data class TokenBody(
    val requestSource: String,
    val merchantCode: String,
    val orderNumber: String,
    val publicKey: String,
    val amount: String
)

data class JsonTokenResponse(val code: String?, val message: String?, val token: String? = null)

data class JsonLoadResponse(val code: String?, val message: String?)

data class JsonEventResponse(val code: String?, val message: String?)
