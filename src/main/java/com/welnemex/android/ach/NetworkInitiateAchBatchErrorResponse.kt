/*
 * An error body; a missing message key decodes as null.
 */
package com.welnemex.android.ach

import kotlinx.serialization.Serializable

@Serializable
data class NetworkInitiateAchBatchErrorResponse(
    val message: String? = null,
)
