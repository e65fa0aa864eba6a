/*
 * Holds a deleted element as the network shapes it: conversation and element ids, a user id with
 * optional details, a timestamp, the element type as raw text, and a change log.
 */
package com.welnemex.conversations.deletion.network

import com.welnemex.conversations.author.network.NetworkUserDetails
import com.welnemex.conversations.author.network.NetworkUserId
import com.welnemex.conversations.edit.network.NetworkChangeLog

data class NetworkDeletedElement(
    val conversationId: String,
    val elementId: String,
    val userId: NetworkUserId,
    val userDetails: NetworkUserDetails?,
    val timestamp: Long,
    val elementType: String,
    val deletion: NetworkChangeLog,
)
