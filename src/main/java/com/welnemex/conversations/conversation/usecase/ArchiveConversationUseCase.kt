/*
 * Marks a stored conversation for archiving by loading it and saving a copy whose status is
 * PendingToArchive. Scheduling, logging and cancellation come from SingleUseCase, which receives
 * the two coroutine contexts, the logger and the parent job, while the repository is the only
 * state this class reads or writes.
 */
package com.welnemex.conversations.conversation.usecase

import com.welnemex.conversations.common.usecase.SingleUseCase
import com.welnemex.conversations.common.util.Logger
import com.welnemex.conversations.common.util.OptionSideEffects
import com.welnemex.conversations.conversation.model.ConversationId
import com.welnemex.conversations.conversation.model.ConversationStatus
import com.welnemex.conversations.conversation.persistence.ConversationRepository
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

class ArchiveConversationUseCase(
    private val conversationRepository: ConversationRepository,
    ioScheduler: CoroutineContext,
    uiScheduler: CoroutineContext,
    logger: Logger,
    parentJob: Job
) : SingleUseCase<ConversationId, Unit>(ioScheduler, uiScheduler, logger, parentJob), OptionSideEffects {
    override suspend fun run(params: ConversationId) {
        // When no conversation exists for the id, nothing is saved and run finishes normally
        // without an error.
        conversationRepository.getConversation(params)?.let {
            // Only the status changes and every other field is carried over by copy.
            conversationRepository.saveConversation(it.copy(status = ConversationStatus.PendingToArchive))
        }
    }
}
