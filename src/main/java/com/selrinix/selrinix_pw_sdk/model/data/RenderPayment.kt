/*
 * Has the same two non-null strings as Render, but as a separate type it never equals a Render.
 */
package com.selrinix.selrinix_pw_sdk.model.data

data class RenderPayment(
    val typeForm: String,
    val container: String
)
