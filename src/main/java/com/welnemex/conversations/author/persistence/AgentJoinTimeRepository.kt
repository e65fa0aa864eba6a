/*
 * Reads and stores agent join records for conversations. The join data lives in one local source
 * and agent profiles in another. On every read, each record's agent is replaced by the locally
 * stored author for that user id when one exists, and otherwise kept as stored. Saves go straight
 * to the join-time source.
 */
package com.welnemex.conversations.author.persistence

import com.welnemex.conversations.author.model.AgentJoined
import com.welnemex.conversations.conversation.model.ConversationId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class AgentJoinTimeRepository(
    private val agentLocalDataSource: AgentLocalDataSource,
    private val conversationAgentJoinTimeLocalDataSource: ConversationAgentJoinTimeLocalDataSource,
) {

    fun getJoinTimes(conversationId: ConversationId): Flow<List<AgentJoined>> {
        return conversationAgentJoinTimeLocalDataSource.getJoinTimes(conversationId)
            .map { joinTimes -> joinTimes.map { withHydratedAgent(it) } }
    }

    /**
     * Groups all join records by the raw conversation id string, so a conversation with no records
     * has no key in the map.
     */
    fun getJoinTimes(): Flow<Map<String, List<AgentJoined>>> {
        return conversationAgentJoinTimeLocalDataSource.getJoinTimes()
            .map { joinTimes ->
                joinTimes
                    .groupBy { join -> join.conversationId.id }
                    .mapValues { entry -> entry.value.map { withHydratedAgent(it) } }
            }
    }

    suspend fun save(agentJoined: List<AgentJoined>) {
        return conversationAgentJoinTimeLocalDataSource.save(agentJoined)
    }

    suspend fun save(agentJoined: AgentJoined) {
        return conversationAgentJoinTimeLocalDataSource.save(agentJoined)
    }

    private suspend fun withHydratedAgent(agentJoined: AgentJoined): AgentJoined {
        val agent = agentLocalDataSource.getAgent(agentJoined.agent.userId)
        return agentJoined.copy(
            agent = agent ?: agentJoined.agent
        )
    }

}
