/*
 * Turns agent-typing events from the conversations web socket into stored state: fetchItems
 * exposes the socket's typing flow, and processItem saves each event's agent and then its typing
 * entry.
 */
package com.welnemex.conversations.sync.processor

import com.welnemex.conversations.author.model.AgentTyping
import com.welnemex.conversations.author.persistence.AgentRepository
import com.welnemex.conversations.author.persistence.AgentsTypingRepository
import com.welnemex.conversations.sync.network.ConversationsWebSocket
import kotlinx.coroutines.flow.Flow

class AgentTypingProcessor(
    private val webSocket: ConversationsWebSocket,
    private val agentsTypingRepository: AgentsTypingRepository,
    private val agentRepository: AgentRepository
) : WebSocketItemProcessor<AgentTyping> {

    override fun fetchItems(): Flow<AgentTyping> {
        return webSocket.onAgentTyping()
    }

    override suspend fun processItem(item: AgentTyping) {
        // The agent is saved first, in a separate call, so if adding the typing entry fails the
        // agent stays stored.
        agentRepository.persistPopulatedAgent(agent = item.agent)
        agentsTypingRepository.addTypingAgent(agentTyping = item)
    }
}
