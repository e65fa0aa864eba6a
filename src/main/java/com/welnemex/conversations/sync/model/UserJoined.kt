package com.welnemex.conversations.sync.model

import com.welnemex.conversations.author.model.Author
import com.welnemex.conversations.author.model.UserId
import com.welnemex.conversations.conversation.model.ConversationId
import java.time.Instant

/**
 * Notification that a new User (Agent) has joined an existing conversation
 */
data class UserJoined(
    val conversationId: ConversationId,
    val userId: UserId,
    val joinDate: Instant,
    val agent: Author
)
