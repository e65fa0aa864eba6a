/*
 * The body of the message list, with every message under messages.
 */
package com.welnemex.android.message.network

import kotlinx.serialization.Serializable

@Serializable
data class NetworkMessages(val messages: List<NetworkMessage>)
