/*
 * Immutable record of one order's payment details, where every field except showAmount is a
 * non-null String.
 */
package com.selrinix.selrinix_pw_sdk.model.data

data class OrderPayment(
    val orderNumber:String,
    val showAmount:Boolean,
    val currency:String,
    val amount:String,
    val installments:String,
    val deferred:String,
    val payMethod:String,
    val channel:String,
    val processType:String,
    val merchantBuyerId: String,
    val dateTimeTransaction:String,
)
