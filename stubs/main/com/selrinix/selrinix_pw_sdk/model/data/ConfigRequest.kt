// Stand-in for the payment SDK's missing part: the configuration the app hands to ContainerActivity
// (extra "RESQUEST"), written from its callers (ConexionApi.getSelriNix, PaymentsFragmentArgs).
package com.selrinix.selrinix_pw_sdk.model.data

import java.io.Serializable

data class ConfigRequest(
    val endpoint: String,
    val type: String,
    val token: String,
    val transactionId: String,
    val commerce: String,
    val authorization: String,
    val orderPayment: OrderPaymentSelrinix,
    val payment: TokenPaymentSelrinix,
    val billingPayment: BillingPaymentSelrinix,
    val appearenceSelrinix: Serializable?,
    val appearencePayment: AppearencePaymentSelrinix?,
    val onlyPaymentToken: String
) : Serializable

data class BillingPaymentSelrinix(
    val firstName: String,
    val lastName: String,
    val email: String,
    val phoneNumber: String,
    val street: String,
    val city: String,
    val state: String,
    val country: String,
    val postalCode: String,
    val document: String,
    val documentNumber: String
) : Serializable

data class AppearenceControlsPaymentSelrinix(
    val captureWoocommData: Boolean,
    val showtermsandcondition: Boolean
) : Serializable

data class CustomThemePaymentSelrinix(
    val primaryColor: String,
    val secondrayColor: String,
    val headerBgColor: String
) : Serializable

data class AppearencePaymentSelrinix(
    val language: String,
    val controls: AppearenceControlsPaymentSelrinix,
    val customTheme: CustomThemePaymentSelrinix,
    val icon: String
) : Serializable

data class TokenPaymentSelrinix(
    val token: String
) : Serializable
