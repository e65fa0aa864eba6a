/*
 * Describes an attachment's transfer state for display: idle, uploading or downloading with
 * progress, or a failed upload or download.
 */
package com.welnemex.conversations.conversation

sealed class AttachmentStatusViewState {
    object Idle : AttachmentStatusViewState()

    data class Uploading(
        val progress: Float,
    ) : AttachmentStatusViewState()

    data class Downloading(
        val progress: Float,
    ) : AttachmentStatusViewState()

    object UploadFailed : AttachmentStatusViewState()

    object DownloadFailed : AttachmentStatusViewState()
}
