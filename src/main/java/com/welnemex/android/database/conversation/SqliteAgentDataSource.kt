/*
 * Reads and stores authors through the agent DAO, which keeps each author paired with the instant
 * it was saved. Reads drop that instant, and the hydration query uses it to find stale authors.
 */
package com.welnemex.android.database.conversation

import com.welnemex.conversations.author.model.Author
import com.welnemex.conversations.author.model.UserId
import com.welnemex.conversations.author.persistence.AgentLocalDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.reactive.asFlow
import java.time.Instant

internal class SqliteAgentDataSource(private val agentDao: AgentDao) : AgentLocalDataSource {

    /**
     * Keeps only the author half of the stored pair, or returns null when the DAO has no row for
     * this id.
     */
    override fun getAgent(userId: UserId): Author? =
        agentDao.getAgentSync(userId.id).map { it.first }.orNull()

    override fun getAgentsRequiringHydration(maxUpdatedAt: Instant): Flow<List<Author>> =
        agentDao.getAgents().map { agents ->
            agents.filter { (author, updatedAt) ->
                val missingDetails =
                    listOf(
                        author.firstName,
                        author.lastName,
                        author.location,
                        author.photoUrl,
                        author.bio
                    )
                        .all { it == null }
                // Strictly earlier: a row saved exactly at maxUpdatedAt is not treated as stale.
                val dataInvalid = updatedAt < maxUpdatedAt
                missingDetails || dataInvalid
            }.map { (author, _) -> author }
        }.asFlow()

    override fun save(agent: Author, updatedAt: Instant) {
        agentDao.saveAgent(agent to updatedAt)
    }
}
