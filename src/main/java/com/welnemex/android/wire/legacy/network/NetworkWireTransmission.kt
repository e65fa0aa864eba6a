package com.welnemex.android.wire.legacy.network

import kotlinx.serialization.Serializable

/** What transmitting a wire sends: the user's wire PIN and the account the wire is debited from. */
@Serializable
internal data class NetworkWireTransmissionRequest(val pin: String, val debitAccountName: String)

/** The bank's answer to a transmission, a message to show either way and on success maybe a confirmation. */
@Serializable
internal data class NetworkWireTransmissionResponse(val message: String, val confirmationNumber: String? = null)
