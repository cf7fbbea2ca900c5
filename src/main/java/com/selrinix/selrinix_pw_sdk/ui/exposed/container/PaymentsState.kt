/*
 * Holds the payments screen's UI state, which defaults to not loading.
 */
package com.selrinix.selrinix_pw_sdk.ui.exposed.container

data class PaymentsState(
    val isLoading: Boolean = false
)
