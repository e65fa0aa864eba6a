/*
 * Reads a conversation's agent join times from AgentJoinTimeRepository and turns them into a list
 * of agents with no repeats.
 */
package com.welnemex.conversations.conversation.usecase

import com.welnemex.conversations.author.model.Author
import com.welnemex.conversations.author.persistence.AgentJoinTimeRepository
import com.welnemex.conversations.common.usecase.SingleUseCase
import com.welnemex.conversations.common.util.Logger
import com.welnemex.conversations.conversation.model.ConversationId
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first

/**
 * The agents who joined a conversation, the most recently joined first.
 */
class GetJoinedAgentsUseCase(
    private val agentJoinTimeRepository: AgentJoinTimeRepository,
    ioScheduler: CoroutineContext,
    uiScheduler: CoroutineContext,
    logger: Logger,
    parentJob: Job,
) : SingleUseCase<ConversationId, List<Author>>(ioScheduler, uiScheduler, logger, parentJob) {
    /**
     * first() takes only the Flow's first emission. Sorting runs before distinctBy, which keeps
     * the first entry per userId, so an agent who joined twice appears once, at the latest join.
     * Example: A at 10, B at 20, A at 30 gives A, B.
     */
    override suspend fun run(params: ConversationId): List<Author> =
        agentJoinTimeRepository.getJoinTimes(params).first()
            .sortedByDescending { it.joinDate }
            .map { it.agent }
            .distinctBy { it.userId }
}
