/*
 * Resolves an agent's Author by checking the local store first and falling back to the network
 * service, then saving any fetched agent through the same guarded persist path. The Rx entry point
 * and the suspend entry point share one lookup, so they behave the same; the Rx one runs that
 * lookup on the injected IO context. Stored records carry an update time. That time comes from the
 * clock for fetched agents, or from the caller in persistAgent.
 */
package com.welnemex.conversations.author.persistence

import arrow.core.Either
import arrow.core.None
import arrow.core.Option
import arrow.core.toOption
import com.welnemex.conversations.author.model.Author
import com.welnemex.conversations.author.model.UserId
import com.welnemex.conversations.author.model.hasValues
import com.welnemex.conversations.author.network.AgentService
import com.welnemex.conversations.common.persistence.UserDataSource
import com.welnemex.conversations.common.util.OptionSideEffects
import io.reactivex.Flowable
import io.reactivex.Single
import java.time.Clock
import java.time.Instant
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.rx2.asFlowable
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.rx2.rxSingle

class AgentRepository(
    private val networkDataSource: AgentService,
    private val persistenceDataSource: AgentLocalDataSource,
    private val userDataSource: UserDataSource,
    private val ioContext: CoroutineContext,
    private val clock: Clock,
) : OptionSideEffects {

    fun getAgentSingle(userId: UserId): Single<Option<Author>> =
        rxSingle(ioContext) {
            getAgentFromDataSources(userId)
        }

    suspend fun getAgent(userId: UserId): Option<Author> = getAgentFromDataSources(userId)

    private suspend fun getAgentFromDataSources(userId: UserId): Option<Author> {
        // A stored agent without values counts as a miss, so it is fetched again rather than
        // returned empty.
        val localAgent = persistenceDataSource.getAgent(userId)?.takeIf(Author::hasValues)
        return localAgent
            ?.toOption()
            ?: networkDataSource
            .getAgentDetails(userId)
            .map { either ->
                when (either) {
                    is Either.Right -> either.value
                    is Either.Left -> None
                }
            }
            .await()
            .also { option -> option.map { persistPopulatedAgent(it) } }
    }

    fun getAgentsRequiringHydration(maxUpdatedAt: Instant): Flowable<List<Author>> =
        persistenceDataSource.getAgentsRequiringHydration(maxUpdatedAt).asFlowable()

    /**
     * Keeps a populated stored agent from being overwritten by an empty one and never stores the
     * current user; otherwise saves with the clock's current instant.
     */
    suspend fun persistPopulatedAgent(agent: Author) {
        // Avoid replacing a populated stored agent with an empty one.
        val updated =
            persistenceDataSource
                .getAgent(agent.userId)
                ?.let { it.hasValues() && !agent.hasValues() }
                ?: false
        // The current user is never stored as an agent.
        if (agent.userId != userDataSource.getCurrentUserIdSync() && !updated) {
            persistenceDataSource.save(agent, clock.instant())
        }
    }

    /**
     * Saves unconditionally with the caller's timestamp, skipping the checks that
     * persistPopulatedAgent applies.
     */
    fun persistAgent(agent: Author, updatedAt: Instant) {
        persistenceDataSource.save(agent, updatedAt)
    }
}
