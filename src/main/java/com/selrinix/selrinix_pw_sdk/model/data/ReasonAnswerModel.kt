/*
 * Holds a nullable code, message and _type, compared by value as a data class.
 */
package com.selrinix.selrinix_pw_sdk.model.data

data class ReasonAnswerModel(
    val code: String?,
    val message: String?,
    val _type: String?
)
