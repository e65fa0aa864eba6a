/*
 * Immutable summary of one conversation: its newest element if any, its agents with join instants
 * keyed by user id, unread count and starter.
 */
package com.welnemex.conversations.conversation.model

import arrow.core.Option
import com.welnemex.conversations.author.model.Author
import com.welnemex.conversations.author.model.UserId
import java.time.Instant

data class ConversationOverview(
  val conversationId: ConversationId,
  val mostRecentElement: Option<MostRecentElement>,
  val agents: List<Author>,
  val agentJoinTimes: Map<UserId, Instant>,
  val unreadCount: Int,
  val startedBy: UserId,
)
