/*
 * Looks up one attachment and saves a copy whose status is Pending(DOWNLOAD), with every other
 * field kept as it was. The status change is all this use case does.
 */
package com.welnemex.conversations.attachment.usecase

import com.welnemex.conversations.attachment.model.AttachmentDirection
import com.welnemex.conversations.attachment.model.AttachmentId
import com.welnemex.conversations.attachment.model.AttachmentStatus
import com.welnemex.conversations.attachment.persistence.AttachmentRepository
import com.welnemex.conversations.common.usecase.SingleUseCase
import com.welnemex.conversations.common.util.Logger
import com.welnemex.conversations.common.util.OptionSideEffects
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job

/**
 * Marks an attachment as waiting for download; the sync layer's DownloadAttachmentProcessor fetches it.
 */
class DownloadAttachmentUseCase(
    private val attachmentRepository: AttachmentRepository,
    ioScheduler: CoroutineContext,
    uiScheduler: CoroutineContext,
    logger: Logger,
    parentJob: Job,
) : SingleUseCase<AttachmentId, Unit>(ioScheduler, uiScheduler, logger, parentJob), OptionSideEffects {

    override suspend fun run(params: AttachmentId) {
        // Whatever the earlier status was, e.g. Failed(DOWNLOAD) or Idle, the save replaces it.
        attachmentRepository.getAttachment(params).runIfSome { attachment ->
            attachmentRepository.saveAttachment(
                attachment.copy(status = AttachmentStatus.Pending(direction = AttachmentDirection.DOWNLOAD))
            )
        }
    }
}
