/*
 * Wraps Ktor HttpClient GET, POST, PUT, PATCH and DELETE calls so that any exception other than
 * cancellation comes back as a NetworkFailureHttpResponse in place of a real response, and adds
 * helpers for reading responses. The write methods chain in three steps: the typed overload
 * encodes the body with the shared Json, the string overload sets it as an application/json body,
 * and the builder overload runs the request inside the try/catch. Each URL is baseUrl + path. The
 * response helpers decode or copy the body into an Either and report decoding failures through
 * Logs. failureReason turns either kind of response into text, so callers can inspect the result
 * without catching exceptions.
 */
package unnamed

import arrow.core.Either
import com.welnemex.android.network.ApiServiceVariables
import com.welnemex.android.network.conversion.WelnemexJsonBuilder
import com.welnemex.android.utils.Logs
import com.welnemex.android.utils.failureReason
import io.ktor.client.HttpClient
import io.ktor.client.plugins.onDownload
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.prepareDelete
import io.ktor.client.request.prepareGet
import io.ktor.client.request.preparePatch
import io.ktor.client.request.preparePost
import io.ktor.client.request.preparePut
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsChannel
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.request
import io.ktor.http.ContentType
import io.ktor.http.content.TextContent
import io.ktor.util.cio.writeChannel
import io.ktor.utils.io.copyAndClose
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import java.io.File
import kotlin.coroutines.cancellation.CancellationException

/**
 * Extension functions around [HttpClient] requests. Exceptions thrown while building or executing a request
 * are returned as a [NetworkFailureHttpResponse] instead of being thrown.
 */

//region GET requests & downloads
/**
 * Exceptions are returned as a [NetworkFailureHttpResponse].
 */
suspend inline fun HttpClient.safeGet(
    path: String,
    baseUrl: String = ApiServiceVariables.welnemexUrl,
): HttpResponse =
    try {
        // CancellationException is rethrown, so a cancelled call propagates instead of returning a
        // NetworkFailureHttpResponse.
        prepareGet(baseUrl + path) {
        }
            .execute()
    } catch (ex: CancellationException) {
        throw ex
    } catch (ex: Exception) {
        // Any other exception, whether from building the URL, connecting or reading headers, is
        // wrapped here, so callers must check the returned response rather than expect a throw.
        NetworkFailureHttpResponse(
            ex,
        )
    }

/**
 * Exceptions are returned as a [NetworkFailureHttpResponse].
 */
suspend inline fun HttpClient.safeGet(
    path: String,
    json: String,
    baseUrl: String = ApiServiceVariables.welnemexUrl,
): HttpResponse =
    try {
        prepareGet(baseUrl + path) {
            // Sends a JSON body on a GET request; TextContent also sets the Content-Type header
            // from contentType.
            setBody(TextContent(text = json, contentType = ContentType.Application.Json))
        }
            .execute()
    } catch (ex: CancellationException) {
        throw ex
    } catch (ex: Exception) {
        NetworkFailureHttpResponse(
            ex,
        )
    }

/**
 * Exceptions are returned as a [NetworkFailureHttpResponse].
 */
suspend inline fun HttpClient.safeGet(
    path: String,
    baseUrl: String = ApiServiceVariables.welnemexUrl,
    crossinline requestBuilder: HttpRequestBuilder.() -> Unit,
): HttpResponse =
    try {
        prepareGet(baseUrl + path) {
            // Runs after the URL is set, so the caller's block can add headers, parameters or a
            // body; it is crossinline because it is invoked inside Ktor's own builder lambda.
            requestBuilder()
        }
            .execute()
    } catch (ex: CancellationException) {
        throw ex
    } catch (ex: Exception) {
        NetworkFailureHttpResponse(
            ex,
        )
    }

/**
 * Reports download progress to [downloadProgressListener] as the ratio of received bytes to the content length.
 * Exceptions are returned as a [NetworkFailureHttpResponse].
 */
suspend inline fun HttpClient.safeDownload(
    path: String,
    baseUrl: String = ApiServiceVariables.welnemexUrl,
    crossinline downloadProgressListener: suspend (ratioComplete: Float) -> Unit,
): HttpResponse =
    try {
        prepareGet(baseUrl + path) {
            // The listener fires while execute() reads the body. Converting to Float first avoids
            // whole-number division that would round down to 0: 512 of 2048 bytes reports 0.25.
            onDownload { bytesSentTotal, contentLength ->
                downloadProgressListener(bytesSentTotal.toFloat() / contentLength)
            }
        }
            .execute()
    } catch (ex: CancellationException) {
        throw ex
    } catch (ex: Exception) {
        NetworkFailureHttpResponse(
            ex,
        )
    }
//endregion

//region Uploads and updates
/// Uploads
suspend fun <T> HttpClient.safePost(
    path: String,
    body: T,
    serializer: KSerializer<T>,
    baseUrl: String = ApiServiceVariables.welnemexUrl,
): HttpResponse =
    safePost(
        path = path,
        json = WelnemexJsonBuilder.sharedJson.encodeToString(serializer = serializer,
                                                          value = body),
        baseUrl = baseUrl,
    )

/**
 * Takes already-encoded JSON as is, without checking it, and forwards it to the builder overload,
 * which does the exception wrapping.
 */
suspend fun HttpClient.safePost(
    path: String,
    json: String,
    baseUrl: String = ApiServiceVariables.welnemexUrl,
): HttpResponse =
    safePost(
        path = path,
        baseUrl = baseUrl,
    ) {
        // TextContent carries both the text and its application/json content type.
        setBody(TextContent(text = json, contentType = ContentType.Application.Json))
    }

/**
 * Exceptions are returned as a [NetworkFailureHttpResponse].
 */
suspend fun HttpClient.safePost(
    path: String,
    baseUrl: String = ApiServiceVariables.welnemexUrl,
    requestBuilder: HttpRequestBuilder.() -> Unit,
): HttpResponse =
    try {
        preparePost(baseUrl + path) {
            requestBuilder()
        }
            .execute()
    } catch (ex: CancellationException) {
        throw ex
    } catch (ex: Exception) {
        NetworkFailureHttpResponse(
            ex,
        )
    }

/// Updates
suspend fun <T> HttpClient.safePut(
    path: String,
    body: T,
    serializer: KSerializer<T>,
    baseUrl: String = ApiServiceVariables.welnemexUrl,
): HttpResponse =
    safePut(
        path = path,
        json = WelnemexJsonBuilder.sharedJson.encodeToString(serializer = serializer,
                                                          value = body),
        baseUrl = baseUrl,
    )

/**
 * Same chain as safePost: the JSON string becomes a TextContent body, then goes to the builder
 * overload below.
 */
suspend fun HttpClient.safePut(
    path: String,
    json: String,
    baseUrl: String = ApiServiceVariables.welnemexUrl,
): HttpResponse =
    safePut(
        path = path,
        baseUrl = baseUrl,
    ) {
        setBody(TextContent(text = json, contentType = ContentType.Application.Json))
    }

suspend fun HttpClient.safePut(
    path: String,
    baseUrl: String = ApiServiceVariables.welnemexUrl,
    requestBuilder: HttpRequestBuilder.() -> Unit,
): HttpResponse =
    try {
        // Builds the URL the same way as every other method here, as baseUrl + path with no
        // separator added.
        preparePut(baseUrl + path) {
            requestBuilder()
        }
            .execute()
    } catch (ex: CancellationException) {
        throw ex
    } catch (ex: Exception) {
        NetworkFailureHttpResponse(
            ex,
        )
    }

/**
 * encodeToString runs as an argument before the wrapped call starts, so an encoding exception
 * propagates to the caller rather than becoming a NetworkFailureHttpResponse; the typed safePost
 * and safePut behave the same way.
 */
suspend fun <T> HttpClient.safePatch(
    path: String,
    body: T,
    serializer: KSerializer<T>,
    baseUrl: String = ApiServiceVariables.welnemexUrl,
): HttpResponse =
    safePatch(
        path = path,
        json = WelnemexJsonBuilder.sharedJson.encodeToString(serializer = serializer,
                                                          value = body),
        baseUrl = baseUrl,
    )

/**
 * Sets the string as an application/json body and delegates to the builder overload.
 */
suspend fun HttpClient.safePatch(
    path: String,
    json: String,
    baseUrl: String = ApiServiceVariables.welnemexUrl,
): HttpResponse =
    safePatch(
        path = path,
        baseUrl = baseUrl,
    ) {
        setBody(TextContent(text = json, contentType = ContentType.Application.Json))
    }

suspend fun HttpClient.safePatch(
    path: String,
    baseUrl: String = ApiServiceVariables.welnemexUrl,
    requestBuilder: HttpRequestBuilder.() -> Unit,
): HttpResponse =
    try {
        // Any exception from building or sending the PATCH, other than cancellation, is returned
        // as a NetworkFailureHttpResponse.
        preparePatch(baseUrl + path) {
            requestBuilder()
        }
            .execute()
    } catch (ex: CancellationException) {
        throw ex
    } catch (ex: Exception) {
        NetworkFailureHttpResponse(
            ex,
        )
    }

/// Deletions
/**
 * Exceptions are returned as a [NetworkFailureHttpResponse].
 */
suspend fun HttpClient.safeDelete(
    path: String,
    baseUrl: String = ApiServiceVariables.welnemexUrl,
): HttpResponse =
    safeDelete(
        path = path,
        baseUrl = baseUrl,
        requestBuilder = {},
    )

/**
 * Exceptions are returned as a [NetworkFailureHttpResponse].
 */
suspend fun HttpClient.safeDelete(
    path: String,
    baseUrl: String = ApiServiceVariables.welnemexUrl,
    requestBuilder: HttpRequestBuilder.() -> Unit,
): HttpResponse =
    try {
        // The no-builder overload reaches this with an empty block, so the DELETE carries no body
        // or extra headers.
        prepareDelete(baseUrl + path) {
            requestBuilder()
        }
            .execute()
    } catch (ex: CancellationException) {
        throw ex
    } catch (ex: Exception) {
        NetworkFailureHttpResponse(
            ex,
        )
    }

//endregion

//region response handlers
suspend fun HttpResponse.isEmpty(): Boolean =
    bodyAsText().isEmpty()

/**
 * Null when the response has no x-request-id header.
 */
inline val HttpResponse.requestId: String?
    get() = headers["x-request-id"]

/**
 * @param serializer The descriptor for the handling this [HttpResponse]'s body
 *
 * @return the receive should never throw; failures are reported and returned as [Either.Left]
 */
suspend inline fun <T> HttpResponse.safeReceive(
    serializer: KSerializer<T>,
    json: Json = WelnemexJsonBuilder.sharedJson,
): Either<Throwable, T> =
    Either.catch {
        // Parsing to a JsonElement and decoding it both run inside Either.catch, so malformed JSON
        // and a body whose shape does not match the serializer both end up as Left.
        json.decodeFromJsonElement(serializer, json.parseToJsonElement(bodyAsText()))
    }.also { it.logDeserializationErrorIfAny() }

/**
 * Only a Left is reported, through Logs.reportException; a Right does nothing.
 */
fun Either<Throwable, *>.logDeserializationErrorIfAny() {
    fold(
        ifLeft = { Logs.reportException(it) },
        ifRight = { },
    )
}

/**
 * Reports [either]'s error, if it holds one.
 */
@JvmName("logDeserializationErrorOf")
fun logDeserializationErrorIfAny(either: Either<Throwable, *>) = either.logDeserializationErrorIfAny()

/**
 * @return should never throw
 */
suspend inline fun HttpResponse.safeCopyTo(destinationFile: File): Either<Throwable, Unit> =
    Either.catch {
        // Streams the body into the file without holding it all in memory; copyAndClose closes the
        // file's write channel when it finishes. Failures become Left but, unlike safeReceive, are
        // not reported.
        bodyAsChannel()
            .copyAndClose(destinationFile.writeChannel())
    }

//endregion

inline fun HttpResponse.failureReason(): String =
    if (this is NetworkFailureHttpResponse) {
        exception.failureReason()
    } else {
        "statusCode: ${status.value} \n" +
            "url: ${request.url} \n" +
            "requestId: ${requestId}"
    }
