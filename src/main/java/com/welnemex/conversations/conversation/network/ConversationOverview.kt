/*
 * One entry of the conversations list response. mostRecentElement is null when the entry lacks it
 * or when its deserializer returns null.
 */
package com.welnemex.conversations.conversation.network

import com.welnemex.conversations.author.network.NetworkUserDetails
import com.welnemex.conversations.author.network.NetworkUserId

/**
 * One conversation of the consumer's conversations list as the API sends it.
 */
data class ConversationOverview(
    val conversationId: String,
    val mostRecentElement: NetworkMostRecentElement?,
    val participants: List<Participant>,
    val unreadMessageCount: Int,
    val startedByUserId: NetworkUserId,
) {
    /**
     * One participant, with the join time as the Long the API sends.
     */
    data class Participant(
        val userId: NetworkUserId,
        val userDetails: NetworkUserDetails?,
        val conversationJoinTimestamp: Long,
    )
}
