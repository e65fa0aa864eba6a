/*
 * Re-queues one stored attachment for upload by looking it up by id and saving a copy with a fresh
 * timestamp from the injected clock and a pending upload status.
 */
package com.welnemex.conversations.attachment.usecase

import com.welnemex.conversations.attachment.model.AttachmentDirection
import com.welnemex.conversations.attachment.model.AttachmentId
import com.welnemex.conversations.attachment.model.AttachmentStatus
import com.welnemex.conversations.attachment.persistence.AttachmentRepository
import com.welnemex.conversations.common.usecase.SingleUseCase
import com.welnemex.conversations.common.util.Logger
import com.welnemex.conversations.common.util.OptionSideEffects
import kotlinx.coroutines.Job
import java.time.Clock
import java.time.Instant
import kotlin.coroutines.CoroutineContext

public class RetryAttachmentUploadUseCase(
    private val attachmentRepository: AttachmentRepository,
    private val clock: Clock,
    ioScheduler: CoroutineContext,
    uiScheduler: CoroutineContext,
    logger: Logger,
    parentJob: Job
) : SingleUseCase<AttachmentId, Unit>(ioScheduler, uiScheduler, logger, parentJob), OptionSideEffects{

    override suspend fun run(params: AttachmentId)  {
        // The save happens only inside runIfSome's block, so the lookup's result decides whether
        // anything is written.
        attachmentRepository.getAttachment(params).runIfSome { attachment ->
            val now = Instant.now(clock)
            // Setting Pending matters to ObserveFailedAttachmentsUseCase: it emits a failed
            // attachment only if its previous status was Pending or it was previously absent, so a
            // retried upload that fails again is reported once more.
            attachmentRepository.saveAttachment(
                attachment.copy(
                    timestamp = now,
                    status = AttachmentStatus.Pending(direction = AttachmentDirection.UPLOAD)
                )
            )
        }
    }
}
