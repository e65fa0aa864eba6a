package com.welnemex.android.network

import java.io.InputStream
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.Json
import okhttp3.Headers
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.Retrofit

/**
 * makes a copy of the response body so the underlying bytestream can be consumed more than once.
 */
data class RetrofitWelnemexResponse(
    val response: Response<ResponseBody>,
    private val retrofit: Retrofit,
    private val json: Json
) : WelnemexResponse {
    override val isNetworkError = false

    override val code: Int by lazy {
        response.code()
    }

    override val headers: Headers by lazy {
        response.headers()
    }

    /**
     * true if the response body contains JSON.
     */
    override val isJSON: Boolean = run {
        // Check the body if present, otherwise the error body.
        val body = response.body() ?: response.errorBody()
        body?.contentType()?.let { type ->
            type.type == "application" && type.subtype == "json"
        } ?: false
    }

    private val loggingRequestId: String?
        get() = headers["x-request-id"]

    /**
     * provides the request's URI while preserving all path and query segments.
     */
    private val loggingRequestURL: String
        get() = response.raw().request.url.toString()

    /**
     * The request ID reads "null" when the x-request-id header is absent.
     */
    override fun failureReason(): String {
        return "statusCode: $code \nurl: $loggingRequestURL \nrequestId: $loggingRequestId"
    }

    override fun bodyAsInputStream(): InputStream {
        return responseBody.byteStream()
    }

    override fun <T> body(deserializer: DeserializationStrategy<T>): T {
        val body = responseBody
        return json.decodeFromString(deserializer, body.string())
    }

    override fun <T> body(clazz: Class<T>): T {
        val body = responseBody
        // checkNotNull turns a null converter result into an IllegalStateException.
        return checkNotNull(retrofit.responseBodyConverter<T>(clazz, emptyArray()).convert(body))
    }

    /**
     * Attempts to capture the entire response body contents.
     */
    private val responseBody: ResponseBody
        get() {
            // Falls back to errorBody for non-2xx responses. Each access wraps a clone of the
            // source's buffer in a new body, so reads here do not drain the original and body()
            // and bodyAsInputStream() can both be called.
            val body = response.body() ?: response.errorBody()
            return when (body) {
                null -> throw IllegalStateException("Response has no body.")
                else -> ResponseBody.create(
                    body.contentType(),
                    body.contentLength(),
                    body.source().buffer.clone()
                )
            }
        }
}
