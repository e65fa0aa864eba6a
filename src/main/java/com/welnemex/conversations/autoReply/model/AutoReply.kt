/*
 * Holds one automatic reply in a conversation: its id, time, text and an enterprise-participant
 * flag.
 */
package com.welnemex.conversations.autoReply.model

import com.welnemex.conversations.conversation.model.ConversationId
import java.time.Instant

data class AutoReply(
    val elementId: AutoReplyId,
    val conversationId: ConversationId,
    val timestamp: Instant,
    val text: String,
    val isEnterpriseParticipant: Boolean
)
