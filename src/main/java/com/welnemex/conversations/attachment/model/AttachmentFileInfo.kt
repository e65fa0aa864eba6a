package com.welnemex.conversations.attachment.model

/**
 * A file the user picked or took, before it is checked.
 */
data class AttachmentFileInfo(
    val uri: String,
    val filename: String,
    val mimeType: String,
    val fileSizeInBytes: Long,
)
