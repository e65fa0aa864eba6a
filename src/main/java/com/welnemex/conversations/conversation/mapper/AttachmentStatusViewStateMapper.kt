package com.welnemex.conversations.conversation.mapper

import com.welnemex.conversations.attachment.model.AttachmentDirection
import com.welnemex.conversations.attachment.model.AttachmentStatus
import com.welnemex.conversations.attachment.model.ProgressStatus
import com.welnemex.conversations.conversation.AttachmentStatusViewState

/**
 * A transfer running now, as the row shows its progress.
 */
fun ProgressStatus.toViewState(): AttachmentStatusViewState = when (this) {
    is ProgressStatus.Uploading -> AttachmentStatusViewState.Uploading(progressAsPercent)
    is ProgressStatus.Downloading -> AttachmentStatusViewState.Downloading(progressAsPercent)
}

/**
 * The stored status: a pending transfer that has not reported progress yet shows at zero.
 */
fun AttachmentStatus.toViewState(): AttachmentStatusViewState = when (this) {
    is AttachmentStatus.Idle -> AttachmentStatusViewState.Idle
    is AttachmentStatus.Pending -> when (direction) {
        AttachmentDirection.UPLOAD -> AttachmentStatusViewState.Uploading(0f)
        AttachmentDirection.DOWNLOAD -> AttachmentStatusViewState.Downloading(0f)
    }
    is AttachmentStatus.Failed -> when (direction) {
        AttachmentDirection.UPLOAD -> AttachmentStatusViewState.UploadFailed
        AttachmentDirection.DOWNLOAD -> AttachmentStatusViewState.DownloadFailed
    }
}
