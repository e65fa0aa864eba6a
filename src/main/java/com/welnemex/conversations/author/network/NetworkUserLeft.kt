/*
 * Network event telling that a user left a conversation, with its timestamp.
 */
package com.welnemex.conversations.author.network

data class NetworkUserLeft(
    val conversationId: String,
    val userId: NetworkUserId,
    val timestamp: Long,
)
