/*
 * Uploads and downloads attachment files and reports each transfer as a Flowable of Either values:
 * Progressing fractions and a final Completed on the right, AttachmentError on the left. For
 * uploads, the file is wrapped in a counting multipart body whose write callback pushes progress
 * into the same emitter that later receives the server result. For downloads, throttled events
 * from the shared progress publisher are combined with the response body, which is written to
 * disk. Both flows use LATEST backpressure, so a slow consumer sees only the newest progress, and
 * both are passed through the network task registry.
 */
package com.welnemex.conversations.attachment.network

import arrow.core.Either
import arrow.core.left
import arrow.core.nonFatalOrThrow
import arrow.core.right
import com.welnemex.android.utils.filter
import com.welnemex.android.utils.subscribeByDefault
import com.welnemex.conversations.attachment.model.Attachment
import com.welnemex.conversations.common.network.NetworkTaskRegistry
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter
import io.reactivex.Scheduler
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okio.BufferedSink
import okio.BufferedSource
import okio.buffer
import okio.sink
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit

class AttachmentService(
    private val api: AttachmentApi,
    private val downloadProgressPublisher: DownloadProgressPublisher,
    private val workScheduler: Scheduler,
    private val networkTaskRegistry: NetworkTaskRegistry,
) {
    fun uploadAttachment(file: File, attachment: Attachment): Flowable<Either<AttachmentError, FileProgressStatus>> {
        return Flowable.create<Either<AttachmentError, FileProgressStatus>>({ emitter ->
                val conversationId = attachment.conversationId
                val part = createFormData(
                    filename = attachment.filename,
                    mimeType = attachment.mimeType,
                    file = file,
                    emitter = emitter,
                )

                // The call blocks the emitter's thread until the server answers, and the request
                // body reports upload progress while it is sent. Non-fatal exceptions become a
                // Left, while nonFatalOrThrow rethrows fatal ones. Completed is mapped only after
                // the code-200 filter, and failures become AttachmentError.
                try {
                    api.uploadFile(conversationId.id, attachment.attachmentId.id, part)
                        .blockingGet()
                        .right()
                } catch (e: Throwable) {
                    e.nonFatalOrThrow().left()
                }
                    .filter { it.code == 200 }
                    .map { FileProgressStatus.Completed }
                    .mapLeft { AttachmentError }
                    .let { response -> emitter.onNext(response) }
                // The stream completes right after the single result, so all progress emitted
                // during the blocking call comes before it.
                emitter.onComplete()
        }, BackpressureStrategy.LATEST)
            .compose { upstream -> networkTaskRegistry.registerNetworkTask(upstream) }
    }

    fun downloadAttachment(attachment: Attachment, destinationFile: File): Flowable<Either<AttachmentError, FileProgressStatus>> {
        val uuid = attachment.attachmentId

        return Flowable.create<Either<AttachmentError, FileProgressStatus>>({ emitter ->
            // Forward download progress events for this attachment to the emitter
            val progressDisposable = downloadProgressPublisher.flowable()
                .observeOn(workScheduler)
                .filter { it.elementId == uuid }
                .throttleFirst(PROGRESS_THROTTLE_WINDOW, TimeUnit.MILLISECONDS)
                .subscribeByDefault {
                    // throttleFirst passes at most one progress event per 100 ms window. For
                    // example, events at 0, 40 and 120 ms pass only the ones at 0 and 120.
                    val progress = FileProgressStatus.Progressing(progress = it.progress)
                    emitter.onNext(progress.right())
                }

            // Progress forwarding is disposed when the download terminates. On completion,
            // Completed is emitted and then the stream ends. Errors reach emitter.onError, which
            // onErrorReturnItem below turns into a single AttachmentError Left.
            val downloadDisposable = api.downloadFile(uuid.id, attachment.conversationId.id, uuid.id)
                .observeOn(workScheduler)
                .doOnTerminate { progressDisposable.dispose() }
                .doOnComplete {
                    emitter.onNext(FileProgressStatus.Completed.right())
                    emitter.onComplete()
                }
                .subscribe(
                    { body -> saveChunkToDisk(destinationFile, body.source()) },
                    { throwable -> emitter.onError(throwable) }
                )
            // Cancelling the returned Flowable disposes both the progress subscription and the
            // download.
            emitter.setCancellable {
                progressDisposable.dispose()
                downloadDisposable.dispose()
            }
            },
            BackpressureStrategy.LATEST
        )
            .onErrorReturnItem(AttachmentError.left())
            .compose { upstream -> networkTaskRegistry.registerNetworkTask(upstream) }
    }

    /**
     * The whole source is written through a buffered sink, which is closed even if writing throws,
     * and an existing file is overwritten from the start. An IOException is raised if the file is
     * missing afterwards.
     */
    private fun saveChunkToDisk(file: File, source: BufferedSource) {
        file.createNewFile()
        val sink: BufferedSink = file.sink().buffer()
        try {
            sink.writeAll(source)
        } finally {
            sink.close()
        }
        if (!file.exists()) {
            throw IOException("Unable to write source to disk")
        }
    }

    /**
     * Wraps the counting body as the multipart part named "file", carrying the attachment's
     * filename.
     */
    private fun createFormData(
        filename: String,
        mimeType: String,
        file: File,
        emitter: FlowableEmitter<Either<AttachmentError, FileProgressStatus>>
    ): MultipartBody.Part =
        MultipartBody.Part.createFormData(
            "file",
            filename,
            createRequestBody(mimeType, file, emitter),
        )

    private fun createRequestBody(mimeType: String,
        file: File,
        emitter: FlowableEmitter<Either<AttachmentError, FileProgressStatus>>
    ): RequestBody {
        val requestFile: RequestBody = file.asRequestBody(mimeType.toMediaType())
        // Report upload progress through the emitter as the body is written
        return CountingRequestBody(requestFile) { bytesWritten, contentLength ->
            val progress = FileProgressStatus.Progressing(progress = bytesWritten.toFloat() / contentLength)
            // Progress is bytesWritten divided by contentLength. For example, 250 of 1000 bytes
            // written sends Progressing(0.25).
            emitter.onNext(progress.right())
        }
    }

    companion object {
        /**
         * The window is in milliseconds and is used by throttleFirst for download progress.
         */
        const val PROGRESS_THROTTLE_WINDOW = 100L
    }
}
