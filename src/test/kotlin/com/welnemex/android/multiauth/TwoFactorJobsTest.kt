/*
 * Exercises two-factor settings and FIDO security keys end to end. The use cases call a
 * KtorTwoFactorNetworkService, whose Ktor client on OkHttp reaches a BankServer started for each
 * test. Each request carries the Authorization header from a login. The enrollment use cases also
 * write into a TwoFactorEnrollmentsRepository. The tests read that cache directly to check it
 * stays in step with the server after listing, changing the default and deleting. The server's
 * base URL is copied into ApiServiceVariables.welnemexUrl as the server starts, and the server is
 * stopped after each test.
 */
package com.welnemex.android.multiauth

import arrow.core.Some
import bankserver.BankServer
import com.welnemex.android.fido.U2FCommands
import com.welnemex.android.fido.mappings.toAuthenticatorMakeCredentialResponse
import com.welnemex.android.fido.mappings.toFidoEnrollmentRequest
import com.welnemex.android.fido.mappings.toU2FCommandApduResponseResult
import com.welnemex.android.fido.mappings.toU2FRegistrationResponse
import com.welnemex.android.fido.model.result.U2FCommandApduResponseResult
import com.welnemex.android.fido.usecase.EnrollSecurityKeyWithServiceUseCase
import com.welnemex.android.fido.usecase.GetFidoAuthenticationChallengeUseCase
import com.welnemex.android.fido.usecase.GetFidoEnrollmentChallengeUseCase
import com.welnemex.android.multiauth.twofactor.model.AuthMethod
import com.welnemex.android.multiauth.twofactor.model.EmailEnrollmentResult
import com.welnemex.android.multiauth.twofactor.model.SendAuthMethod
import com.welnemex.android.multiauth.twofactor.model.VerifyAuthMethod
import com.welnemex.android.multiauth.twofactor.model.VerifyAuthMethodResult
import com.welnemex.android.multiauth.twofactor.model.TwoFactorEnrolledMethod.TwoFactorAuthEmailEnrollment
import com.welnemex.android.multiauth.twofactor.persistance.TwoFactorEnrollmentsRepository
import com.welnemex.android.multiauth.twofactor.usecase.GetTwoFactorEnrollmentsUseCase
import com.welnemex.android.multiauth.twofactor.usecase.SendTwoFactorAuthMethodUseCase
import com.welnemex.android.multiauth.twofactor.usecase.SettingsTwoFactorVerificationUseCase
import com.welnemex.android.multiauth.twofactor.usecase.TwoFactorDeleteEnrollmentUseCase
import com.welnemex.android.multiauth.twofactor.model.DeleteAuthMethodResult
import com.welnemex.android.multiauth.twofactor.usecase.UpdateDefaultEnrollmentUseCase
import com.welnemex.android.network.ApiServiceVariables
import com.welnemex.android.signin.usecase.SignInSuccessProcessor
import com.welnemex.android.network.DefaultApiErrorHandler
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
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import securitykey.StandInSecurityKey

/**
 * Two-factor methods (settings) and FIDO security keys: use cases -> KtorTwoFactorNetworkService
 * -> the stand-in server, signed in as alice.
 */
@RunWith(RobolectricTestRunner::class)
class TwoFactorJobsTest {

    /**
     * The server starts when the instance is created, and its base URL overwrites
     * ApiServiceVariables.welnemexUrl, a value held outside this instance that each new test's
     * server replaces.
     */
    private val server = BankServer.start().also { ApiServiceVariables.welnemexUrl = it.baseUrl }
    /**
     * All DispatcherProvider defaults.
     */
    private val dispatchers = object : DispatcherProvider {}
    /**
     * The use cases in a test share this cache; JUnit builds a new instance per test, so no cached
     * value carries over between tests.
     */
    private val repository = TwoFactorEnrollmentsRepository()

    /**
     * Logs in with fixed test credentials and returns the response's Authorization header; !!
     * fails the test at once if the server sends none.
     */
    private fun signIn(): String = OkHttpClient().newCall(
        Request.Builder().url(server.baseUrl + "login")
            .post("""{"username":"alice","password":"alice-pass-1"}""".toRequestBody("application/json".toMediaType()))
            .build()
    ).execute().use { it.header("Authorization")!! }

    private fun service(token: String?) = KtorTwoFactorNetworkService(
        HttpClient(OkHttp) {
            // With expectSuccess off, Ktor returns non-2xx responses instead of throwing, so
            // refusals reach the service as responses; the tests below check which result each one
            // becomes.
            expectSuccess = false
            engine {
                // Adds the token to every request when one is given; service(null) builds a client
                // that sends none and so acts as signed out.
                addInterceptor { chain ->
                    chain.proceed(chain.request().newBuilder().apply { token?.let { header("Authorization", it) } }.build())
                }
            }
        },
        DefaultApiErrorHandler(GripBus()),
    )

    @After
    fun stop() = server.stop()

    @Test
    fun enrolledMethodsAreListedCachedAndTheDefaultCanChange() = runBlocking {
        val service = service(signIn())
        val getEnrollments = GetTwoFactorEnrollmentsUseCase(service, repository, dispatchers)
        // Nothing is enrolled yet, so listing yields NoEnrolledInfo.
        assertEquals(GetTwoFactorEnrollmentsUseCase.Result.NoEnrolledInfo, getEnrollments.run(Unit))

        // Enrolling goes straight through the service rather than a use case; the first address is
        // expected to become the default.
        val first = service.enrollViaEmail("alice@example.com") as EmailEnrollmentResult.Success
        val second = service.enrollViaEmail("alice.work@example.com") as EmailEnrollmentResult.Success
        val listed = getEnrollments.run(Unit) as GetTwoFactorEnrollmentsUseCase.Result.Success

        assertEquals(listOf("alice@example.com", "alice.work@example.com"),
            listed.enrollments.enrolledAuthMethods.map { (it as TwoFactorAuthEmailEnrollment).email })
        assertEquals(first.enrollmentId, listed.enrollments.defaultEnrollmentId)
        // Listing also stores the enrollments in the repository, wrapped in Arrow's Some.
        assertEquals(Some(listed.enrollments), repository.getEnrollments().value)

        val update = UpdateDefaultEnrollmentUseCase(service, repository, dispatchers)
        // The default moves to the second address. The cached default changes without another
        // listing, and a fresh listing from the server then agrees.
        assertEquals(UpdateDefaultEnrollmentUseCase.Result.SUCCESS,
            update.run(UpdateDefaultEnrollmentUseCase.Params(second.enrollmentId, AuthMethod.EMAIL, null)))
        assertEquals(second.enrollmentId, repository.getEnrollments().value.orNull()!!.defaultEnrollmentId)
        val again = getEnrollments.run(Unit) as GetTwoFactorEnrollmentsUseCase.Result.Success
        assertEquals(second.enrollmentId, again.enrollments.defaultEnrollmentId)

        // Removing the default method also clears the cached default; the other stays listed.
        val delete = TwoFactorDeleteEnrollmentUseCase(service, repository, dispatchers)
        // The enrollment matching the current default, which is the second address.
        val default = again.enrollments.enrolledAuthMethods.single { (it as TwoFactorAuthEmailEnrollment).id == second.enrollmentId }
        assertEquals(DeleteAuthMethodResult.SUCCESS, delete.run(default))
        val cached = repository.getEnrollments().value.orNull()!!
        assertEquals(listOf(first.enrollmentId), cached.enrolledAuthMethods.map { (it as TwoFactorAuthEmailEnrollment).id })
        assertEquals(null, cached.defaultEnrollmentId)
        // Deleting the same enrollment again is refused as USER_NOT_ENROLLED.
        assertEquals(DeleteAuthMethodResult.USER_NOT_ENROLLED, delete.run(default))
        val afterDelete = getEnrollments.run(Unit) as GetTwoFactorEnrollmentsUseCase.Result.Success
        assertEquals(1, afterDelete.enrollments.enrolledAuthMethods.size)
    }

    @Test
    fun refusedEnrollmentsAndMissingSessionsMapToTheirResults() = runBlocking {
        val service = service(signIn())
        // Input that is not an address maps to InvalidEmail, and a repeated address maps to
        // DuplicateEmail.
        assertEquals(EmailEnrollmentResult.InvalidEmail, service.enrollViaEmail("not an address"))
        service.enrollViaEmail("alice@example.com")
        assertEquals(EmailEnrollmentResult.DuplicateEmail, service.enrollViaEmail("alice@example.com"))

        // A client with no token: listing maps the refusal to UnauthorizedUser, caches nothing and
        // leaves the repository at None.
        val signedOut = GetTwoFactorEnrollmentsUseCase(service(null), repository, dispatchers)
        assertEquals(GetTwoFactorEnrollmentsUseCase.Result.UnauthorizedUser, signedOut.run(Unit))
        assertEquals(arrow.core.None, repository.getEnrollments().value)
    }

    @Test
    fun aSentCodeVerifiesTheNewEmailAndLaterSignsTheUserIn() = runBlocking {
        val service = service(signIn())
        val enrolled = service.enrollViaEmail("alice@example.com") as EmailEnrollmentResult.Success
        val send = SendTwoFactorAuthMethodUseCase(service, dispatchers)
        // Sends a code for the newly enrolled address; an unknown enrollment id such as none
        // yields EnrollmentNotFound instead.
        val params = SendTwoFactorAuthMethodUseCase.Params(SendAuthMethod.EMAIL, enrolled.enrollmentId.id, null)
        assertEquals(SendTwoFactorAuthMethodUseCase.Result.Success, send.run(params))
        assertEquals(SendTwoFactorAuthMethodUseCase.Result.EnrollmentNotFound, send.run(params.copy(enrollmentId = "none")))

        // The stand-in prints the code instead of mailing it; the test reads it from there.
        val code = { server.bank.sentCodes.getValue(enrolled.enrollmentId.id) }
        // A SignInSuccessProcessor made with java.lang.reflect.Proxy; every method throws
        // UnsupportedOperationException naming itself, so the test fails if settings verification
        // calls it.
        val unusedProcessor = java.lang.reflect.Proxy.newProxyInstance(
            javaClass.classLoader, arrayOf(SignInSuccessProcessor::class.java)
        ) { _, method, _ -> throw UnsupportedOperationException(method.name) } as SignInSuccessProcessor
        val verify = SettingsTwoFactorVerificationUseCase(service, unusedProcessor, dispatchers)
        // 000000 is answered IncorrectCode here. The copy carrying the recorded code then
        // succeeds, and the listing shows the address confirmed.
        val wrong = SettingsTwoFactorVerificationUseCase.Params(VerifyAuthMethod.EMAIL, "000000", null, false, null, null)
        assertEquals(SettingsTwoFactorVerificationUseCase.Result.IncorrectCode, verify.run(wrong))
        assertEquals(SettingsTwoFactorVerificationUseCase.Result.Success, verify.run(wrong.copy(code = code())))
        val listed = GetTwoFactorEnrollmentsUseCase(service, repository, dispatchers).run(Unit) as GetTwoFactorEnrollmentsUseCase.Result.Success
        assertEquals(true, (listed.enrollments.enrolledAuthMethods.single() as TwoFactorAuthEmailEnrollment).confirmed)

        // A second send records a fresh code, which code() then picks up for the sign-in
        // verification.
        send.run(params)
        // Verifying through the service directly with that code returns SuccessfulSignIn, carrying
        // the signed-in user and that user's address.
        val signedIn = service.verifyViaAuthMethod(VerifyAuthMethod.EMAIL, code(), true, false, null, "")
            as VerifyAuthMethodResult.SuccessfulSignIn
        assertEquals("alice", signedIn.successfulSignIn.user.username)
        assertEquals("1 Elm Street", signedIn.successfulSignIn.user.address?.streetAddress)
    }

    @Test
    fun aSecurityKeyRegistrationIsEnrolledAndThenOfferedForSignIn() = runBlocking {
        val service = service(signIn())
        // With no keys enrolled there is no sign-in challenge, only NoEnrolledFidoTokens.
        assertEquals(GetFidoAuthenticationChallengeUseCase.Result.NoEnrolledFidoTokens,
            GetFidoAuthenticationChallengeUseCase(service).run())

        // The challenge's publicKeyCredential feeds both the register command and the later
        // conversion to a make-credential response.
        val challenge = GetFidoEnrollmentChallengeUseCase(service).run() as GetFidoEnrollmentChallengeUseCase.Result.Success
        // What a U2F key answers to the app's register command: 0x05, the public key, the key handle, a
        // DER certificate and a signature, then status 0x9000 (the bank checks the signature).
        val key = StandInSecurityKey().apply { transceive(U2FCommands.buildAppletSelectionCommand()) }
        // Sent after the applet selection above; the raw reply is parsed into a U2F response
        // result, and a result other than Success fails the cast.
        val apdu = key.transceive(U2FCommands.buildRegistrationCommand(challenge.publicKeyCredential))
        val response = (apdu.toU2FCommandApduResponseResult() as U2FCommandApduResponseResult.Success).response
        // Each conversion returns an optional, and orNull()!! stops the test at the first one that
        // fails; the finished request carries the credential id and the nickname Blue key.
        val request = response.toU2FRegistrationResponse().orNull()!!
            .toAuthenticatorMakeCredentialResponse(challenge.publicKeyCredential).orNull()!!
            .toFidoEnrollmentRequest("Blue key")

        // The server accepts the registration and returns the nickname it stored.
        val enrolled = EnrollSecurityKeyWithServiceUseCase(service).run(request) as EnrollSecurityKeyWithServiceUseCase.Result.Success
        assertEquals("Blue key", enrolled.fidoEnrollment.nickname)

        val signIn = GetFidoAuthenticationChallengeUseCase(service).run() as GetFidoAuthenticationChallengeUseCase.Result.Success
        // The sign-in challenge now offers exactly the enrolled credential's id and names the
        // relying party.
        assertEquals(listOf(request.id), signIn.authenticationChallenge.allowCredentials.map { it.id })
        assertEquals("online.bank.example", signIn.authenticationChallenge.relyingPartyId)
        // The challenge was used up by the enrollment, so the same request is refused the second time.
        assertTrue(EnrollSecurityKeyWithServiceUseCase(service).run(request) is EnrollSecurityKeyWithServiceUseCase.Result.Failure)
    }
}
