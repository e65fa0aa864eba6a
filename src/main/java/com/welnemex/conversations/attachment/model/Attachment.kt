/*
 * Holds one attachment's conversation, author, direction relative to the current user, file name,
 * time, size in bytes, transfer status and MIME type. imageSize is None when no image dimensions
 * are known.
 */
package com.welnemex.conversations.attachment.model

import arrow.core.Option
import com.welnemex.conversations.author.model.Author
import com.welnemex.conversations.conversation.model.ConversationId
import com.welnemex.conversations.conversation.model.Direction
import java.time.Instant

data class Attachment(
    val attachmentId: AttachmentId,
    val conversationId: ConversationId,
    val author: Author,
    val direction: Direction,
    val filename: String,
    val timestamp: Instant,
    val fileSizeInBytes: Long,
    val status: AttachmentStatus,
    val mimeType: String,
    val imageSize: Option<Size>
)
