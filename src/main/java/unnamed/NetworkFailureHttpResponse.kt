package unnamed

import io.ktor.client.call.HttpClientCall
import io.ktor.client.statement.HttpResponse
import io.ktor.http.Headers
import io.ktor.http.HttpProtocolVersion
import io.ktor.http.HttpStatusCode
import io.ktor.util.InternalAPI
import io.ktor.util.date.GMTDate
import io.ktor.utils.io.ByteReadChannel
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * The response returned by the safe request helpers when a request produced no server reply. It
 * has no call and no body; its status is -1, which no server sends.
 */
class NetworkFailureHttpResponse(val exception: Throwable) : HttpResponse() {
    private val timestamp = GMTDate()

    override val call: HttpClientCall
        get() = throw IllegalStateException("A failed request has no call", exception)
    override val status: HttpStatusCode = HttpStatusCode(-1, "Network failure")
    override val version: HttpProtocolVersion = HttpProtocolVersion.HTTP_1_1
    override val requestTime: GMTDate = timestamp
    override val responseTime: GMTDate = timestamp
    @OptIn(InternalAPI::class)
    override val content: ByteReadChannel = ByteReadChannel.Empty
    override val headers: Headers = Headers.Empty
    override val coroutineContext: CoroutineContext = EmptyCoroutineContext

    override fun toString(): String = "NetworkFailureHttpResponse($exception)"
}
