/*
 * Holds six nullable protocol answer fields, so any absent value stays null.
 */
package com.selrinix.selrinix_pw_sdk.model.data

data class ProtocolAnswerModel(
    val name: String?,
    val version: String?,
    val network: String?,
    val challengePreference: String?,
    val simulation: Boolean?,
    val _type: String?
)
