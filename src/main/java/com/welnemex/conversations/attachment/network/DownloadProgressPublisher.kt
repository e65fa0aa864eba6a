/*
 * Relays download progress through one shared processor. The serialized wrapper delivers publish
 * calls from several threads one at a time, and events published while no one is subscribed are
 * dropped.
 */
package com.welnemex.conversations.attachment.network

import com.welnemex.conversations.attachment.model.AttachmentId
import io.reactivex.Flowable
import io.reactivex.processors.PublishProcessor

/**
 * Carries download progress from the HTTP layer to whoever downloads that attachment.
 */
class DownloadProgressPublisher {

    data class DownloadProgress(val elementId: AttachmentId, val progress: Float)

    private val processor = PublishProcessor.create<DownloadProgress>().toSerialized()

    fun flowable(): Flowable<DownloadProgress> = processor

    fun publish(elementId: AttachmentId, progress: Float) {
        processor.onNext(DownloadProgress(elementId, progress))
    }
}
