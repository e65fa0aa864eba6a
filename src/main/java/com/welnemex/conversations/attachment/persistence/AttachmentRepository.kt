/*
 * Reads attachments from a local store and hydrates each one by swapping its author for the agent
 * record stored under the author's userId, keeping the original author when none is found. Reads
 * come back as coroutine Flows, RxJava Flowables converted with asFlowable, an Option, or a single
 * suspended value, while saves and deletes pass straight to the store unhydrated.
 */
package com.welnemex.conversations.attachment.persistence

import arrow.core.Option
import com.welnemex.conversations.attachment.model.Attachment
import com.welnemex.conversations.attachment.model.AttachmentId
import com.welnemex.conversations.attachment.model.AttachmentStatus
import com.welnemex.conversations.author.persistence.AgentLocalDataSource
import com.welnemex.conversations.conversation.model.ConversationId
import io.reactivex.Flowable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx2.asFlowable

class AttachmentRepository(
    private val attachmentLocalDataSource: AttachmentLocalDataSource,
    private val agentLocalDataSource: AgentLocalDataSource
) {

    fun getAttachments(): Flow<List<Attachment>> =
        attachmentLocalDataSource.getAttachments().map(::hydrateWithAgentDetails)

    /**
     * groupBy keeps the store's order inside each group, so first() picks whichever attachment the
     * timestamp ordering puts first; only that one per conversation is hydrated.
     */
    fun getNewestAttachments(): Flow<Map<ConversationId, Attachment>> =
        attachmentLocalDataSource.getAttachmentsOrderedByTimestamp()
            .map { it.groupBy(Attachment::conversationId) }
            .map { messagesByConversation ->
                messagesByConversation.mapValues { entry ->
                    hydrateWithAgentDetails(entry.value.first())
                }
            }

    fun getAttachmentsByStatus(status: AttachmentStatus): Flowable<List<Attachment>> =
        attachmentLocalDataSource.getAttachmentsByStatus(status).map(::hydrateWithAgentDetails).asFlowable()

    fun getAttachmentsForConversation(conversationId: ConversationId): Flowable<List<Attachment>> =
        attachmentLocalDataSource.getAttachmentsForConversation(conversationId).map(::hydrateWithAgentDetails).asFlowable()


    /**
     * Takes just the first emission of the stream, then the highest timestamp, returning null for
     * an empty conversation; on equal timestamps maxByOrNull keeps the earliest in the list.
     */
    suspend fun getNewestAttachmentsForConversation(conversationId: ConversationId): Attachment? =
        attachmentLocalDataSource.getAttachmentsForConversation(conversationId)
            .map { attachments ->
                hydrateWithAgentDetails(attachments)
            }.first().maxByOrNull(Attachment::timestamp)

    fun getAttachment(id: AttachmentId): Option<Attachment> =
        attachmentLocalDataSource.getAttachment(id).map(::hydrateWithAgentDetails)

    fun saveAttachment(attachment: Attachment) = attachmentLocalDataSource.save(attachment)

    fun deleteAttachment(attachmentId: AttachmentId) = attachmentLocalDataSource.delete(attachmentId)

    private fun hydrateWithAgentDetails(attachments: List<Attachment>) = attachments.map(::hydrateWithAgentDetails)

    /**
     * Called once per attachment on every emission, so each one costs a separate agent lookup.
     */
    private fun hydrateWithAgentDetails(attachment: Attachment): Attachment {
        return agentLocalDataSource.getAgent(attachment.author.userId)?.let { agent ->
            attachment.copy(author = agent)
        } ?: attachment
    }

}
