/*
 * Handles websocket notices that another user joined a conversation. For each event it marks the
 * locally stored conversation as Open, saves the joining agent and records when that agent joined.
 * fetchItems supplies the events and processItem handles them, following the
 * WebSocketItemProcessor contract.
 */
package com.welnemex.conversations.sync.processor

import com.welnemex.conversations.author.model.AgentJoined
import com.welnemex.conversations.author.model.Author
import com.welnemex.conversations.author.persistence.AgentJoinTimeRepository
import com.welnemex.conversations.author.persistence.AgentRepository
import com.welnemex.conversations.common.persistence.UserDataSource
import com.welnemex.conversations.common.util.OptionSideEffects
import com.welnemex.conversations.conversation.model.ConversationStatus
import com.welnemex.conversations.conversation.persistence.ConversationRepository
import com.welnemex.conversations.sync.model.UserJoined
import com.welnemex.conversations.sync.network.ConversationsWebSocket
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter

class UserJoinedEventProcessor(
    private val conversationRepository: ConversationRepository,
    private val agentJoinTimeRepository: AgentJoinTimeRepository,
    private val agentRepository: AgentRepository,
    internal val userDataSource: UserDataSource,
    private val webSocket: ConversationsWebSocket,
    private val ioContext: CoroutineContext
) : WebSocketItemProcessor<UserJoined>, OptionSideEffects {

    // Joins by the current user are ignored.
    override fun fetchItems(): Flow<UserJoined> = webSocket.onUserJoinedEvent()
        .filter { it.userId != userDataSource.getCurrentUserIdSync() }

    override suspend fun processItem(item: UserJoined) {
        // If the conversation is not found locally, the status change is skipped, but the agent
        // and join time below are still saved.
        conversationRepository.getConversation(item.conversationId)?.let {
            // copy changes only status, so every other conversation field keeps its stored value.
            conversationRepository.saveConversation(it.copy(status = ConversationStatus.Open))
        }

        agentRepository.persistPopulatedAgent(item.agent)

        // Author is built from the joining userId alone, and the event's joinDate is stored
        // unchanged.
        agentJoinTimeRepository.save(AgentJoined(item.conversationId, Author(item.userId), item.joinDate))
    }
}
