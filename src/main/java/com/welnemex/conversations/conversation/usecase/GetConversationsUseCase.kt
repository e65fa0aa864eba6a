package com.welnemex.conversations.conversation.usecase

import com.welnemex.conversations.common.usecase.SingleUseCase
import com.welnemex.conversations.common.util.Logger
import com.welnemex.conversations.conversation.model.Conversation
import com.welnemex.conversations.conversation.persistence.ConversationRepository
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job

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
}
