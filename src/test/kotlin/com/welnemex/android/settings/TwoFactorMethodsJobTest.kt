package com.welnemex.android.settings

import android.os.Looper
import bankserver.BankServer
import bankserver.bool
import bankserver.text
import com.welnemex.android.multiauth.twofactor.model.EmailEnrollmentResult
import com.welnemex.android.multiauth.twofactor.model.TwoFactorEnrolledMethod.TwoFactorAuthEmailEnrollment
import com.welnemex.android.multiauth.twofactor.persistance.TwoFactorEnrollmentsRepository
import com.welnemex.android.multiauth.twofactor.usecase.GetTwoFactorEnrollmentsUseCase
import com.welnemex.android.multiauth.twofactor.usecase.TwoFactorDeleteEnrollmentUseCase
import com.welnemex.android.multiauth.twofactor.usecase.TwoFactorDeleteSymantecCredentialUseCase
import com.welnemex.android.multiauth.twofactor.usecase.UpdateDefaultEnrollmentUseCase
import com.welnemex.android.network.ApiServiceVariables
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.settings.presentation.security.SettingsTwoFactorMethodsDialogType
import com.welnemex.android.settings.presentation.security.SettingsTwoFactorMethodsViewModel
import com.welnemex.android.twofactor.network.KtorTwoFactorNetworkService
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.GripBus
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Two-factor methods in settings: SettingsTwoFactorMethodsViewModel with its real use cases ->
 * KtorTwoFactorNetworkService -> the stand-in server, over the enrollments cache.
 */
@RunWith(RobolectricTestRunner::class)
class TwoFactorMethodsJobTest {

    /**
     * The server starts when the test instance is built, and its base URL is set globally so the
     * network code reaches it. JUnit makes one instance per test, so each test gets its own
     * server, which stop shuts down.
     */
    private val server = BankServer.start().also { ApiServiceVariables.welnemexUrl = it.baseUrl }
    private val dispatchers = object : DispatcherProvider {}
    /**
     * fetch and every use case share this one repository, so the enrollments fetch loads are the
     * ones the view model shows and the deletions update.
     */
    private val repository = TwoFactorEnrollmentsRepository()

    @After
    fun stop() = server.stop()

    /**
     * Idles the main looper 100 times with 15 ms sleeps, about 1.5 s in all, so work on other
     * threads can finish and post its results back to the main thread.
     */
    private fun settle() = repeat(100) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(15)
    }

    /**
     * Signs in as alice once, on first use, with a plain OkHttp call and keeps the reply's
     * Authorization header; if that header is absent, !! throws here.
     */
    private val service: KtorTwoFactorNetworkService by lazy {
        val token = OkHttpClient().newCall(
            Request.Builder().url(server.baseUrl + "login")
                .post("""{"username":"alice","password":"alice-pass-1"}""".toRequestBody("application/json".toMediaType()))
                .build()
        ).execute().use { it.header("Authorization")!! }
        val client = HttpClient(OkHttp) {
            // Non-2xx responses then reach the service and its error handler instead of throwing
            // inside the client.
            expectSuccess = false
            // An OkHttp interceptor adds alice's token to every request the service sends.
            engine { addInterceptor { it.proceed(it.request().newBuilder().header("Authorization", token).build()) } }
        }
        KtorTwoFactorNetworkService(client, DefaultApiErrorHandler(GripBus()))
    }

    private fun viewModel() = SettingsTwoFactorMethodsViewModel(
        repository,
        TwoFactorDeleteEnrollmentUseCase(service, repository, dispatchers),
        TwoFactorDeleteSymantecCredentialUseCase(service, repository, dispatchers),
        UpdateDefaultEnrollmentUseCase(service, repository, dispatchers),
    )

    /**
     * Loads alice's enrollments from the server into the repository; the tests call it before
     * viewModel so the view state starts from them.
     */
    private fun fetch() = runBlocking { GetTwoFactorEnrollmentsUseCase(service, repository, dispatchers).run(Unit) }

    @Test
    fun theEnrolledMethodsAreListedAndTheDefaultAndRemovalsReachTheServer() {
        val first = runBlocking { service.enrollViaEmail("alice@example.com") as EmailEnrollmentResult.Success }
        val second = runBlocking { service.enrollViaEmail("alice.work@example.com") as EmailEnrollmentResult.Success }
        fetch()
        val viewModel = viewModel()
        settle()

        // single() expects both email enrollments in one method group, and the assertion below
        // expects the first enrolled address to be the default.
        val emails = viewModel.viewState.value.renderableMethods.single().renderableVerifiedItems
        assertEquals(listOf("alice@example.com" to true, "alice.work@example.com" to false), emails.map { it.description to it.isDefault })
        assertEquals(true, viewModel.viewState.value.showEmailSetup)

        // Making the second address the default changes it on the server and in the list.
        viewModel.onMakeDefaultClicked(emails[1].method)
        settle()
        // The server's record, not just the view state, must show the second enrollment as the
        // only default.
        assertEquals(second.enrollmentId.id, server.bank.enrollmentsOf(aliceId()).single { it.bool("isDefault") == true }.text("id"))
        assertEquals(listOf(false, true), viewModel.viewState.value.renderableMethods.single().renderableVerifiedItems.map { it.isDefault })

        // Removing asks first; confirmed, the method is gone from the server and the list.
        viewModel.onRemoveClicked(emails[0].method)
        // onRemoveClicked only opens a confirm dialog; nothing is deleted until onDialogClicked
        // with positive set to true.
        assertEquals(SettingsTwoFactorMethodsDialogType.CONFIRM_REMOVE, viewModel.viewState.value.dialog?.first)
        viewModel.onDialogClicked(positive = true)
        settle()
        assertEquals(listOf(second.enrollmentId),
            viewModel.viewState.value.renderableMethods.single().renderableVerifiedItems.map { (it.method as TwoFactorAuthEmailEnrollment).id })
        assertEquals(1, server.bank.enrollmentsOf(aliceId()).size)
        assertEquals(false, first.enrollmentId == second.enrollmentId)
    }

    @Test
    fun theOnlyMethodLeftIsNotRemovedAndACancelledRemovalKeepsIt() {
        runBlocking { service.enrollViaEmail("alice@example.com") }
        runBlocking { service.enrollViaEmail("alice.work@example.com") }
        fetch()
        val viewModel = viewModel()
        settle()
        val methods = viewModel.viewState.value.renderableMethods.single().renderableVerifiedItems.map { it.method }

        // A removal answered negatively leaves both enrollments on the server.
        viewModel.onRemoveClicked(methods[0])
        viewModel.onDialogClicked(positive = false)
        settle()
        assertEquals(2, server.bank.enrollmentsOf(aliceId()).size)

        viewModel.onRemoveClicked(methods[0])
        viewModel.onDialogClicked(positive = true)
        settle()
        // With one method left, removal opens the LAST_METHOD dialog instead of the confirm
        // dialog, and cancelling it deletes nothing, so one enrollment remains.
        viewModel.onRemoveClicked(methods[1])
        assertEquals(SettingsTwoFactorMethodsDialogType.LAST_METHOD, viewModel.viewState.value.dialog?.first)
        viewModel.onDialogCancelled()
        assertEquals(1, server.bank.enrollmentsOf(aliceId()).size)
    }

    /**
     * single fails if no user or more than one user has the username alice, and !! fails if that
     * record has no id.
     */
    private fun aliceId(): String = server.bank.users.values.single { it.text("username") == "alice" }.text("id")!!
}
