package com.selrinix.selrinix_pw_sdk.model.data

/**
 * RENDER PAYMENT
 */
data class Render(
    val typeForm: String,
    val container: String
)
