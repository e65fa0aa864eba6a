/*
 * Converts network deletion payloads into domain Deletion records, working out the author, the
 * direction relative to the signed-in user, the time and the element kind.
 */
package com.welnemex.conversations.deletion.network

import com.welnemex.conversations.author.model.UserId
import com.welnemex.conversations.author.network.toDomain
import com.welnemex.conversations.conversation.model.ConversationId
import com.welnemex.conversations.conversation.model.Direction
import com.welnemex.conversations.deletion.model.Deletion
import com.welnemex.conversations.deletion.model.DeletionId
import com.welnemex.conversations.deletion.model.ElementType
import com.welnemex.conversations.edit.network.toDomain
import java.time.Instant

/**
 * Direction is OUTGOING only when the payload's user id equals currentUserId, so ids 7 and 7 give
 * OUTGOING and 7 and 9 give INCOMING; timestamp is read as epoch milliseconds.
 */
fun NetworkDeletedElement.toDomain(
    currentUserId: UserId
): Deletion = Deletion(
    deletion = deletion.toDomain(),
    deletionId = DeletionId(elementId),
    conversationId = ConversationId(conversationId),
    author = userDetails.toDomain(UserId(id = userId.id)),
    direction = if (currentUserId.id == userId.id)
        Direction.OUTGOING
    else
        Direction.INCOMING,
    timestamp = Instant.ofEpochMilli(timestamp),
    elementType = elementType.toElementType()
)

/**
 * Matching is exact and case-sensitive, so "message" or any unknown kind becomes Unrecognized
 * rather than failing.
 */
private fun String.toElementType(): ElementType = when (this) {
    "Message" -> ElementType.Message
    "ChooseNoun" -> ElementType.ChooseNoun
    "Noun" -> ElementType.Noun
    "Attachment" -> ElementType.Attachment
    "AuthenticatedForm" -> ElementType.AuthenticatedForm
    else -> ElementType.Unrecognized
}
