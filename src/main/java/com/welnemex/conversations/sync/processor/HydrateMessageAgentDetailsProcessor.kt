/*
 * Refreshes cached agent details that are older than a seven-day cutoff by fetching them from
 * AgentService and persisting the populated agent. When the lookup fails or returns no agent, the
 * stored timestamp is reset so the agent reaches the cutoff again five minutes later, which gives
 * a delayed retry.
 */
package com.welnemex.conversations.sync.processor

import arrow.core.Either
import com.welnemex.conversations.author.model.Author
import com.welnemex.conversations.author.network.AgentService
import com.welnemex.conversations.author.persistence.AgentRepository
import io.reactivex.Completable
import io.reactivex.Flowable
import java.time.Clock
import java.time.Instant
import java.time.temporal.ChronoUnit
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.rx2.rxCompletable

class HydrateMessageAgentDetailsProcessor(
    private val agentRepository: AgentRepository,
    private val agentService: AgentService,
    private val ioContext: CoroutineContext,
    private val clock: Clock,
) : DatabaseItemProcessor<Author> {
    /**
     * The cutoff is computed once, when fetchItems is called, and not again for each emission.
     */
    override fun fetchItems(): Flowable<List<Author>> =
        agentRepository.getAgentsRequiringHydration(
            Instant.now(clock).minus(DAYS_TO_EXPIRE_CACHE, ChronoUnit.DAYS),
        )

    override fun processItem(item: Author): Completable =
        agentService
            .getAgentDetails(item.userId)
            .flatMapCompletable { maybeAgent ->
                rxCompletable(ioContext) {
                    // A Right holding an empty value is handled like a failure, and only a present
                    // agent is persisted.
                    when (maybeAgent) {
                        is Either.Right -> maybeAgent.value.fold({ bumpAgentTime(item) }, { agentRepository.persistPopulatedAgent(it) })
                        // Retry the lookup for this agent after a short delay
                        is Either.Left -> bumpAgentTime(item)
                    }
                }
            }

    private fun bumpAgentTime(agent: Author) {
        // Storing now minus 7 days plus 5 minutes makes the stored time equal the cutoff computed
        // five minutes from now. For example, at 12:00 the stored value is 12:05 seven days
        // earlier.
        agentRepository.persistAgent(
            agent,
            Instant.now(clock)
                .minus(DAYS_TO_EXPIRE_CACHE, ChronoUnit.DAYS)
                .plus(MINUTES_UNTIL_RETRY, ChronoUnit.MINUTES),
        )
    }

    companion object {
        const val DAYS_TO_EXPIRE_CACHE: Long = 7
        const val MINUTES_UNTIL_RETRY: Long = 5
    }
}
