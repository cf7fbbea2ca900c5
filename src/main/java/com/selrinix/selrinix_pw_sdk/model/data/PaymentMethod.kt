/*
 * Serializable payment method with its brand list; values is untyped and nullable.
 */
package com.selrinix.selrinix_pw_sdk.model.data

import java.io.Serializable

data class PaymentMethod(
        val idPaymentMethod: String,
        val name: String,
        val values: Any?,
        val brands: List<Brand>
):Serializable
