/*
 * Builds the start-a-conversation view model over institution-details use cases that talk to a
 * BankServer through Retrofit. It checks what the view model shows for a signed-in client and for
 * one without a token. The sync use case writes into the shared InstitutionDetailsRepository and
 * the observe use case reads it back. Both run on Dispatchers.IO, deliver on Dispatchers.Main and
 * are parented to one Job. The second test reads that repository directly to see the stored
 * failure.
 */
package com.welnemex.android.message

import android.os.Looper
import bankserver.BankServer
import com.google.gson.Gson
import com.welnemex.android.message.view.StartAConversationViewModel
import com.welnemex.android.network.WelnemexCallAdapterFactory
import com.welnemex.android.network.WelnemexConverterFactory
import com.welnemex.android.network.conversion.WelnemexJsonBuilder
import com.welnemex.android.utils.awaitOnMain
import com.welnemex.conversations.common.util.Logger
import com.welnemex.conversations.institution.network.InstitutionDetailsApi
import com.welnemex.conversations.institution.persistence.InstitutionDetailsRepository
import com.welnemex.conversations.institution.usecase.InstitutionDetailsResponse
import com.welnemex.conversations.institution.usecase.ObserveInstitutionDetailsUseCase
import com.welnemex.conversations.institution.usecase.SyncInstitutionDetailsUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit

/**
 * Start a conversation: the new-message screen shows who answers, fetched from the
 * bank stand-in's conversations API.
 */
@RunWith(RobolectricTestRunner::class)
class StartAConversationTest {

    /**
     * JUnit builds a new instance per test, so each test gets its own server, job and repository;
     * stop() tears down the first two.
     */
    private val server = BankServer.start()
    private val job = Job()
    private val details = InstitutionDetailsRepository()

    @After
    fun stop() {
        // Cancelling the parent job cancels the use cases' coroutines before the server they call
        // goes away.
        job.cancel()
        server.stop()
    }

    private fun signedInAs(username: String, password: String): OkHttpClient {
        // Posts the credentials as JSON to login and keeps the response's Authorization header.
        // The interceptor below copies that header onto every request, and adds nothing if the
        // login returned none.
        val token = OkHttpClient().newCall(
            Request.Builder().url(server.baseUrl + "login").post("""{"username":"$username","password":"$password"}""".toRequestBody()).build()
        ).execute().use { it.header("Authorization") }
        return OkHttpClient.Builder()
            .addInterceptor { chain -> chain.proceed(chain.request().newBuilder().apply { token?.let { header("Authorization", it) } }.build()) }
            .build()
    }

    private fun startAConversation(client: OkHttpClient): StartAConversationViewModel {
        // Retrofit requires a base URL ending in a slash, so the conversations API path keeps its
        // trailing one.
        val api = Retrofit.Builder().baseUrl(server.baseUrl + "a/conversations/api/").client(client)
            .addCallAdapterFactory(WelnemexCallAdapterFactory.create(Dispatchers.IO, WelnemexJsonBuilder.sharedJson))
            .addConverterFactory(WelnemexConverterFactory.create(Gson()))
            .build().create(InstitutionDetailsApi::class.java)
        val logger = object : Logger {
            override fun log(message: String) = Unit
            // Any error handed to the logger is rethrown rather than dropped.
            override fun logError(throwable: Throwable) = throw throwable
        }
        return StartAConversationViewModel(
            SyncInstitutionDetailsUseCase(api, details, Dispatchers.IO, Dispatchers.Main, logger, job),
            ObserveInstitutionDetailsUseCase(details, Dispatchers.IO, Dispatchers.Main, logger, job),
        )
    }


    @Test
    fun theNewConversationScreenShowsTheAgentsAndHoursTheServerGives() {
        val screen = startAConversation(signedInAs("alice", "alice-pass-1"))
        val shown = awaitOnMain { screen.viewState.value.agentsEmptyStateViewState }
        val agent = server.bank.agents.values.first()
        // trim('"') strips any double quotes the stored value's toString() carries before it is
        // compared with the parsed first name.
        assertEquals(agent["firstName"].toString().trim('"'), shown.agents.first().firstName)
        assertEquals("We typically reply within 2 hours", shown.replyMessage)
    }

    @Test
    fun aRefusedCallIsKeptAsAFailureAndTheEmptyStateStaysHidden() {
        val screen = startAConversation(OkHttpClient())
        // A plain client sends no Authorization header, so the call is refused; the wait lasts
        // until the repository emits a first value, which must be the failure.
        assertEquals(InstitutionDetailsResponse.FailedToGetInstitutionDetails, awaitOnMain { details.observeInstitutionDetails().test().values().firstOrNull() })
        // Runs whatever is still posted to the main looper, so the view state has caught up before
        // it is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, screen.viewState.value.agentsEmptyStateViewState)
    }
}
