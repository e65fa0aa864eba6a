/*
 * Builds the app's OkHttp client through okHttpClientBuilder and lets it talk plain HTTP to a
 * BankServer on the local machine. The client gets in-memory token storage, a handler that records
 * error callbacks, a logger that rethrows and a clock fixed at 42. The sign-in test posts
 * credentials, checks that the JWT and its timestamp were stored, then reuses the same client
 * under Retrofit and ConversationsService to list conversations. The failure test checks that a
 * 401 reaches the handler. JUnit makes a new instance for each test, so the server, the tokens and
 * the recorded calls start fresh each time.
 */
package com.welnemex.conversations.common.network

import bankserver.BankServer
import com.google.gson.Gson
import com.welnemex.android.network.totp.TimeBasedPasscodeGenerator
import com.welnemex.conversations.attachment.network.DownloadProgressPublisher
import com.welnemex.conversations.common.persistence.UserDataSource
import com.welnemex.conversations.common.persistence.UserRepository
import com.welnemex.conversations.author.model.UserId
import com.welnemex.conversations.common.util.DateTimeFactory
import com.welnemex.conversations.common.util.Logger
import com.welnemex.conversations.conversation.network.ConversationsApi
import com.welnemex.conversations.conversation.network.ConversationsService
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.ConnectionSpec
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit

/** The chat's own HTTP client (interceptors, call adapter) against the bank stand-in. */
@RunWith(RobolectricTestRunner::class)
class ConversationsClientTest {

    private val server = BankServer.start()

    @After
    fun stop() = server.stop()

    /**
     * Keeps only the JWT and the timestamp given with it; getTotp always returns null, and a TOTP
     * configuration passed to setTotp is dropped.
     */
    private class MemoryTokenStorage : TokenStorage {
        var storedJwt: String? = null
        var requestTimestamp = 0L
        override fun getJwt() = storedJwt
        override fun setJwt(jwt: String, requestTimestamp: Long) {
            storedJwt = jwt
            this.requestTimestamp = requestTimestamp
        }
        override fun getTotp(): TOTPConfig? = null
        override fun setTotp(totp: TOTPConfig) = Unit
    }

    /**
     * Appends one name per callback in call order, so a test can compare the whole list,
     * duplicates included.
     */
    private class RecordingErrorHandler : ConversationsApiErrorHandler {
        val calls = mutableListOf<String>()
        override fun onUserUnauthorized() { calls += "unauthorized" }
        override fun onUserAccountLocked() { calls += "locked" }
        override fun onUserPasswordExpired() { calls += "expired" }
    }

    private val tokens = MemoryTokenStorage()
    private val errors = RecordingErrorHandler()

    private val client: OkHttpClient = okHttpClientBuilder(
        conversationsApiErrorHandler = errors,
        gson = Gson(),
        tokenStorage = tokens,
        timeBasedPasscodeGenerator = TimeBasedPasscodeGenerator(),
        downloadProgressPublisher = DownloadProgressPublisher(),
        logger = object : Logger {
            override fun log(message: String) = Unit
            // Rethrows, so any error the client logs fails the test instead of passing unnoticed.
            override fun logError(throwable: Throwable) = throw throwable
        },
        verboseHttpLogs = true,
        pinCertificates = false,
        uiScheduler = Schedulers.trampoline(),
        dateTimeFactory = object : DateTimeFactory { override fun elapsedRealtime() = 42L },
    )
        // The stand-in speaks plain HTTP; the builder is handed back so a caller can allow it.
        .connectionSpecs(listOf(ConnectionSpec.CLEARTEXT))
        .build()

    /**
     * Returns only the status code; use closes the response once the code is read.
     */
    private fun post(path: String, json: String) = client.newCall(
        Request.Builder().url(server.baseUrl + path).post(json.toRequestBody()).build()
    ).execute().use { it.code }

    @Test
    fun theTokenFromSignInIsKeptAndListsTheUsersConversations() = runBlocking {
        assertEquals(200, post("login", """{"username":"alice","password":"alice-pass-1"}"""))
        assertNotNull(tokens.storedJwt)
        // 42 is the value that the DateTimeFactory passed to the builder returns from
        // elapsedRealtime.
        assertEquals(42L, tokens.requestTimestamp)

        // Built on the same client, so these calls share the token storage that the sign-in above
        // filled.
        val service = ConversationsService(
            Retrofit.Builder().baseUrl(server.baseUrl + "a/conversations/api/").client(client)
                .addConverterFactory(WelnemexConverterFactory.create(Gson()))
                .addCallAdapterFactory(WelnemexCallAdapterFactory.create(Dispatchers.IO))
                .build().create(ConversationsApi::class.java),
            UserRepository(object : UserDataSource {
                override suspend fun getCurrentUserIdSync() = UserId("1d5e7c2a-9b8f-4a6e-b3c2-1a2b3c4d5e6f")
            }),
            Dispatchers.IO,
        )
        // orNull()!! throws if the call failed, which fails the test.
        assertTrue(service.getConversations().await().orNull()!!.isNotEmpty())
        assertTrue(errors.calls.isEmpty())
    }

    @Test
    fun signInFailuresReachTheErrorHandler() {
        assertEquals(401, post("login", """{"username":"alice","password":"wrong"}"""))
        // Exactly one unauthorized callback for the one failed sign-in, and no other callback.
        assertEquals(listOf("unauthorized"), errors.calls)
    }
}
