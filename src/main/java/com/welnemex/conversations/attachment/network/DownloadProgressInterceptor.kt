/*
 * Lets each request run first. Then, only for GET responses whose path ends in
 * attachments/{attachmentId}/{fileId}, it swaps the body for one that reports each read to
 * DownloadProgressPublisher under that attachment id. All other responses pass through unchanged.
 * Progress is reported while the caller reads the body, on the thread that reads it.
 */
package com.welnemex.conversations.attachment.network

import com.welnemex.conversations.attachment.model.AttachmentId
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Response
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.buffer

/**
 * Publishes how much of an attachment download (GET .../attachments/{attachmentId}/{fileId}) has
 * been read, as a fraction of its length.
 */
class DownloadProgressInterceptor(
    private val downloadProgressPublisher: DownloadProgressPublisher
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        val segments = request.url.pathSegments
        val index = segments.indexOf("attachments")
        val body = response.body
        // Exactly two segments must follow attachments. For example,
        // consumer/conversations/c1/attachments/a1/a1 has attachments at index 3 and six segments,
        // so it matches; a path that ends at a1 has five segments and is skipped.
        if (request.method != "GET" || index < 0 || segments.size != index + 3 || body == null) {
            return response
        }
        // The segment right after attachments is taken as the attachment id; the last segment is
        // the file id.
        val attachmentId = AttachmentId(segments[index + 1])
        return response.newBuilder()
            .body(ProgressResponseBody(body) { progress -> downloadProgressPublisher.publish(attachmentId, progress) })
            .build()
    }

    private class ProgressResponseBody(
        private val body: ResponseBody,
        private val onProgress: (Float) -> Unit
    ) : ResponseBody() {

        /**
         * Lazy so every source() call shares one wrapped source and one running count.
         */
        private val source: BufferedSource by lazy {
            object : ForwardingSource(body.source()) {
                private var read = 0L

                override fun read(sink: Buffer, byteCount: Long): Long {
                    val count = super.read(sink, byteCount)
                    if (count > 0) read += count
                    val length = body.contentLength()
                    // Progress is sent only when the length is known. The end of the stream (-1)
                    // sends 1, and e.g. 2048 of 8192 bytes read sends 0.25.
                    if (length > 0) onProgress(if (count == -1L) 1f else read.toFloat() / length)
                    return count
                }
            }.buffer()
        }

        override fun contentType(): MediaType? = body.contentType()

        override fun contentLength(): Long = body.contentLength()

        override fun source(): BufferedSource = source
    }
}
