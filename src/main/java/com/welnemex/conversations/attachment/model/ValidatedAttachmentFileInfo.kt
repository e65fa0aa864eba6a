package com.welnemex.conversations.attachment.model

/**
 * A picked file that passed the size and type checks and can be attached to a conversation.
 */
data class ValidatedAttachmentFileInfo(
    val uri: String,
    val filename: String,
    val mimeType: String,
    val fileSizeInBytes: Long,
)

/**
 * Pictures are shown inline in the conversation; other files as a named file row.
 */
fun ValidatedAttachmentFileInfo.isInlined(): Boolean = mimeType.isInlinedMimeType()

fun Attachment.isInlined(): Boolean = mimeType.isInlinedMimeType()

private fun String.isInlinedMimeType(): Boolean = startsWith("image/")
