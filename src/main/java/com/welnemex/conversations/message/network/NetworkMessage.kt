/*
 * Wire form of a chat message; the author details and edit history are nullable and default to
 * null.
 */
package com.welnemex.conversations.message.network

import com.welnemex.conversations.author.network.NetworkUserDetails
import com.welnemex.conversations.author.network.NetworkUserId
import com.welnemex.conversations.edit.network.NetworkChangeLog

data class NetworkMessage(
    val conversationId: String,
    val messageId: String,
    val userId: NetworkUserId,
    val timestamp: Long,
    val text: String,
    val userDetails: NetworkUserDetails? = null,
    val changeLog: List<NetworkChangeLog>? = null,
)
