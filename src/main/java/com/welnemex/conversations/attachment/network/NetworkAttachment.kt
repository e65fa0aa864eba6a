/*
 * Holds an attachment as the server describes it: plain string ids, the sender, a time, file name,
 * size in bytes and media type. User details and image dimensions may be absent.
 */
package com.welnemex.conversations.attachment.network

import com.welnemex.conversations.author.network.NetworkUserDetails
import com.welnemex.conversations.author.network.NetworkUserId

data class NetworkAttachment(
    val conversationId: String,
    val attachmentId: String,
    val userId: NetworkUserId,
    val userDetails: NetworkUserDetails?,
    val timestamp: Long,
    val fileName: String,
    val fileSizeBytes: Long,
    val mediaType: String,
    val imageInfo: ImageInfo?,
) {
    data class ImageInfo(val width: Int, val height: Int)
}
