/*
 * Declares local storage for records of agents joining conversations, saved singly or in batches
 * and streamed either in full or for one conversation.
 */
package com.welnemex.conversations.author.persistence

import com.welnemex.conversations.author.model.AgentJoined
import com.welnemex.conversations.conversation.model.ConversationId
import kotlinx.coroutines.flow.Flow

interface ConversationAgentJoinTimeLocalDataSource {
    fun getJoinTimes(): Flow<List<AgentJoined>>
    fun getJoinTimes(conversationId: ConversationId): Flow<List<AgentJoined>>
    suspend fun save(agentJoined: AgentJoined)
    suspend fun save(agentJoined: List<AgentJoined>)
}
