/*
 * Mutable, all-nullable subset of the order payment fields, made Serializable so instances can
 * pass through java.io serialization.
 */
package com.selrinix.selrinix_pw_sdk.model.data

import java.io.Serializable

data class OrderPaymentSelrinix(
    var orderNumber:String?,
    var currency:String?,
    var amount:String?,
    var payMethod:String?,
    var channel:String?,
    var processType:String?,
    var merchantBuyerId: String?,
    var dateTimeTransaction:String?,
):Serializable
