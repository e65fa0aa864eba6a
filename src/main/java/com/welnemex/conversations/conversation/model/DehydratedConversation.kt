/*
 * Immutable per-conversation state that holds no elements: draft, unread count, status, last-read
 * instant and a pending-sync flag.
 */
package com.welnemex.conversations.conversation.model

import arrow.core.None
import arrow.core.Option
import com.welnemex.conversations.author.model.UserId
import java.time.Instant

data class DehydratedConversation(
  val conversationId: ConversationId,
  val draftMessage: Option<String> = None,
  val draftTimestamp: Instant,
  val unreadCount: Int,
  val status: ConversationStatus,
  val lastReadDate: Instant?,
  val isPendingReadMarkSync: Boolean,
  val startedBy: UserId?,
)
