/*
 * Applies each attachment received over the WebSocket to local storage. processItem checks whether
 * the attachment and its conversation already exist and builds a conversation from the attachment
 * if none is stored. It raises the unread count and reopens the conversation only for attachments
 * seen for the first time. It then saves the attachment, the conversation and the author, and
 * clears the author's typing state in that conversation.
 */
package com.welnemex.conversations.sync.processor

import com.welnemex.conversations.attachment.model.Attachment
import com.welnemex.conversations.attachment.persistence.AttachmentRepository
import com.welnemex.conversations.author.persistence.AgentRepository
import com.welnemex.conversations.author.persistence.AgentsTypingRepository
import com.welnemex.conversations.conversation.ConversationCreator
import com.welnemex.conversations.conversation.model.ConversationStatus
import com.welnemex.conversations.conversation.model.MostRecentElement_attachment
import com.welnemex.conversations.conversation.persistence.ConversationRepository
import com.welnemex.conversations.sync.network.ConversationsWebSocket
import kotlinx.coroutines.flow.Flow

/**
 * Processes incoming attachments from the WebSocket and stores them locally in the database.
 *
 * If the attachment is new, increments the conversation's unread count and marks it open.
 * If the conversation does not exist, creates it from the attachment.
 */
class IncomingAttachmentProcessor(
    private val webSocket: ConversationsWebSocket,
    private val attachmentRepository: AttachmentRepository,
    private val conversationRepository: ConversationRepository,
    private val agentRepository: AgentRepository,
    private val agentsTypingRepository: AgentsTypingRepository,
) : WebSocketItemProcessor<Attachment>, ConversationCreator {
    override fun fetchItems(): Flow<Attachment> = webSocket.onAttachment()

    override suspend fun processItem(item: Attachment) {
        // This lookup must run before saveAttachment below, because afterwards the attachment
        // would always be found and the unread count would never rise.
        val existingAttachment = attachmentRepository.getAttachment(id = item.attachmentId)
        val existingConversation = conversationRepository.getConversation(item.conversationId)

        val sharedConversation =
            existingConversation ?: createConversation(
                MostRecentElement_attachment(item),
            )

        // A redelivered attachment leaves the conversation unchanged. With unreadCount 2, a new
        // attachment saves 3 with Open status, while a repeat saves 2 with the existing status.
        val conversationToSave =
            if (existingAttachment.isEmpty()) {
                sharedConversation.copy(
                    unreadCount = sharedConversation.unreadCount + 1,
                    status = ConversationStatus.Open,
                )
            } else {
                sharedConversation
            }

        // The incoming attachment is written whether or not it was already stored.
        attachmentRepository.saveAttachment(item)
        conversationRepository.saveConversation(conversationToSave)
        agentRepository.persistPopulatedAgent(item.author)
        // Typing for this author in this conversation is cleared after their attachment has been
        // stored.
        agentsTypingRepository.clearAgentTyping(item.author.userId, item.conversationId)
    }
}
