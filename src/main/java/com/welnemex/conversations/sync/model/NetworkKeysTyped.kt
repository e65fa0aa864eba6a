/*
 * Wire form of a typing notice: the conversation, who typed and when, with optional author
 * details.
 */
package com.welnemex.conversations.sync.model

import com.welnemex.conversations.author.network.NetworkUserDetails
import com.welnemex.conversations.author.network.NetworkUserId

data class NetworkKeysTyped(
    val conversationId: String,
    val userId: NetworkUserId,
    val timestamp: Long,
    val userDetails: NetworkUserDetails? = null,
)
