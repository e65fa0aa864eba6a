package com.welnemex.conversations.attachment.model

/**
 * Idle once the file is transferred; Pending and Failed say which transfer is waiting or failed.
 */
sealed class AttachmentStatus {
    object Idle : AttachmentStatus()
    data class Pending(val direction: AttachmentDirection) : AttachmentStatus()
    data class Failed(val direction: AttachmentDirection) : AttachmentStatus()
}
