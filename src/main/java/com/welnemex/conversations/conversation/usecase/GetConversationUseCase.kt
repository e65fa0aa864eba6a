/*
 * A SingleUseCase that reads one conversation by id from ConversationRepository. The base class
 * receives the io and ui contexts, the logger and the parent job.
 */
package com.welnemex.conversations.conversation.usecase

import com.welnemex.conversations.common.usecase.SingleUseCase
import com.welnemex.conversations.common.util.Logger
import com.welnemex.conversations.conversation.model.Conversation
import com.welnemex.conversations.conversation.model.ConversationId
import com.welnemex.conversations.conversation.persistence.ConversationRepository
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job

/**
 * The stored conversation, or null when there is none yet (a new conversation before its first message).
 */
class GetConversationUseCase(
    private val conversationRepository: ConversationRepository,
    ioScheduler: CoroutineContext,
    uiScheduler: CoroutineContext,
    logger: Logger,
    parentJob: Job,
) : SingleUseCase<ConversationId, Conversation?>(ioScheduler, uiScheduler, logger, parentJob) {

    /**
     * Passes the id straight to the repository, so a missing conversation comes back as a null
     * result rather than as an error.
     */
    override suspend fun run(params: ConversationId): Conversation? = conversationRepository.getConversation(params)
}
