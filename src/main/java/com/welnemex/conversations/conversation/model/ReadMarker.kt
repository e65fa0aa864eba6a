/*
 * Immutable record tying one user and one conversation to a single instant.
 */
package com.welnemex.conversations.conversation.model

import com.welnemex.conversations.author.model.UserId
import java.time.Instant

data class ReadMarker(
  val conversationId: ConversationId,
  val userId: UserId,
  val timestamp: Instant,
)
