/*
 * Serializable request body for creating an autopay; amount is optional and defaults to null.
 */
package com.welnemex.android.fscc.model

import kotlinx.serialization.Serializable

@Serializable
data class CreateAutoPayRequest(
    val amount: String? = null,
    val autopayType: String,
    val fromAccountId: String,
    val isFromAccountExternal: Boolean
)
