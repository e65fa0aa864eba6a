/*
 * Converts a NetworkUserJoined into the domain AgentJoined, wrapping the raw ids in their value
 * types and reading the timestamp as epoch milliseconds.
 */
package com.welnemex.conversations.author.network

import com.welnemex.conversations.author.model.AgentJoined
import com.welnemex.conversations.author.model.UserId
import com.welnemex.conversations.conversation.model.ConversationId
import java.time.Instant

internal fun NetworkUserJoined.toDomain(): AgentJoined =
    AgentJoined(
        conversationId = conversationId.let(::ConversationId),
        agent = userDetails.toDomain(userId.id.let(::UserId)),
        joinDate = timestamp.let(Instant::ofEpochMilli)
    )
