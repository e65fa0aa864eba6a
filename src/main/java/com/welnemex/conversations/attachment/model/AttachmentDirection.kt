/*
 * Tells which way a file transfer goes, for the pending and failed statuses.
 */
package com.welnemex.conversations.attachment.model

enum class AttachmentDirection {
    DOWNLOAD,
    UPLOAD,
}
