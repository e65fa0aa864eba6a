package com.welnemex.android.ach.legacy.network

import kotlinx.serialization.Serializable

/** The bank's answer to an initiation, a message to show either way and on success maybe a confirmation. */
@Serializable
data class NetworkBatchInitiationResponse(val message: String, val confirmationNumber: String? = null)
