package com.welnemex.conversations.conversation.usecase

import com.welnemex.conversations.common.usecase.SingleUseCase
import com.welnemex.conversations.common.util.Logger
import com.welnemex.conversations.conversation.model.Conversation
import com.welnemex.conversations.conversation.persistence.ConversationRepository
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.reactive.asFlow

/**
 * The conversations stored on the device.
 */
class GetConversationsUseCase(
    private val conversationRepository: ConversationRepository,
    ioScheduler: CoroutineContext,
    uiScheduler: CoroutineContext,
    logger: Logger,
    parentJob: Job,
) : SingleUseCase<Unit, List<Conversation>>(ioScheduler, uiScheduler, logger, parentJob) {
    override suspend fun run(params: Unit): List<Conversation> = conversationRepository.getConversations()

    /**
     * The open conversations stored on the device, again on each change that they show (a new element, a read
     * marker, an archive).
     */
    fun observe(): Flow<List<Conversation>> = conversationRepository.observeConversations().asFlow()
}
