package com.welnemex.conversations.sync.processor

import com.welnemex.conversations.author.persistence.AgentRepository
import com.welnemex.conversations.author.persistence.AgentsTypingRepository
import com.welnemex.conversations.conversation.ConversationCreator
import com.welnemex.conversations.conversation.model.ConversationStatus
import com.welnemex.conversations.conversation.model.Direction
import com.welnemex.conversations.conversation.model.MostRecentElement_message
import com.welnemex.conversations.conversation.persistence.ConversationRepository
import com.welnemex.conversations.message.model.Message
import com.welnemex.conversations.message.persistence.MessageRepository
import com.welnemex.conversations.sync.network.ConversationsWebSocket
import kotlinx.coroutines.flow.Flow

/**
 * Stores messages arriving over the websocket. The server echoes the user's own messages, which
 * confirms the pending local copy; a message not seen before from someone else counts as unread
 * and reopens its conversation.
 */
class IncomingMessageProcessor(
    private val webSocket: ConversationsWebSocket,
    private val messageRepository: MessageRepository,
    private val conversationRepository: ConversationRepository,
    private val agentRepository: AgentRepository,
    private val agentsTypingRepository: AgentsTypingRepository,
) : WebSocketItemProcessor<Message>, ConversationCreator {

    override fun fetchItems(): Flow<Message> = webSocket.onMessage()

    override suspend fun processItem(item: Message) {
        // Read before the save below, or every message would look already stored.
        val existingMessage = messageRepository.getMessage(item.messageId)
        val conversation = conversationRepository.getConversation(item.conversationId)
            ?: createConversation(MostRecentElement_message(item))

        val conversationToSave =
            if (existingMessage == null && item.direction == Direction.INCOMING) {
                conversation.copy(
                    unreadCount = conversation.unreadCount + 1,
                    status = ConversationStatus.Open,
                )
            } else {
                conversation
            }

        messageRepository.saveMessage(item)
        conversationRepository.saveConversation(conversationToSave)
        if (item.direction == Direction.INCOMING) {
            agentRepository.persistPopulatedAgent(item.author)
            agentsTypingRepository.clearAgentTyping(item.author.userId, item.conversationId)
        }
    }
}
