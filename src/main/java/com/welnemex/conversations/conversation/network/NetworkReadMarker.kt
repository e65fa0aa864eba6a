/*
 * A read marker as the network sends it: conversation id, user id and a Long timestamp.
 */
package com.welnemex.conversations.conversation.network

import com.welnemex.conversations.author.network.NetworkUserId

data class NetworkReadMarker(
    val conversationId: String,
    val userId: NetworkUserId,
    val timestamp: Long,
)
