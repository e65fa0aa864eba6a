/*
 * Runs the settings phone-enrollment flow against a local BankServer, from the view models down to
 * real HTTP. viewModel() signs in with a plain OkHttp call to get an Authorization header, builds
 * a Ktor client that adds that header to every request, and wires the view model through
 * TwoFactorEnrollPhoneAuthUseCase and KtorTwoFactorNetworkService. It also fills the service and
 * institutions fields, which the first test then reuses for the delivery-screen view model, so
 * viewModel() must run before either field is read. Each test calls view-model methods, pumps the
 * main looper with settle(), then checks navigation events, view state and what the server
 * recorded.
 */
package com.welnemex.android.settings

import android.os.Looper
import bankserver.BankServer
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.institution.model.PrimaryInstitution
import com.welnemex.android.institution.persistence.InstitutionLocalDataSource
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.multiauth.twofactor.usecase.TwoFactorEnrollPhoneAuthUseCase
import com.welnemex.android.network.ApiServiceVariables
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.settings.navigation.SettingsDestinations
import com.welnemex.android.multiauth.twofactor.model.DeliveryMethod
import com.welnemex.android.multiauth.twofactor.usecase.SendTwoFactorAuthMethodUseCase
import com.welnemex.android.settings.presentation.security.SettingsPhoneEnrollmentDialogType
import com.welnemex.android.settings.presentation.security.SettingsTwoFactorPhoneEnrollmentDeliveryViewModel
import com.welnemex.android.settings.presentation.security.SettingsTwoFactorPhoneEnrollmentViewModel
import com.welnemex.android.twofactor.network.KtorTwoFactorNetworkService
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.GripBus
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import kotlinx.coroutines.flow.emptyFlow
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
 * Two-factor methods in settings, phone enrollment: SettingsTwoFactorPhoneEnrollmentViewModel ->
 * TwoFactorEnrollPhoneAuthUseCase -> KtorTwoFactorNetworkService -> the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class TwoFactorPhoneEnrollmentJobTest {

    /**
     * Starts a server when the test instance is built, and points the app-wide
     * ApiServiceVariables.welnemexUrl at its base URL before any client exists. JUnit builds a new
     * instance for each test method, so each test gets its own server.
     */
    private val server = BankServer.start().also { ApiServiceVariables.welnemexUrl = it.baseUrl }
    /**
     * No members are overridden, so every dispatcher comes from the interface's default
     * implementations.
     */
    private val dispatchers = object : DispatcherProvider {}

    /**
     * Stops this instance's server after each test, so no server outlives its test.
     */
    @After
    fun stop() = server.stop()

    /**
     * Runs 100 rounds of idling the main looper and then sleeping 15 ms, at least 1.5 s in all.
     * The sleeps let work on other dispatcher threads finish and post back, and the idling runs
     * what they posted.
     */
    private fun settle() = repeat(100) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(15)
    }

    /**
     * Set only inside viewModel(). Reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var service: KtorTwoFactorNetworkService
    private lateinit var institutions: ObservePrimaryInstitutionUseCase

    private fun viewModel(): SettingsTwoFactorPhoneEnrollmentViewModel {
        // Signs in synchronously with the seeded credentials and keeps the response's
        // Authorization header; `use` closes the response. If the header is absent, `!!` fails the
        // test here.
        val token = OkHttpClient().newCall(
            Request.Builder().url(server.baseUrl + "login")
                .post("""{"username":"alice","password":"alice-pass-1"}""".toRequestBody("application/json".toMediaType()))
                .build()
        ).execute().use { it.header("Authorization")!! }
        // With expectSuccess false, Ktor does not throw on non-2xx statuses, so error responses
        // reach the service and its DefaultApiErrorHandler.
        val client = HttpClient(OkHttp) {
            expectSuccess = false
            // Rebuilds every outgoing request with the token from the sign-in above.
            engine { addInterceptor { it.proceed(it.request().newBuilder().header("Authorization", token).build()) } }
        }
        // No primary institution is stored here, so the help dialog has no number to call.
        val noInstitution = object : InstitutionLocalDataSource by unsupported() {
            // emptyFlow completes without emitting, so no primary institution is ever observed.
            override fun observePrimaryInstitution() = emptyFlow<PrimaryInstitution?>()
        }
        // Kept in fields so the first test can build SendTwoFactorAuthMethodUseCase on the same
        // client and token.
        service = KtorTwoFactorNetworkService(client, DefaultApiErrorHandler(GripBus()))
        institutions = ObservePrimaryInstitutionUseCase(noInstitution)
        return SettingsTwoFactorPhoneEnrollmentViewModel(institutions, TwoFactorEnrollPhoneAuthUseCase(service, dispatchers), dispatchers)
    }

    /**
     * Builds a dynamic proxy for interface T whose every method throws
     * UnsupportedOperationException carrying the method name. Used with `by`, only the members a
     * test overrides work, and any other call fails loudly.
     */
    private inline fun <reified T> unsupported(): T = java.lang.reflect.Proxy.newProxyInstance(
        T::class.java.classLoader, arrayOf(T::class.java)
    ) { _, method, _ -> throw UnsupportedOperationException(method.name) } as T

    @Test
    fun anEnteredPhoneIsEnrolledAndLeadsToChoosingHowToGetTheCode() {
        val viewModel = viewModel()
        var navigation: NavigationLiveEvent.Navigation? = null
        viewModel.navigation.observeForever { navigation = it }
        // Next starts disabled because no number has been entered yet.
        assertEquals(false, viewModel.viewState.value.isNextEnabled)

        viewModel.onPhoneEntered("5550101")
        assertEquals(true, viewModel.viewState.value.isNextEnabled)
        // Starts the enrollment request; settle() then lets it complete and the navigation event
        // post.
        viewModel.onNextClicked()
        settle()

        // The cast throws if no navigation arrived or it was of another kind.
        val to = navigation as NavigationLiveEvent.Navigation.To
        assertEquals(SettingsDestinations.TwoFactorPhoneEnrollment.toTwoFactorPhoneEnrollmentDelivery, to.direction.route)
        val args = to.direction.args as SettingsDestinations.TwoFactorPhoneEnrollmentDelivery.Args
        assertEquals("5550101", args.phoneNumber)
        // Only the local number was entered, so "1" is the country code the view model supplied
        // itself.
        assertEquals("1", args.countryCode)
        assertEquals(false, viewModel.viewState.value.isLoading)

        // Next screen: choosing a text message sends the code and leads on to entering it.
        val delivery = SettingsTwoFactorPhoneEnrollmentDeliveryViewModel(
            sendTwoFactorAuthMethodUseCase = SendTwoFactorAuthMethodUseCase(service, dispatchers),
            observePrimaryInstitutionUseCase = institutions,
            dispatchers = dispatchers,
            enrollmentId = args.enrollmentId,
            phoneNumber = args.phoneNumber,
            countryCode = args.countryCode,
            verificationType = args.verificationType,
        )
        // Reuses the same variable, so the casts below read the delivery screen's event.
        delivery.navigation.observeForever { navigation = it }
        // Next stays disabled until a delivery method is chosen.
        assertEquals(false, delivery.viewState.value.isNextEnabled)
        delivery.onTextClicked()
        delivery.onSendCodeClicked()
        settle()

        val verification = (navigation as NavigationLiveEvent.Navigation.To).direction.args
            as SettingsDestinations.TwoFactorVerificationScreen.Args
        assertEquals(DeliveryMethod.SMS, verification.deliveryMethod)
        // Shows that the send request reached the server: a code is now recorded under this
        // enrollment id.
        assertEquals(true, server.bank.sentCodes.containsKey(args.enrollmentId))
    }

    @Test
    fun anInvalidNumberShowsAnErrorDialogThatCanBeDismissed() {
        val viewModel = viewModel()
        // A two-digit number is entered, and the enrollment is expected to end in an error dialog
        // rather than navigation.
        viewModel.onPhoneEntered("12")
        viewModel.onNextClicked()
        settle()

        // The dialog is held as a pair whose first element is its type.
        assertEquals(SettingsPhoneEnrollmentDialogType.ERROR, viewModel.viewState.value.dialog?.first)
        // Cancelling clears the dialog back to null.
        viewModel.onDialogCancelled()
        assertEquals(null, viewModel.viewState.value.dialog)
    }
}
