/*
 * Declares local storage for attachments. Lists are observed as Flows, a single attachment is
 * looked up synchronously as an Option, and save and delete are plain calls.
 */
package com.welnemex.conversations.attachment.persistence

import arrow.core.Option
import com.welnemex.conversations.attachment.model.Attachment
import com.welnemex.conversations.attachment.model.AttachmentId
import com.welnemex.conversations.attachment.model.AttachmentStatus
import com.welnemex.conversations.conversation.model.ConversationId
import kotlinx.coroutines.flow.Flow

interface AttachmentLocalDataSource {
    fun getAttachments(): Flow<List<Attachment>>
    /** Newest first. */
    fun getAttachmentsOrderedByTimestamp(): Flow<List<Attachment>>
    fun getAttachmentsByStatus(status: AttachmentStatus): Flow<List<Attachment>>
    fun getAttachmentsForConversation(conversationId: ConversationId): Flow<List<Attachment>>
    /**
     * Synchronous, unlike the Flow readers above; gives None when no attachment has this id.
     */
    fun getAttachment(id: AttachmentId): Option<Attachment>
    fun save(attachment: Attachment)
    fun delete(attachmentId: AttachmentId)
}
