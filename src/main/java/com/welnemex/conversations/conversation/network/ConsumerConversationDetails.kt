package com.welnemex.conversations.conversation.network

import com.welnemex.conversations.author.network.NetworkUserId
import com.welnemex.conversations.conversation.model.ReadMarker

/**
 * One conversation with its whole history as the conversations API sends it. Each history item is
 * one of the network element types, or null for a type this app does not know.
 */
data class ConsumerConversationDetails(
    val conversationId: String,
    val startedBy: NetworkUserId,
    val history: List<Any?>,
    val readMarker: ReadMarker?,
)
