package com.welnemex.conversations.common.network

import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.asResponseBody

/**
 * A copy of this body that can be read without consuming this one: the whole body is buffered
 * first.
 */
fun ResponseBody.clone(): ResponseBody {
    val source = source()
    source.request(Long.MAX_VALUE)
    return source.buffer.clone().asResponseBody(contentType(), contentLength())
}
