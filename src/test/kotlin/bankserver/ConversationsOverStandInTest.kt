/*
 * Signs in over plain OkHttp while the test instance is built. It then routes the socket and the
 * Retrofit service through one client that adds the returned Authorization header to every
 * request. The test waits for the socket to connect, sends a message and waits for it to come back
 * on the socket. It then asks the service for conversations and checks that the only one's newest
 * element is that message. Every wait is bounded at 5000 milliseconds.
 */
package bankserver

import com.google.gson.Gson
import com.welnemex.android.network.WelnemexCallAdapterFactory
import com.welnemex.android.network.WelnemexConverterFactory
import com.welnemex.conversations.author.model.Author
import com.welnemex.conversations.author.model.UserId
import com.welnemex.conversations.common.persistence.UserDataSource
import com.welnemex.conversations.common.persistence.UserRepository
import com.welnemex.conversations.common.util.Logger
import com.welnemex.conversations.conversation.model.ConversationId
import com.welnemex.conversations.conversation.model.Direction
import com.welnemex.conversations.conversation.model.MostRecentElement
import com.welnemex.conversations.conversation.network.ConversationsApi
import com.welnemex.conversations.conversation.network.ConversationsService
import com.welnemex.conversations.message.model.Message
import com.welnemex.conversations.message.model.MessageId
import com.welnemex.conversations.message.model.MessageStatus
import com.welnemex.conversations.sync.model.ServerConnectionStatus
import com.welnemex.conversations.sync.network.ConversationsWebSocket
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.websocket.WebSockets
import java.net.URI
import java.time.Clock
import java.time.Instant
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit

/** The app's conversations socket and service against the bank stand-in, signed in as a seeded user. */
@RunWith(RobolectricTestRunner::class)
class ConversationsOverStandInTest {

    /**
     * Properties initialize in order, so the server is running before the login below uses its
     * address.
     */
    private val server = BankServer.start()
    private val alice = UserId("1d5e7c2a-9b8f-4a6e-b3c2-1a2b3c4d5e6f")

    @After
    fun stop() = server.stop()

    /**
     * A missing header fails the !!, which stops the test before it starts.
     */
    private val token: String = OkHttpClient().newCall(
        Request.Builder().url(server.baseUrl + "login")
            .post("""{"username":"alice","password":"alice-pass-1"}""".toRequestBody()).build()
    ).execute().use { it.header("Authorization")!! }

    /**
     * The header is added to every request, the socket handshake included, since the Ktor engine
     * uses this client.
     */
    private val signedIn = OkHttpClient.Builder()
        .addInterceptor { it.proceed(it.request().newBuilder().header("Authorization", token).build()) }
        .build()

    /**
     * Always reports the seeded user as the current one.
     */
    private val users = UserRepository(object : UserDataSource {
        override suspend fun getCurrentUserIdSync() = alice
    })

    @Test
    fun messageSentOnTheSocketIsTheConversationsNewestElement() = runBlocking {
        val socket = ConversationsWebSocket(
            httpClient = HttpClient(OkHttp) {
                install(WebSockets)
                engine { preconfigured = signedIn }
            },
            hostURL = URI(server.baseUrl).host,
            gson = Gson(),
            clock = Clock.systemUTC(),
            userRepository = users,
            logger = object : Logger {
                override fun log(message: String) = Unit
                override fun logError(throwable: Throwable) = throwable.printStackTrace()
            },
            verboseLogs = false,
            isTestRun = true,
            ioContext = Dispatchers.IO,
            port = URI(server.baseUrl).port,
            cancellation = null,
        )
        socket.open()
        // Sending waits until the socket reports Connected.
        withTimeout(5000) { socket.onConnectionStatusChange().first { it == ServerConnectionStatus.Connected } }

        val sent = Message(MessageId("m-test"), ConversationId("cv-0001"), Author(alice), Instant.now(), Direction.OUTGOING,
            "Can I raise my card limit?", MessageStatus.PENDING_SEND, edited = false)
        // UNDISPATCHED starts collecting at once, so the listener is in place before send and the
        // echo cannot slip past it.
        val echoed = async(start = CoroutineStart.UNDISPATCHED) { withTimeout(5000) { socket.onMessage().first() } }
        socket.send(sent)
        assertEquals("Can I raise my card limit?", echoed.await().text)

        // The service reads the same server under its conversations path, with the app's converter
        // and call adapter.
        val service = ConversationsService(
            Retrofit.Builder().baseUrl(server.baseUrl + "a/conversations/api/").client(signedIn)
                .addConverterFactory(WelnemexConverterFactory.create(Gson()))
                .addCallAdapterFactory(WelnemexCallAdapterFactory.create(Dispatchers.IO, Json))
                .build().create(ConversationsApi::class.java),
            users,
            Dispatchers.IO,
        )
        // Fails in any of three cases: the call errs, there is not exactly one conversation, or
        // the cast below finds that the newest element is not a message.
        val newest = service.getConversations().await().orNull()!!.single().mostRecentElement.orNull()
        assertEquals(MessageId("m-test"), (newest as MostRecentElement.Message).value.messageId)
        socket.close()
    }
}
