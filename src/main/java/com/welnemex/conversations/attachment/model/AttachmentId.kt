/*
 * Wraps the id that names an attachment and its cache directory.
 */
package com.welnemex.conversations.attachment.model

data class AttachmentId(val id: String)
