/*
 * Maps a network message into the domain Message, choosing its direction by comparing the sender
 * with the current user.
 */
package com.welnemex.conversations.message.network

import com.welnemex.conversations.author.model.UserId
import com.welnemex.conversations.author.network.toDomain
import com.welnemex.conversations.conversation.model.ConversationId
import com.welnemex.conversations.conversation.model.Direction
import com.welnemex.conversations.message.model.Message
import com.welnemex.conversations.message.model.MessageId
import com.welnemex.conversations.message.model.MessageStatus
import java.time.Instant

fun NetworkMessage.toDomain(currentUserId: UserId): Message {
    // The ids are compared by their inner id value, so a sender equal to the current user gives
    // OUTGOING and any other sender gives INCOMING.
    val direction = if (currentUserId.id == this.userId.id) {
        Direction.OUTGOING
    } else {
        Direction.INCOMING
    }
    // Messages mapped from the network are always CONFIRMED, and edited is true only when
    // changeLog is non-null and non-empty, so a null or empty log gives false.
    return Message(
        messageId = MessageId(messageId),
        conversationId = ConversationId(conversationId),
        author = userDetails.toDomain(UserId(userId.id)),
        timestamp = Instant.ofEpochMilli(timestamp),
        direction = direction,
        text = text,
        status = MessageStatus.CONFIRMED,
        edited = changeLog?.isNotEmpty() == true
    )
}
