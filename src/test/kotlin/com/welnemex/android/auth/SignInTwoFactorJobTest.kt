/*
 * Tests two-factor enrollment and sign-in verification against a bank server started for each test
 * instance, whose base URL is written into ApiServiceVariables. service builds a
 * KtorTwoFactorNetworkService that either carries an authorization token from a real login or
 * sends none, and the view models and use cases sit on top of it. Verification hands successful
 * sign-ins to RecordingProcessor, so tests can see what was stored or reported as an existing
 * user. Navigation events are captured with recorded, and settle pumps the main looper while
 * background work completes. Codes are read from the server's record of sent codes, so a send must
 * come before each verification.
 */
package com.welnemex.android.auth

import android.os.Looper
import arrow.core.Either
import arrow.core.left
import arrow.core.right
import bankserver.BankServer
import com.welnemex.android.auth.twofactor.TwoFactorDestinations
import com.welnemex.android.auth.twofactor.TwoFactorEntryPoint
import com.welnemex.android.auth.twofactor.presentation.EmailEnrollmentDialogType
import com.welnemex.android.auth.twofactor.presentation.TwoFactorEmailEnrollmentViewModel
import com.welnemex.android.auth.twofactor.presentation.TwoFactorIntroViewModel
import com.welnemex.android.auth.twofactor.presentation.TwoFactorRoutingViewModel
import com.welnemex.android.auth.twofactor.presentation.VerificationType
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.institution.model.InstitutionId
import com.welnemex.android.institution.model.PrimaryInstitution
import com.welnemex.android.institution.persistence.InstitutionLocalDataSource
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.multiauth.twofactor.model.AuthMethod
import com.welnemex.android.multiauth.twofactor.model.SendAuthMethod
import com.welnemex.android.multiauth.twofactor.model.VerifyAuthMethod
import com.welnemex.android.multiauth.twofactor.persistance.TwoFactorEnrollmentsRepository
import com.welnemex.android.multiauth.twofactor.usecase.GetTwoFactorEnrollmentsUseCase
import com.welnemex.android.multiauth.twofactor.usecase.SendTwoFactorAuthMethodUseCase
import com.welnemex.android.multiauth.twofactor.usecase.SignInTwoFactorCodeVerificationUseCase
import com.welnemex.android.multiauth.twofactor.usecase.TwoFactorEnrollEmailAuthUseCase
import com.welnemex.android.network.ApiServiceVariables
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.network.totp.TimeBasedPasscodeConfiguration
import com.welnemex.android.signin.usecase.ExistingUserDetected
import com.welnemex.android.signin.usecase.SignInSuccessProcessor
import com.welnemex.android.twofactor.network.KtorTwoFactorNetworkService
import com.welnemex.android.user.model.UserVo
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.GripBus
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.UUID

/**
 * Two-factor at sign-in: the enrollment view models -> their use cases -> KtorTwoFactorNetworkService
 * -> the stand-in server, then the sign-in verification of the code sent.
 */
@RunWith(RobolectricTestRunner::class)
class SignInTwoFactorJobTest {

    /**
     * The URL is written into a shared setting as the instance is built, and every later read of
     * it picks up this server.
     */
    private val server = BankServer.start().also { ApiServiceVariables.welnemexUrl = it.baseUrl }
    /**
     * All dispatcher members keep their defaults.
     */
    private val dispatchers = object : DispatcherProvider {}

    @After
    fun stop() = server.stop()

    /**
     * A hundred rounds of idling the main looper and sleeping 15 ms, about 1.5 s of sleep, for the
     * enrollment calls to finish before state is read.
     */
    private fun settle() = repeat(100) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(15)
    }

    private fun service(signedIn: Boolean): KtorTwoFactorNetworkService {
        // A signed-in service logs alice in with a direct POST and keeps the Authorization header
        // of the reply; !! fails if none comes back, and use closes the response.
        val token = if (signedIn) OkHttpClient().newCall(
            Request.Builder().url(server.baseUrl + "login")
                .post("""{"username":"alice","password":"alice-pass-1"}""".toRequestBody("application/json".toMediaType()))
                .build()
        ).execute().use { it.header("Authorization")!! } else null
        val client = HttpClient(OkHttp) {
            // Turned off so that non-2xx replies come back as responses instead of thrown
            // exceptions, letting the service map statuses such as a taken address or a missing
            // session.
            expectSuccess = false
            engine {
                // Adds the token to every request when there is one; the signed-out service sends
                // none, which leads to the unauthorized path in the second test.
                addInterceptor { chain ->
                    chain.proceed(chain.request().newBuilder().apply { token?.let { header("Authorization", it) } }.build())
                }
            }
        }
        return KtorTwoFactorNetworkService(client, DefaultApiErrorHandler(GripBus()))
    }

    /**
     * Only observePrimaryInstitution is answered, with a flow that emits nothing; every other
     * member goes to the throwing proxy.
     */
    private val institutions = ObservePrimaryInstitutionUseCase(
        object : InstitutionLocalDataSource by unsupported() {
            override fun observePrimaryInstitution() = emptyFlow<PrimaryInstitution?>()
        }
    )

    /**
     * Builds a dynamic proxy for interface T whose every method throws
     * UnsupportedOperationException naming the method; reified lets T::class.java be read at run
     * time.
     */
    private inline fun <reified T> unsupported(): T = java.lang.reflect.Proxy.newProxyInstance(
        T::class.java.classLoader, arrayOf(T::class.java)
    ) { _, method, _ -> throw UnsupportedOperationException(method.name) } as T

    /** Keeps the users whose sign-in was stored; [existing] stands for a user already on the device. */
    private class RecordingProcessor(val existing: UUID? = null) : SignInSuccessProcessor {
        /**
         * Usernames handed over for storing, in call order.
         */
        val stored = mutableListOf<String?>()
        override fun processSuccess(
            user: UserVo,
            timeBasedPasscodeConfiguration: TimeBasedPasscodeConfiguration,
            primaryInstitutionId: InstitutionId?,
            jwt: String?,
            taskId: String?,
        ): Either<ExistingUserDetected, Unit> =
            existing?.let { ExistingUserDetected(it).left() } ?: Unit.right().also { stored += user.username }
    }

    /**
     * Keeps the last navigation the event emits and returns a reader that gives it as a To, or
     * null for anything else.
     */
    private fun NavigationLiveEvent.recorded(): () -> NavigationLiveEvent.Navigation.To? {
        var last: NavigationLiveEvent.Navigation? = null
        observeForever { last = it }
        return { last as? NavigationLiveEvent.Navigation.To }
    }

    @Test
    fun anEmailEnrolledAtSignInIsVerifiedAndItsCodeThenSignsTheUserIn() = runBlocking {
        val service = service(signedIn = true)
        val viewModel = TwoFactorEmailEnrollmentViewModel(institutions, TwoFactorEnrollEmailAuthUseCase(service, dispatchers), dispatchers)
        val navigation = viewModel.navigation.recorded()
        viewModel.setEmail("alice@")
        // A partial address keeps Next disabled.
        assertEquals(false, viewModel.viewState.value.isNextEnabled)
        viewModel.setEmail("alice@example.com")
        viewModel.onNextClicked()
        settle()

        // !! fails the test if the Next press led to no forward navigation.
        val to = navigation()!!
        assertEquals(TwoFactorDestinations.TwoFactorEmailEnrollment.toTwoFactorEmailVerification, to.direction.route)
        val args = to.direction.args as TwoFactorDestinations.TwoFactorVerificationScreen.Args
        assertEquals(VerificationType.EMAIL, args.verificationType)
        assertEquals(TwoFactorEntryPoint.ENROLLMENT, args.entryPoint)
        assertEquals("alice@example.com", args.email)

        val send = SendTwoFactorAuthMethodUseCase(service, dispatchers)
        val sendParams = SendTwoFactorAuthMethodUseCase.Params(SendAuthMethod.EMAIL, args.enrollmentId, null)
        assertEquals(SendTwoFactorAuthMethodUseCase.Result.Success, send.run(sendParams))
        // Read lazily, so each call returns the latest code the server sent for this enrollment;
        // getValue throws if none was sent yet.
        val code = { server.bank.sentCodes.getValue(args.enrollmentId!!) }

        val processor = RecordingProcessor()
        val verify = SignInTwoFactorCodeVerificationUseCase(service, dispatchers, processor)
        // The code given here is not the one sent, and the result must be IncorrectCode.
        val params = SignInTwoFactorCodeVerificationUseCase.Params(VerifyAuthMethod.EMAIL, "000000", true, true, null, "")
        assertEquals(SignInTwoFactorCodeVerificationUseCase.Result.IncorrectCode, verify.run(params))
        // The first code confirms the new enrollment; no sign-in comes with it.
        verify.run(params.copy(verificationCode = code()))
        assertEquals(emptyList<String?>(), processor.stored)

        // Signing in later: the code now signs alice in, and the sign-in is stored.
        send.run(sendParams)
        assertEquals(SignInTwoFactorCodeVerificationUseCase.Result.Success("alice"),
            verify.run(params.copy(verificationCode = code(), isEnrollment = false)))
        assertEquals(listOf<String?>("alice"), processor.stored)

        // The same user already signed in on this device is reported instead of stored twice.
        val existing = UUID.randomUUID()
        send.run(sendParams)
        // A separate verification use case whose processor reports an existing user; the result
        // must carry that same id.
        assertEquals(SignInTwoFactorCodeVerificationUseCase.Result.ExistingUserFound(existing),
            SignInTwoFactorCodeVerificationUseCase(service, dispatchers, RecordingProcessor(existing))
                .run(params.copy(verificationCode = code(), isEnrollment = false)))
    }

    @Test
    fun aTakenAddressShowsAnErrorAndAnEndedSessionHandsBackToSignIn() {
        val service = service(signedIn = true)
        val viewModel = TwoFactorEmailEnrollmentViewModel(institutions, TwoFactorEnrollEmailAuthUseCase(service, dispatchers), dispatchers)
        // Enrolling the address directly first makes the view model's attempt collide with it, and
        // the taken-address banner is shown.
        runBlocking { service.enrollViaEmail("alice@example.com") }
        viewModel.setEmail("alice@example.com")
        viewModel.onNextClicked()
        settle()
        assertEquals(R.string.email_address_already_in_use, viewModel.viewState.value.showErrorBanner)
        // Acknowledging the error clears the banner.
        viewModel.onErrorAcknowledged()
        assertEquals(null, viewModel.viewState.value.showErrorBanner)

        // Built on a service with no token, so enrollment meets a missing session.
        val signedOut = TwoFactorEmailEnrollmentViewModel(
            institutions, TwoFactorEnrollEmailAuthUseCase(service(signedIn = false), dispatchers), dispatchers,
        )
        var handedBack = false
        signedOut.navigateToUnauthorizedUser.observeForever { handedBack = true }
        signedOut.setEmail("alice@example.com")
        signedOut.onNextClicked()
        settle()
        assertEquals(EmailEnrollmentDialogType.UNAUTHORIZED_USER, signedOut.viewState.value.dialog?.first)
        // The positive button hands back to sign-in through navigateToUnauthorizedUser and closes
        // the dialog.
        signedOut.onDialogClicked(DialogButton.POSITIVE)
        assertTrue(handedBack)
        assertEquals(null, signedOut.viewState.value.dialog)
    }

    @Test
    fun theFlowStartsWhereTheEntryPointAndMethodSay() {
        // The direction is read right after the view model is built, with no settle, so routing
        // must already have emitted by then; !! fails if it did not.
        fun routed(entryPoint: TwoFactorEntryPoint, method: AuthMethod?) = TwoFactorRoutingViewModel(
            TwoFactorDestinations.TwoFactorRoutingScreen.Args("e1", method, null, null, "5550101", null, entryPoint, null)
        ).navigation.recorded()()!!.direction

        // Enrollment with no method starts at the intro; a returning user with the OTP method goes
        // straight to phone verification; a returning user with no method picks from enrolled
        // methods.
        assertEquals(TwoFactorDestinations.TwoFactorRoutingScreen.toTwoFactorIntro, routed(TwoFactorEntryPoint.ENROLLMENT, null).route)
        val phone = routed(TwoFactorEntryPoint.RETURNING_USER, AuthMethod.WELNEMEX_OTP)
        assertEquals(VerificationType.PHONE, (phone.args as TwoFactorDestinations.TwoFactorVerificationScreen.Args).verificationType)
        assertEquals(TwoFactorDestinations.TwoFactorRoutingScreen.toEnrolledMethodSelection,
            routed(TwoFactorEntryPoint.RETURNING_USER, null).route)

        // With nothing enrolled yet, getting started opens the phone enrollment.
        val intro = TwoFactorIntroViewModel(
            GetTwoFactorEnrollmentsUseCase(service(signedIn = true), TwoFactorEnrollmentsRepository(), dispatchers)
        )
        val navigation = intro.navigation.recorded()
        intro.getStartedClicked()
        settle()
        assertEquals(TwoFactorDestinations.TwoFactorIntro.toPhoneEnrollment, navigation()!!.direction.route)
    }
}
