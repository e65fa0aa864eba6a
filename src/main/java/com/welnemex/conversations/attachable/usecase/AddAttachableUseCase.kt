/*
 * Passes one conversation's attachables to DraftAttachablesRepository.addAttachables. It runs
 * through the SingleUseCase base with the io and ui contexts, logger and parent job it is given.
 * An attachable whose id is already in the draft replaces the stored one.
 */
package com.welnemex.conversations.attachable.usecase

import com.welnemex.conversations.attachable.model.Attachable
import com.welnemex.conversations.attachable.persistence.DraftAttachablesRepository
import com.welnemex.conversations.common.usecase.SingleUseCase
import com.welnemex.conversations.common.util.Logger
import com.welnemex.conversations.conversation.model.ConversationId
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job

/**
 * Puts attachables in a conversation's composer; one already there is not added twice.
 */
class AddAttachableUseCase(
    private val draftAttachablesRepository: DraftAttachablesRepository,
    ioScheduler: CoroutineContext,
    uiScheduler: CoroutineContext,
    logger: Logger,
    parentJob: Job,
) : SingleUseCase<AddAttachableUseCase.Params, Unit>(ioScheduler, uiScheduler, logger, parentJob) {

    /**
     * An empty list still publishes the draft again, unchanged.
     */
    data class Params(
        val conversationId: ConversationId,
        val attachables: List<Attachable>,
    )

    override suspend fun run(params: Params) {
        draftAttachablesRepository.addAttachables(params.conversationId, params.attachables)
    }
}
