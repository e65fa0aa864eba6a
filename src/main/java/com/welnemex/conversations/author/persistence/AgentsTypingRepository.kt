/*
 * Keeps the typing list in a BehaviorProcessor seeded with an empty list, so every subscriber
 * first gets the current list and then each change. Both updates are synchronized
 * read-modify-write steps, so two concurrent updates can't lose each other's change.
 */
package com.welnemex.conversations.author.persistence

import com.welnemex.conversations.author.model.AgentTyping
import com.welnemex.conversations.author.model.UserId
import com.welnemex.conversations.conversation.model.ConversationId
import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor

/**
 * In-memory record of which agents are typing in which conversation. An agent is listed once per
 * conversation until its element arrives and clears it.
 */
class AgentsTypingRepository {

    private val agentsTyping = BehaviorProcessor.createDefault(emptyList<AgentTyping>())

    fun getAgentsTyping(): Flowable<List<AgentTyping>> = agentsTyping

    @Synchronized
    fun addTypingAgent(agentTyping: AgentTyping) {
        // Drops any earlier entry for the same agent and conversation, so adding again replaces it
        // and moves it to the end of the list.
        val others = current().filterNot { it.isFor(agentTyping.agentId, agentTyping.conversationId) }
        agentsTyping.onNext(others + agentTyping)
    }

    @Synchronized
    fun clearAgentTyping(agentId: UserId, conversationId: ConversationId) {
        val remaining = current().filterNot { it.isFor(agentId, conversationId) }
        // Emits only when an entry was actually removed, so clearing an agent that isn't typing
        // doesn't notify subscribers.
        if (remaining.size != current().size) agentsTyping.onNext(remaining)
    }

    private fun current(): List<AgentTyping> = agentsTyping.value ?: emptyList()

    private fun AgentTyping.isFor(agentId: UserId, conversationId: ConversationId) =
        this.agentId == agentId && this.conversationId == conversationId
}
