package com.welnemex.conversations.noun.network

import com.welnemex.conversations.author.network.NetworkUserDetails
import com.welnemex.conversations.author.network.NetworkUserId

/**
 * On the wire type and referenceId are named entityType and entityId (see NounDeserializer).
 */
data class NetworkNoun(
    val conversationId: String,
    val elementId: String,
    val userId: NetworkUserId,
    val userDetails: NetworkUserDetails?,
    val timestamp: Long,
    val source: String,
    val type: String,
    val referenceId: String,
    val title: String,
    val details: String?,
    val amount: NetworkNounAmount,
    val description: String?,
)
