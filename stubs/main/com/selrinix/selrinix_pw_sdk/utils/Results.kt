// Stand-in for the payment SDK's missing part: the result types, written from their callers (ModuleRemote,
// PaymentsViewModel).
package com.selrinix.selrinix_pw_sdk.utils

sealed class OperationResult<out T> {
    data class Success<out T>(val data: T) : OperationResult<T>()
    data class Failure<out T>(val error: T, val exception: Exception) : OperationResult<T>()
    data class FailureOld(val exception: Exception) : OperationResult<Nothing>()
}

sealed class LoadResult<out T> {
    data class Success<out T>(val data: T) : LoadResult<T>()
    data class Failure<out T>(val error: T, val signature: String, val exception: Exception) : LoadResult<T>()
}

sealed class PaymentResult<out T> {
    data class Success<out T>(val data: T, val signature: String) : PaymentResult<T>()
    data class Failure<out T>(val error: T, val header: String?, val exception: Exception) : PaymentResult<T>()
    /** The gateway asks for 3-D Secure authentication (a 403 answer with code "RA2"). */
    data class RA2<out T>(val data: T) : PaymentResult<T>()
}
