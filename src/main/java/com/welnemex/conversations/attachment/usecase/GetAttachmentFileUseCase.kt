/*
 * Finds an attachment's record, asks FileCache for the file stored under the record's id and file
 * name, and pairs that file with the record's mime type and name. The result is None when the
 * record is missing or when no file is stored there, as before a download or after the cache is
 * cleared.
 */
package com.welnemex.conversations.attachment.usecase

import arrow.core.Option
import arrow.core.flatMap
import arrow.core.toOption
import com.welnemex.conversations.attachment.model.AttachmentId
import com.welnemex.conversations.attachment.persistence.AttachmentRepository
import com.welnemex.conversations.attachment.persistence.FileCache
import com.welnemex.conversations.common.usecase.SingleUseCase
import com.welnemex.conversations.common.util.Logger
import java.io.File
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job

/**
 * The downloaded file of an attachment with its type, or None when it is not on the device.
 */
class GetAttachmentFileUseCase(
    private val attachmentRepository: AttachmentRepository,
    private val fileCache: FileCache,
    ioScheduler: CoroutineContext,
    uiScheduler: CoroutineContext,
    logger: Logger,
    parentJob: Job,
) : SingleUseCase<AttachmentId, Option<GetAttachmentFileUseCase.AttachmentFile>>(ioScheduler, uiScheduler, logger, parentJob) {

    data class AttachmentFile(val file: File, val mimeType: String, val filename: String)

    /**
     * flatMap stops at a missing record, and toOption turns FileCache's null for a missing file
     * into None.
     */
    override suspend fun run(params: AttachmentId): Option<AttachmentFile> =
        attachmentRepository.getAttachment(params).flatMap { attachment ->
            fileCache.get(attachment.attachmentId.id, attachment.filename).toOption()
                .map { AttachmentFile(it, attachment.mimeType, attachment.filename) }
        }
}
