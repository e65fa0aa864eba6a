/*
 * Downloads attachments saved as pending downloads and records how each download ends. fetchItems
 * supplies the pending list, and processItem streams one download into a cache file while
 * publishing throttled percentage progress to the progress repository. The progress entry is
 * created on subscribe and removed when the stream terminates or is disposed. The attachment row
 * is then saved as Idle when the last result is a success, or as Failed when it is an error or
 * nothing arrives.
 */
package com.welnemex.conversations.sync.processor

import arrow.core.Either
import arrow.core.left
import com.welnemex.android.utils.toOption
import com.welnemex.conversations.attachment.model.Attachment
import com.welnemex.conversations.attachment.model.AttachmentDirection
import com.welnemex.conversations.attachment.model.AttachmentStatus
import com.welnemex.conversations.attachment.model.ProgressStatus
import com.welnemex.conversations.attachment.network.AttachmentError
import com.welnemex.conversations.attachment.network.AttachmentService
import com.welnemex.conversations.attachment.network.FileProgressStatus
import com.welnemex.conversations.attachment.persistence.AttachmentProgressRepository
import com.welnemex.conversations.attachment.persistence.AttachmentRepository
import com.welnemex.conversations.attachment.persistence.FileCache
import com.welnemex.conversations.common.util.OptionSideEffects
import com.welnemex.conversations.common.util.ofType
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Scheduler
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.rx2.rxSingle
import java.util.concurrent.TimeUnit

/**
 * Reads the locally saved `Pending` attachments in the database that need to be downloaded, and
 * makes API call to download the attachment.
 *
 * - Downloads the item to a file cache
 * - Updates item status to `Idle` if files downloads, to `Failed` if download fails.
 */
class DownloadAttachmentProcessor(
    private val throttlingScheduler: Scheduler,
    private val attachmentRepository: AttachmentRepository,
    private val attachmentProgressRepository: AttachmentProgressRepository,
    private val attachmentService: AttachmentService,
    private val fileCache: FileCache,
    private val ioContext: CoroutineContext,
) : DatabaseItemProcessor<Attachment>,
    OptionSideEffects {
    /**
     * Emits lists of attachments whose status is Pending in the download direction.
     */
    override fun fetchItems(): Flowable<List<Attachment>> =
        attachmentRepository.getAttachmentsByStatus(
            AttachmentStatus.Pending(AttachmentDirection.DOWNLOAD),
        )

    /**
     * The cache destination is resolved on ioContext before the download starts, so the download
     * writes straight into it. sample with emitLast true passes at most one emission per 200 ms on
     * throttlingScheduler but still delivers the final one on completion, so last sees the closing
     * result rather than a dropped item. If the stream errors, doOnSuccess is skipped and the
     * stored status is left unchanged.
     */
    override fun processItem(item: Attachment): Completable =
        rxSingle(ioContext) { fileCache.destinationFile(item.attachmentId.id, item.filename) }
            .flatMapPublisher { attachmentService.downloadAttachment(item, it) }
            .sample(
                200L,
                TimeUnit.MILLISECONDS,
                throttlingScheduler,
                true,
            )
            .doOnSubscribe {
                // Seeds a 0% Downloading entry before any data arrives. Removal runs on both
                // termination and disposal, so a cancelled download leaves no stale progress
                // entry.
                attachmentProgressRepository.saveProgressStatus(
                    id = item.attachmentId,
                    progressStatus =
                        ProgressStatus.Downloading(
                            progressAsPercent = 0f,
                        ),
                )
            }.doOnTerminate { attachmentProgressRepository.removeProgressStatus(item.attachmentId) }
            .doOnNext {
                // Only emissions that convert to a Progressing value update the percentage, and
                // every emission still flows on to last.
                it.toOption().ofType<FileProgressStatus.Progressing>()
                    .runIfSome { progressing ->
                    attachmentProgressRepository.saveProgressStatus(
                        id = item.attachmentId,
                        progressStatus =
                            ProgressStatus.Downloading(
                                progressAsPercent = progressing.progress,
                            ),
                    )
                }
            }
            .last(AttachmentError.left())
            .doOnDispose { attachmentProgressRepository.removeProgressStatus(item.attachmentId) }
            .doOnSuccess {
                // The Left default from last covers a stream that completes without emitting, so
                // an empty download is saved as Failed rather than left Pending.
                when (it) {
                    is Either.Right -> updateAttachmentStatus(item, AttachmentStatus.Idle)
                    is Either.Left -> {
                        updateAttachmentStatus(
                            item,
                            AttachmentStatus.Failed(AttachmentDirection.DOWNLOAD),
                        )
                    }
                }
            }
            .toCompletable()

    /**
     * Saves a copy of the attachment as it was passed to processItem, with only the status
     * replaced.
     */
    private fun updateAttachmentStatus(
        attachment: Attachment,
        status: AttachmentStatus,
    ) {
        attachmentRepository.saveAttachment(
            attachment.copy(status = status),
        )
    }
}
