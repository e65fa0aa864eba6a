/*
 * A choose-noun element as the network sends it: source and entity type as strings, and optional
 * author details.
 */
package com.welnemex.conversations.choosenoun.network

import com.welnemex.conversations.author.network.NetworkUserDetails
import com.welnemex.conversations.author.network.NetworkUserId

data class NetworkChooseNoun(
    val conversationId: String,
    val elementId: String,
    val userId: NetworkUserId,
    val userDetails: NetworkUserDetails?,
    val timestamp: Long,
    val source: String,
    val entityType: String,
)
