/*
 * Wraps exactly one ConfigPayment value in a single config property.
 */
package com.selrinix.selrinix_pw_sdk.model.data

data class PaymentBodyModel(
    val config: ConfigPayment
)
