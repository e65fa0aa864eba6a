package com.welnemex.conversations.attachment.usecase

import com.welnemex.conversations.attachment.model.Attachment
import com.welnemex.conversations.attachment.model.AttachmentId
import com.welnemex.conversations.attachment.model.AttachmentStatus
import com.welnemex.conversations.attachment.model.isInlined
import com.welnemex.conversations.attachment.persistence.AttachmentRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.sample
import kotlinx.coroutines.flow.scan

/**
 * Provides a list of only the most recently failed attachments.
 *
 * When an attachment fails, it is emitted by the returned flow.
 * When an attachment is re-sent (because of a user retry), it is not in the returned flow unless it fails again.
 *
 * There are a lot of subtleties that need to be accounted for, despite there being a "simple" use case.
 *
 * Firstly, the return flow does not include Inlined Base64 attachments; only downloads/uploads hosted in the cloud.
 *
 * Since we don't consider Base64 attachments, we never emit a message whose attachments are all inlined (empty list).
 *
 * Secondly, we care only about the most recently failed attachments.
 * Say we had a message with file attachments "/some/path/a.txt" and "/another/path/b.txt" and "c.txt".
 * [a.txt] and [b.txt] failed, so this flow would emit [a.txt, b.txt].
 * Next, if we now were to retry successfully with both [a.txt] and [b.txt], we would not want this flow to emit anything.
 *
 * Note that if the file itself actually failed on one of these retries (different thing), we would emit the failed message again.
 *
 * This filtration is achieved using the Flow [scan] operator.
 * The repository flow is sampled and then scanned.
 */
public class ObserveFailedAttachmentsUseCase(private val attachmentRepository: AttachmentRepository)  {

    /**
     * What the last sample reported, plus the full list it was built from. allAttachments is the
     * baseline that the next sample is compared against.
     */
    private data class ScanData(
        val newlyFailedAttachments: List<Attachment>,
        val allAttachments: List<Attachment>
    )

    /**
     * Observes file attachments that are newly failed, which will require the user's attention/retry.
     */
    public fun observe(): Flow<List<Attachment>> =
        attachmentRepository.getAttachments()
            .sample(500)
            .scan(ScanData(emptyList(), emptyList()))
            { scanData: ScanData, cur: List<Attachment> ->
                val newlyFailed = calculateFailedAttachments(scanData,cur)
                /**
                 * Keeping cur as the baseline means each sample reports only changes. drop(2)
                 * skips the empty seed and the first sample, where every failure would look new
                 * because nothing came before it.
                 */
                ScanData(newlyFailed, cur)
            }.drop(2)
            .map { scanData: ScanData ->  scanData.newlyFailedAttachments }
            .filter { it.isNotEmpty() }

    /**
     * An attachment counts as newly failed only if it is not inlined, is Failed now, and was
     * Pending or absent in the previous sample. An attachment that stays Failed is never reported
     * twice.
     */
    private fun calculateFailedAttachments(
        scanData: ScanData,
        currentAttachments: List<Attachment>
    ): List<Attachment> {
        val failed: MutableList<Attachment> = mutableListOf()

        currentAttachments.forEach {
            // This is a linear search for each attachment, so a sample costs previous size times
            // current size.
            val prevAtt = getAttachment(scanData.allAttachments,it.attachmentId)
            val prevAttWasPending = prevAtt?.status is AttachmentStatus.Pending
            when {
                it.isInlined() ->  {}
                (it.status !is AttachmentStatus.Failed) -> {}
                // A previous Failed or other non-Pending status adds nothing. A retry first sets
                // Pending, so its next failure is reported.
                prevAttWasPending || prevAtt == null -> { failed.add(it) }
            }
        }

        return failed
    }

    private fun getAttachment(allAttachments: List<Attachment>, attachmentId: AttachmentId): Attachment? =
        allAttachments.find { it.attachmentId == attachmentId }

}
