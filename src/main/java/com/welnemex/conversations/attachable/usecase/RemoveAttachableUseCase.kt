/*
 * Removes one attachable, named by its id, from a conversation's draft through
 * DraftAttachablesRepository. It runs through the SingleUseCase base with the contexts, logger and
 * parent job it is given. An id that is not in the draft leaves the items as they are, but the
 * repository still publishes a new map, with an empty entry for a conversation that had none.
 */
package com.welnemex.conversations.attachable.usecase

import com.welnemex.conversations.attachable.model.AttachableId
import com.welnemex.conversations.attachable.persistence.DraftAttachablesRepository
import com.welnemex.conversations.common.usecase.SingleUseCase
import com.welnemex.conversations.common.util.Logger
import com.welnemex.conversations.conversation.model.ConversationId
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job

class RemoveAttachableUseCase(
    private val draftAttachablesRepository: DraftAttachablesRepository,
    ioScheduler: CoroutineContext,
    uiScheduler: CoroutineContext,
    logger: Logger,
    parentJob: Job,
) : SingleUseCase<RemoveAttachableUseCase.Params, Unit>(ioScheduler, uiScheduler, logger, parentJob) {

    data class Params(
        val conversationId: ConversationId,
        val attachableId: AttachableId,
    )

    override suspend fun run(params: Params) {
        draftAttachablesRepository.removeAttachable(params.conversationId, params.attachableId)
    }
}
