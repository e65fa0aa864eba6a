/*
 * Implements the attachment local data source on top of AttachmentDao, mostly by direct
 * delegation. The status and conversation queries have no DAO query of their own: they wrap the
 * full attachment stream from getAllAttachments in a filtering Flow.
 */
package com.welnemex.android.database.conversation

import arrow.core.Option
import com.welnemex.conversations.attachment.model.Attachment
import com.welnemex.conversations.attachment.model.AttachmentId
import com.welnemex.conversations.attachment.model.AttachmentStatus
import com.welnemex.conversations.attachment.persistence.AttachmentLocalDataSource
import com.welnemex.conversations.conversation.model.ConversationId
import kotlinx.coroutines.flow.Flow

class SqliteAttachmentLocalDataSource(
    private val attachmentDao: AttachmentDao,
) : AttachmentLocalDataSource {

    override fun getAttachments(): Flow<List<Attachment>> = attachmentDao.getAllAttachments()

    override fun getAttachmentsOrderedByTimestamp(): Flow<List<Attachment>> =
        attachmentDao.getAttachmentsOrderedByTimestamp()

    /**
     * Every status query reads all attachments through getAllAttachments and leaves the narrowing
     * to StatusFilteringFlow.
     */
    override fun getAttachmentsByStatus(status: AttachmentStatus): Flow<List<Attachment>> =
        StatusFilteringFlow(attachmentDao.getAllAttachments(), status)

    override fun getAttachmentsForConversation(conversationId: ConversationId): Flow<List<Attachment>> =
        ConversationFilteringFlow(attachmentDao.getAllAttachments(), conversationId)

    /**
     * Unlike the other reads, this returns an Option at once instead of a Flow, so the lookup
     * finishes before the call returns.
     */
    override fun getAttachment(id: AttachmentId): Option<Attachment> = attachmentDao.getAttachmentSync(id.id)

    override fun save(attachment: Attachment) = attachmentDao.saveAttachment(attachment)

    override fun delete(attachmentId: AttachmentId) = attachmentDao.delete(attachmentId.id)
}
