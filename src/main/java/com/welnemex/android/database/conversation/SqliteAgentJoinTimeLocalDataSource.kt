/*
 * Serves the agents who joined a conversation, built from DAO join rows and the signed-in user's
 * id. Both reads combine the DAO stream with that id, so a new row list or a new id re-runs the
 * filter and the newest-first sort. The save methods turn AgentJoined values into rows keyed by
 * agent id and conversation id.
 */
package com.welnemex.android.database.conversation

import com.welnemex.android.user.model.UserVo
import com.welnemex.android.user.model.require
import com.welnemex.android.user.persistence.UserLocalDataSource
import com.welnemex.conversations.author.model.AgentJoined
import com.welnemex.conversations.author.persistence.ConversationAgentJoinTimeLocalDataSource
import com.welnemex.conversations.conversation.model.ConversationId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.reactive.asFlow

internal class SqliteAgentJoinTimeLocalDataSource(
    private val agentDao: AgentDao,
    private val userLocalDataSource: UserLocalDataSource
) : ConversationAgentJoinTimeLocalDataSource {

    // Join times of the signed-in user are left out, newest first
    override fun getJoinTimes(conversationId: ConversationId): Flow<List<AgentJoined>> =
        agentDao.getConversationAgentInfo(conversationId.id).asFlow().combine(userLocalDataSource.observeUser().userId()) { conversationAgentInfoList, userId ->
            conversationAgentInfoList
                .filter { conversationAgentInfo -> conversationAgentInfo.agentId != userId }
                .map { saved -> saved.toAgentJoined() }
                .sortedByDescending { it.joinDate }
        }

    /**
     * Same filtering and newest-first ordering as the single-conversation read, but over the join
     * rows of every conversation.
     */
    override fun getJoinTimes(): Flow<List<AgentJoined>> =
        agentDao.getAllAgentInfo().asFlow().combine(
            userLocalDataSource.observeUser().userId()
        ) { conversationAgentInfoList, userId ->
            conversationAgentInfoList
                .filter { conversationAgentInfo -> conversationAgentInfo.agentId != userId }
                .map { saved -> saved.toAgentJoined() }
                .sortedByDescending { it.joinDate }
        }

    override suspend fun save(agentJoined: AgentJoined) {
        // The row keeps only the agent's id, not the full author; reads rebuild an AgentJoined
        // from the row.
        agentDao.saveConversationAgentInfo(
            ConversationAgentInfo(
                agentId = agentJoined.agent.userId.id,
                conversationId = agentJoined.conversationId.id,
                joinTime = agentJoined.joinDate
            )
        )
    }

    /**
     * Builds every row first and hands the whole list to the DAO in one call rather than saving
     * them one at a time.
     */
    override suspend fun save(agentJoined: List<AgentJoined>) {
        agentDao.saveConversationAgentInfos(
            agentJoined.map { agentJoined ->
                ConversationAgentInfo(
                    agentId = agentJoined.agent.userId.id,
                    conversationId = agentJoined.conversationId.id,
                    joinTime = agentJoined.joinDate
                )
            }
        )
    }

    /**
     * Turns each user emission into its welnemexId. distinctUntilChanged keeps repeats of the same id
     * from refiltering and resorting the join lists.
     */
    fun Flow<UserVo?>.userId(): Flow<String> {
        // Each user emission passes through require() before its id is read, so only a user that
        // require() accepts reaches the filters above.
        return this
            .map { it.require().welnemexId }
            .distinctUntilChanged()
    }
}
