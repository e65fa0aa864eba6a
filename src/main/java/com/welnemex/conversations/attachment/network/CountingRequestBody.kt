/*
 * Wraps an OkHttp request body so the delegate writes through a counting sink, and an upload can
 * report the bytes sent so far against the total length.
 */
package com.welnemex.conversations.attachment.network

import okhttp3.MediaType
import okhttp3.RequestBody
import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.Sink
import okio.buffer

/**
 * Writes [delegate] unchanged, reporting the bytes written so far after each chunk.
 */
class CountingRequestBody(
    private val delegate: RequestBody,
    private val onProgress: (bytesWritten: Long, contentLength: Long) -> Unit,
) : RequestBody() {

    override fun contentType(): MediaType? = delegate.contentType()

    override fun contentLength(): Long = delegate.contentLength()

    override fun writeTo(sink: BufferedSink) {
        // The counting sink is buffered, so the count moves in buffer-sized chunks rather than
        // with each write by the delegate. flush pushes the last partial chunk through, so the
        // final report reaches the full length.
        val countingSink = CountingSink(sink).buffer()
        delegate.writeTo(countingSink)
        countingSink.flush()
    }

    private inner class CountingSink(delegate: Sink) : ForwardingSink(delegate) {
        private var bytesWritten = 0L

        override fun write(source: Buffer, byteCount: Long) {
            super.write(source, byteCount)
            bytesWritten += byteCount
            // contentLength can be -1 when the delegate does not know its length.
            onProgress(bytesWritten, contentLength())
        }
    }
}
