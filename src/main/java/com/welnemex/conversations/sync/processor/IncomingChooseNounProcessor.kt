/*
 * Turns each ChooseNoun pushed by the websocket into local state: the item is saved, then its
 * conversation (created from the item when none is stored yet), and the author's typing indicator
 * for that conversation is cleared. Whether the item was already stored decides the unread bump,
 * and a repeated delivery leaves the conversation as it was.
 */
package com.welnemex.conversations.sync.processor

import com.welnemex.conversations.author.persistence.AgentsTypingRepository
import com.welnemex.conversations.choosenoun.model.ChooseNoun
import com.welnemex.conversations.choosenoun.persistence.ChooseNounLocalDataSource
import com.welnemex.conversations.choosenoun.persistence.ChooseNounRepository
import com.welnemex.conversations.conversation.ConversationCreator
import com.welnemex.conversations.conversation.model.ConversationStatus
import com.welnemex.conversations.conversation.model.MostRecentElement_chooseNoun
import com.welnemex.conversations.conversation.persistence.ConversationRepository
import com.welnemex.conversations.sync.network.ConversationsWebSocket
import kotlinx.coroutines.flow.Flow

/**
 * Stores an agent's request to pick an account, transaction or payment; a new one counts as unread
 * and reopens its conversation.
 */
class IncomingChooseNounProcessor(
    private val webSocket: ConversationsWebSocket,
    private val chooseNounRepository: ChooseNounRepository,
    private val chooseNounLocalDataSource: ChooseNounLocalDataSource,
    private val conversationRepository: ConversationRepository,
    private val agentsTypingRepository: AgentsTypingRepository,
) : WebSocketItemProcessor<ChooseNoun>, ConversationCreator {

    override fun fetchItems(): Flow<ChooseNoun> = webSocket.onChooseNoun()

    override suspend fun processItem(item: ChooseNoun) {
        // Read before the save below; once the item is saved every later lookup would find it and
        // nothing would count as new.
        val existingChooseNoun = chooseNounLocalDataSource.getChooseNoun(item.elementId)
        val conversation = conversationRepository.getConversation(item.conversationId)
            ?: createConversation(MostRecentElement_chooseNoun(item))

        val conversationToSave =
            if (existingChooseNoun == null) {
                // Example: an Archived conversation with unreadCount 2 becomes Open with
                // unreadCount 3. No direction is checked, so every ChooseNoun not stored before
                // counts as unread.
                conversation.copy(
                    unreadCount = conversation.unreadCount + 1,
                    status = ConversationStatus.Open,
                )
            } else {
                conversation
            }

        chooseNounRepository.save(item)
        conversationRepository.saveConversation(conversationToSave)
        // Runs for every item, new or repeated.
        agentsTypingRepository.clearAgentTyping(item.author.userId, item.conversationId)
    }
}
