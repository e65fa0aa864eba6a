package com.welnemex.conversations.attachment.network

/**
 * A transfer failed; the attachment is then marked Failed and can be retried.
 */
object AttachmentError
