/*
 * Consumes the websocket's noun stream and, for each noun, saves it and then its conversation,
 * creating the conversation from the noun when none is stored. Only an INCOMING noun not stored
 * before increments the unread count and sets the status to Open. The user's own echo and repeated
 * deliveries keep the conversation as it is. For INCOMING nouns the author is also persisted and
 * their typing indicator in that conversation is cleared.
 */
package com.welnemex.conversations.sync.processor

import com.welnemex.conversations.author.persistence.AgentRepository
import com.welnemex.conversations.author.persistence.AgentsTypingRepository
import com.welnemex.conversations.conversation.ConversationCreator
import com.welnemex.conversations.conversation.model.ConversationStatus
import com.welnemex.conversations.conversation.model.Direction
import com.welnemex.conversations.conversation.model.MostRecentElement_noun
import com.welnemex.conversations.conversation.persistence.ConversationRepository
import com.welnemex.conversations.noun.model.Noun
import com.welnemex.conversations.noun.persistence.NounRepository
import com.welnemex.conversations.sync.network.ConversationsWebSocket
import kotlinx.coroutines.flow.Flow

/**
 * Stores nouns arriving over the websocket. The echo of a noun the user sent marks it SENT, which
 * is what SendNounProcessor waits for.
 */
class IncomingNounProcessor(
    private val webSocket: ConversationsWebSocket,
    private val nounRepository: NounRepository,
    private val conversationRepository: ConversationRepository,
    private val agentRepository: AgentRepository,
    private val agentsTypingRepository: AgentsTypingRepository,
) : WebSocketItemProcessor<Noun>, ConversationCreator {

    override fun fetchItems(): Flow<Noun> = webSocket.onNoun()

    override suspend fun processItem(item: Noun) {
        // Read before saveNoun below and checked with isEmpty rather than against null; an empty
        // result means the noun is new.
        val existingNoun = nounRepository.getNounSync(item.elementId)
        val conversation = conversationRepository.getConversation(item.conversationId)
            ?: createConversation(MostRecentElement_noun(item))

        val conversationToSave =
            if (existingNoun.isEmpty() && item.direction == Direction.INCOMING) {
                conversation.copy(
                    unreadCount = conversation.unreadCount + 1,
                    status = ConversationStatus.Open,
                )
            } else {
                conversation
            }

        nounRepository.saveNoun(item)
        conversationRepository.saveConversation(conversationToSave)
        if (item.direction == Direction.INCOMING) {
            agentRepository.persistPopulatedAgent(item.author)
            agentsTypingRepository.clearAgentTyping(item.author.userId, item.conversationId)
        }
    }
}
