package com.welnemex.conversations.attachment.model

/**
 * Progress of a transfer that is running now, in percent (0 to 1).
 */
sealed class ProgressStatus {
    data class Uploading(val progressAsPercent: Float) : ProgressStatus()
    data class Downloading(val progressAsPercent: Float) : ProgressStatus()
}
