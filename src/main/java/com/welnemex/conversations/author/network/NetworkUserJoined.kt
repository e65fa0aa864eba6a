/*
 * Network event telling that a user joined a conversation; the user's details are optional.
 */
package com.welnemex.conversations.author.network

data class NetworkUserJoined(
    val conversationId: String,
    val userId: NetworkUserId,
    val userDetails: NetworkUserDetails?,
    val timestamp: Long,
)
