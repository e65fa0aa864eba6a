/*
 * Declares a view of an API response that hides the transport: status code, error flags, headers
 * and body decoding. The JWT and the request ID are read from headers.
 */
package com.welnemex.android.network

import okhttp3.Headers
import java.io.InputStream
import kotlinx.serialization.DeserializationStrategy

/**
 * The purpose of this is to encapsulate common functionality for interpreting responses from Welnemex
 * API's.
 */
public interface WelnemexResponse {
    public val code: Int
    public val isNetworkError: Boolean
    public val isJSON: Boolean
    public fun failureReason(): String?

    @Deprecated(message = "Use Kotlin Serialization deserializer.", replaceWith = ReplaceWith("body(T.serializer())"))
    public fun <T> body(clazz: Class<T>): T

    public fun <T> body(deserializer: DeserializationStrategy<T>): T
    /**
     * Throws NullPointerException when the Authorization header is missing.
     */
    public fun jwt(): String = headers["Authorization"]!!

    public fun bodyAsInputStream(): InputStream

    /**
     * Null when the response has no x-request-id header.
     */
    public fun requestId(): String? = headers["x-request-id"]

    public val headers: Headers
}
