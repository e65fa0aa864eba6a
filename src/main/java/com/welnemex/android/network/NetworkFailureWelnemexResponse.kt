/*
 * Represents a request that never produced an HTTP response, keeping the Throwable that caused it.
 * It reports a network error, has no headers and no JSON, and refuses every attempt to read a
 * body, so callers must branch on isNetworkError or code first.
 */
package com.welnemex.android.network

import com.welnemex.android.utils.failureReason
import java.io.InputStream
import kotlinx.serialization.DeserializationStrategy
import okhttp3.Headers
import okhttp3.Headers.Companion.toHeaders

private const val BAD_RESPONSE_MESSAGE =
    "Cannot parse response body of a failed request. Use Response Codes to parse instead."

data class NetworkFailureWelnemexResponse(val exception: Throwable) : WelnemexResponse {
    override val isNetworkError = true
    /**
     * -1 lies outside the HTTP status range, so no real response code can be mistaken for this
     * one.
     */
    override val code: Int = -1
    override val headers: Headers = emptyMap<String, String>().toHeaders()
    override val isJSON: Boolean = false

    /**
     * Every body reader throws IllegalStateException, because no response bytes exist to decode.
     */
    override fun <T> body(clazz: Class<T>): T {
        throw IllegalStateException(BAD_RESPONSE_MESSAGE)
    }

    override fun <T> body(deserializer: DeserializationStrategy<T>): T {
        throw IllegalStateException(BAD_RESPONSE_MESSAGE)
    }

    override fun bodyAsInputStream(): InputStream {
        throw IllegalStateException(BAD_RESPONSE_MESSAGE)
    }

    override fun failureReason(): String? {
        return exception.failureReason()
    }
}
