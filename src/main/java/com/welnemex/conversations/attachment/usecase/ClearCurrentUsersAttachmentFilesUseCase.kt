package com.welnemex.conversations.attachment.usecase

import com.welnemex.conversations.attachment.persistence.FileCache
import com.welnemex.conversations.common.usecase.SingleUseCase
import com.welnemex.conversations.common.util.Logger
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job

/**
 * Removes the attachment files kept on the device, e.g. when the user's data is removed.
 */
class ClearCurrentUsersAttachmentFilesUseCase(
    private val fileCache: FileCache,
    ioScheduler: CoroutineContext,
    uiScheduler: CoroutineContext,
    logger: Logger,
    parentJob: Job,
) : SingleUseCase<Unit, Unit>(ioScheduler, uiScheduler, logger, parentJob) {
    override suspend fun run(params: Unit) {
        fileCache.clear()
    }
}
