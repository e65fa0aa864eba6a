/*
 * Drives each pending upload as one Rx chain. The cached file's destination is resolved on the IO
 * context and the service's progress stream is sampled. Progress is mirrored into the progress
 * repository, and the last emission decides whether the attachment is saved Idle or Failed. The
 * progress entry exists only while the chain is subscribed and is removed on completion, error or
 * cancellation.
 */
package com.welnemex.conversations.sync.processor

import arrow.core.Either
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
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Scheduler
import java.time.Clock
import java.time.Instant
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.rx2.rxCompletable
import kotlinx.coroutines.rx2.rxSingle

/**
 * Uploads attachments waiting in Pending(UPLOAD) from the file cache. Progress is kept in the
 * progress repository while the upload runs; the attachment ends Idle, stamped with the time of
 * the upload, or Failed(UPLOAD).
 */
class UploadAttachmentProcessor(
    private val throttlingScheduler: Scheduler,
    private val attachmentRepository: AttachmentRepository,
    private val attachmentProgressRepository: AttachmentProgressRepository,
    private val attachmentService: AttachmentService,
    private val fileCache: FileCache,
    private val ioContext: CoroutineContext,
    private val clock: Clock,
) : DatabaseItemProcessor<Attachment> {

    override fun fetchItems(): Flowable<List<Attachment>> =
        attachmentRepository.getAttachmentsByStatus(AttachmentStatus.Pending(AttachmentDirection.UPLOAD))

    /**
     * The sample step keeps at most one emission per 200 ms on the throttling scheduler. Its
     * emitLast flag, set to true, lets the final emission, normally Completed, through even when
     * it falls inside a window.
     */
    override fun processItem(item: Attachment): Completable =
        rxSingle(ioContext) { fileCache.destinationFile(item.attachmentId.id, item.filename) }
            .flatMapPublisher { attachmentService.uploadAttachment(it, item) }
            .sample(200L, TimeUnit.MILLISECONDS, throttlingScheduler, true)
            .doOnSubscribe {
                // Set to 0 before any progress arrives, so an entry exists from the start of the
                // upload.
                attachmentProgressRepository.saveProgressStatus(item.attachmentId, ProgressStatus.Uploading(0f))
            }
            .doOnNext { result ->
                if (result is Either.Right && result.value is FileProgressStatus.Progressing) {
                    val progress = (result.value as FileProgressStatus.Progressing).progress
                    attachmentProgressRepository.saveProgressStatus(item.attachmentId, ProgressStatus.Uploading(progress))
                }
            }
            .doOnTerminate { attachmentProgressRepository.removeProgressStatus(item.attachmentId) }
            .doOnCancel { attachmentProgressRepository.removeProgressStatus(item.attachmentId) }
            .last(Either.Left(AttachmentError))
            .flatMapCompletable { result ->
                rxCompletable(ioContext) {
                    // A stream that emits nothing falls back to Either.Left(AttachmentError)
                    // through last. Any Left, or a final status other than Completed such as a
                    // last Progressing, saves Failed(UPLOAD). An error signal from the service
                    // skips this save and fails the Completable.
                    val uploaded = result is Either.Right && result.value == FileProgressStatus.Completed
                    attachmentRepository.saveAttachment(
                        if (uploaded) {
                            // Only a successful upload updates the timestamp, taken from the
                            // injected clock.
                            item.copy(status = AttachmentStatus.Idle, timestamp = Instant.now(clock))
                        } else {
                            item.copy(status = AttachmentStatus.Failed(AttachmentDirection.UPLOAD))
                        }
                    )
                }
            }
}
