/*
 * Converts a network auto-reply into the domain AutoReply, wrapping raw ids in typed ids and
 * reading the timestamp as epoch milliseconds.
 */
package com.welnemex.conversations.autoReply.network

import com.welnemex.conversations.autoReply.model.AutoReply
import com.welnemex.conversations.autoReply.model.AutoReplyId
import com.welnemex.conversations.conversation.model.ConversationId
import java.time.Instant

fun NetworkAutoReply.toDomain() : AutoReply {
    return AutoReply(
        AutoReplyId(elementId),
        ConversationId(conversationId),
        Instant.ofEpochMilli(timestamp),
        text,
        isEnterpriseParticipant
    )
}
