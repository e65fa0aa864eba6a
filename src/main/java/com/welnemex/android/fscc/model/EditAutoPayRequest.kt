/*
 * Serializable body for editing autopay; amount defaults to null, which kotlinx.serialization
 * leaves out unless encodeDefaults is on.
 */
package com.welnemex.android.fscc.model

import kotlinx.serialization.Serializable

@Serializable
data class EditAutoPayRequest(
    val amount: String? = null,
    val autopayType: String,
    val fromAccountId: String,
    val isFromAccountExternal: Boolean
)
