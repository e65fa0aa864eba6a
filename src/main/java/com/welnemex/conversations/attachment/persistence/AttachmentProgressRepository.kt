/*
 * Keeps a map from attachment id to transfer progress in a BehaviorProcessor, so new subscribers
 * get the current map at once. Saves and removals each publish a whole new map under a lock.
 */
package com.welnemex.conversations.attachment.persistence

import com.welnemex.conversations.attachment.model.AttachmentId
import com.welnemex.conversations.attachment.model.ProgressStatus
import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor

/**
 * In-memory progress of the transfers running now; an attachment has an entry only while its
 * transfer runs.
 */
class AttachmentProgressRepository {

    val attachmentStatuses: BehaviorProcessor<Map<AttachmentId, ProgressStatus>> =
        BehaviorProcessor.createDefault(emptyMap())

    fun getAttachmentStatuses(): Flowable<Map<AttachmentId, ProgressStatus>> = attachmentStatuses

    @Synchronized
    fun saveProgressStatus(id: AttachmentId, progressStatus: ProgressStatus) {
        // A new status for an id replaces the old one.
        attachmentStatuses.onNext(current() + (id to progressStatus))
    }

    @Synchronized
    fun removeProgressStatus(id: AttachmentId) {
        // Removing an id that is not there publishes nothing, so subscribers see no repeated map.
        if (current().containsKey(id)) attachmentStatuses.onNext(current() - id)
    }

    private fun current(): Map<AttachmentId, ProgressStatus> = attachmentStatuses.value ?: emptyMap()
}
