/*
 * Runs message sync against a signed-in session's server and database. SyncMessagesUseCase pulls
 * the server's messages into the local table. MessagesChangeProcessor pushes local read marks and
 * pending deletions back. Both share one Retrofit MessageApi and the session's error handler.
 * Local changes reach the server only when processChanges is given the batch that observeChanges
 * currently holds.
 */
package com.welnemex.android.message

import com.google.gson.Gson
import com.welnemex.android.database.message.SqliteMessageDao
import com.welnemex.android.database.message.MessageTable
import com.welnemex.android.database.message.SqliteMessageLocalDataSource
import com.welnemex.android.message.network.MessageApi
import com.welnemex.android.message.usecase.MessagesChangeProcessor
import com.welnemex.android.message.usecase.SyncMessagesUseCase
import com.welnemex.android.network.conversion.WelnemexJsonBuilder
import com.welnemex.android.network.retrofit
import bankserver.text
import com.welnemex.android.payment.ALICE
import com.welnemex.android.payment.SignedInSession
import com.welnemex.android.payment.trampolineSchedulers
import com.welnemex.android.utils.DispatcherProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Message center: the institution's messages come from the stand-in into the message table. */
@RunWith(RobolectricTestRunner::class)
class MessageSyncTest {

    private val messageTable = MessageTable(trampolineSchedulers)
    private val session = SignedInSession("message-sync", messageTable)
    /**
     * An empty time provider object, so the DAO falls back on the interface's default members.
     */
    private val messages = SqliteMessageLocalDataSource(SqliteMessageDao(session.databaseManager, messageTable, object : com.welnemex.android.utils.DateUtil.CurrentTimeProvider {}))

    @After
    fun close() = session.close()

    @Test
    fun syncingStoresTheUsersMessagesUnread() = runBlocking {
        // Built for each test against the session server's base URL, with a default
        // DispatcherProvider.
        val api = retrofit(session.server.baseUrl, Gson(), WelnemexJsonBuilder.sharedJson, OkHttpClient(), object : DispatcherProvider {})
            .create(MessageApi::class.java)
        val result = SyncMessagesUseCase(api, session.errorHandler, messages, session.requireCurrentUser)()

        assertEquals(SyncMessagesUseCase.Result.Success, result)
        val welcome = messages.observeMessage("m-0001").first()!!
        assertEquals("Welcome" to false, welcome.title to welcome.read)
    }

    @Test
    fun aReadMarkAndADeletionMadeHereReachTheServer() = runBlocking {
        val api = retrofit(session.server.baseUrl, Gson(), WelnemexJsonBuilder.sharedJson, OkHttpClient(), object : DispatcherProvider {})
            .create(MessageApi::class.java)
        SyncMessagesUseCase(api, session.errorHandler, messages, session.requireCurrentUser)()
        val processor = MessagesChangeProcessor(session.requireCurrentUser, api, messages, session.errorHandler)
        // Looks up m-0001 among the server's stored messages for ALICE on each call, so it
        // reflects the server after every push; it is null once the server no longer holds the
        // message.
        fun served() = session.server.bank.messagesOf(ALICE).firstOrNull { it.text("id") == "m-0001" }

        messages.markMessageAsRead("m-0001", 1_000L)
        // observeChanges().first() takes the pending changes as they stand right after the local
        // mark, and processChanges sends that batch.
        processor.processChanges(processor.observeChanges().first())
        assertEquals("true", served()?.text("read"))
        // An empty batch afterwards shows the sent change was cleared locally, so it is not
        // offered again.
        assertEquals(emptyList<Any>(), processor.observeChanges().first())

        messages.markMessagesPendingDeletion(listOf("m-0001"))
        processor.processChanges(processor.observeChanges().first())
        // The deletion reached the server once served() finds nothing.
        assertNull(served())
        assertEquals(emptyList<Any>(), processor.observeChanges().first())
    }
}
