/*
 * Checks the networking helpers' Ktor wrappers against a local JDK HttpServer. Successful GET and
 * POST decode their JSON bodies with a map serializer. A 500 with a non-JSON body, or a call with
 * no server at all, comes back as a failure value instead of throwing, and its reason names the
 * status or the exception.
 */
package unnamed

import com.sun.net.httpserver.HttpServer
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class KtorNetworkingTest {
    /**
     * Non-2xx replies aren't turned into exceptions by Ktor, so the 500 from /broken reaches the
     * helpers as a normal response.
     */
    private val client = HttpClient(OkHttp) { expectSuccess = false }
    private lateinit var server: HttpServer
    private lateinit var baseUrl: String
    private val countsSerializer = MapSerializer(String.serializer(), Int.serializer())

    @Before
    fun startServer() {
        // Port 0 lets the system pick a free port, which is read back into baseUrl after start.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/counts") { exchange ->
            val body = if (exchange.requestMethod == "POST") exchange.requestBody.readBytes() else """{"a":1,"b":2}""".toByteArray()
            // Read back by the test as the response's requestId.
            exchange.responseHeaders.add("x-request-id", "req-7")
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.createContext("/broken") { exchange ->
            val body = "not json".toByteArray()
            exchange.sendResponseHeaders(500, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        baseUrl = "http://127.0.0.1:${server.address.port}/"
    }

    @After
    fun stop() {
        server.stop(0)
        client.close()
    }

    @Test
    fun goodCallsDecodeTheBody() = runBlocking {
        val get = client.safeGet("counts", baseUrl)
        assertEquals(mapOf("a" to 1, "b" to 2), get.safeReceive(countsSerializer).orNull())
        assertEquals("req-7", get.requestId)

        // The body is encoded with the shared Json and echoed back by the server.
        val post = client.safePost("counts", mapOf("c" to 3), countsSerializer, baseUrl)
        assertEquals(mapOf("c" to 3), post.safeReceive(countsSerializer).orNull())
    }

    @Test
    fun failuresBecomeValuesInsteadOfExceptions() = runBlocking {
        // A server reply that can't be decoded is a Left, and its reason names the status.
        val broken = client.safeGet("broken", baseUrl)
        assertTrue(broken.safeReceive(countsSerializer).isLeft())
        assertTrue(broken.failureReason().startsWith("statusCode: 500"))

        // No server listening: the call returns a failure value carrying the exception.
        server.stop(0)
        val failed = client.safeDelete("counts", baseUrl)
        assertTrue(failed is NetworkFailureHttpResponse)
        assertTrue(failed.failureReason().contains("ConnectException"))
        // Receiving from a failed call also gives a Left rather than throwing.
        assertTrue(failed.safeReceive(countsSerializer).isLeft())
    }
}
