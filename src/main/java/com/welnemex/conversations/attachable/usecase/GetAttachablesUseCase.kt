/*
 * Exposes the draft attachables of one conversation as a stream of lists, where each entry is
 * either a noun reference (Left) or a validated attachment file (Right). The stream comes from the
 * draft repository, and the base use case is handed the IO scheduler, UI scheduler and logger.
 */
package com.welnemex.conversations.attachable.usecase

import arrow.core.Either
import com.welnemex.conversations.attachable.persistence.DraftAttachablesRepository
import com.welnemex.conversations.attachment.model.ValidatedAttachmentFileInfo
import com.welnemex.conversations.common.usecase.FlowableUseCase
import com.welnemex.conversations.common.util.Logger
import com.welnemex.conversations.conversation.model.ConversationId
import com.welnemex.conversations.noun.model.NounInfo
import io.reactivex.Flowable
import io.reactivex.Scheduler

class GetAttachablesUseCase constructor(
    private val draftAttachablesRepository: DraftAttachablesRepository,
    ioScheduler: Scheduler,
    uiScheduler: Scheduler,
    logger: Logger,
) : FlowableUseCase<List<Either<NounInfo, ValidatedAttachmentFileInfo>>, ConversationId>(ioScheduler, uiScheduler, logger) {

    /**
     * Each repository emission is copied into a new List with toList, so subscribers get a List
     * whatever collection type the repository emits.
     */
    override fun buildObservable(params: ConversationId): Flowable<List<Either<NounInfo, ValidatedAttachmentFileInfo>>> =
        draftAttachablesRepository.getAttachables(params).map { it.toList() }
}
