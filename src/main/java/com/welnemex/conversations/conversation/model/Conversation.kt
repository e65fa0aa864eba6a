/*
 * Summary state of one conversation: the draft text with its Instant, the latest element, agents
 * and their join times, unread count, status, read marker and starter.
 */
package com.welnemex.conversations.conversation.model

import arrow.core.Option
import com.welnemex.conversations.author.model.Author
import com.welnemex.conversations.author.model.UserId
import java.time.Instant

/**
 * Fields that may be absent use Option. The helpers in ConversationKt order by the draft's Instant
 * only when mostRecentElement is empty.
 */
data class Conversation(
    val conversationId: ConversationId,
    val draftMessage: Option<Pair<String, Instant>>,
    val mostRecentElement: Option<MostRecentElement>,
    val agents: List<Author>,
    val agentJoinTimes: Map<UserId, Instant>,
    val unreadCount: Int,
    val status: ConversationStatus,
    val readMarker: Option<Instant>,
    val isPendingReadMarkerSync: Boolean,
    val startedBy: Option<UserId>
)
