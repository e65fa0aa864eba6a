/*
 * Local storage contract for agent authors that records a hydration instant with each save and
 * streams the agents needing hydration from a given instant.
 */
package com.welnemex.conversations.author.persistence

import com.welnemex.conversations.author.model.Author
import com.welnemex.conversations.author.model.UserId
import kotlinx.coroutines.flow.Flow
import java.time.Instant

interface AgentLocalDataSource {

    fun getAgent(userId: UserId): Author?

    fun getAgentsRequiringHydration(from: Instant): Flow<List<Author>>

    fun save(agent: Author, hydratedAt: Instant)

}
