/*
 * Converts a network attachment into the domain Attachment, with its direction depending on which
 * user is viewing it.
 */
package com.welnemex.conversations.attachment.network

import arrow.core.toOption
import com.welnemex.conversations.attachment.model.Attachment
import com.welnemex.conversations.attachment.model.AttachmentId
import com.welnemex.conversations.attachment.model.AttachmentStatus
import com.welnemex.conversations.attachment.model.Size
import com.welnemex.conversations.author.model.UserId
import com.welnemex.conversations.author.network.toDomain
import com.welnemex.conversations.conversation.model.ConversationId
import com.welnemex.conversations.conversation.model.Direction
import java.time.Instant

fun NetworkAttachment.toDomain(currentUserId: UserId): Attachment {
    // Direction is OUTGOING only when the current user's id equals the attachment's user id. For
    // example, equal ids give OUTGOING, and any other sender gives INCOMING.
    val direction = if (currentUserId.id == userId.id) { Direction.OUTGOING } else { Direction.INCOMING }

    // Status always starts as Idle whatever the server sent, and the epoch-millisecond timestamp
    // becomes an Instant. A null imageInfo gives None for imageSize instead of a Size.
    return Attachment(
        attachmentId = AttachmentId(attachmentId),
        conversationId = ConversationId(conversationId),
        author = userDetails.toDomain(UserId(userId.id)),
        direction = direction,
        filename = fileName,
        timestamp = Instant.ofEpochMilli(timestamp),
        fileSizeInBytes = fileSizeBytes,
        status = AttachmentStatus.Idle,
        mimeType = mediaType,
        imageSize = imageInfo.toOption().map { Size(it.width, it.height) }
    )
}
