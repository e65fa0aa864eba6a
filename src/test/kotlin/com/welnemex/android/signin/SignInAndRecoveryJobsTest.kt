/*
 * Builds the sign-in and recovery services on a real OkHttp client. Its AuthenticationInterceptor
 * takes tokens from a TokenLocalDataSource backed by an SQLite test database, and requests go to
 * the server behind SignedInBank. Successful sign-ins go to an in-test SignInSuccessProcessor,
 * which records the user and passcode configuration and stores the JWT. Later requests through the
 * same client therefore carry that token. Each test calls the services and compares their results
 * with the server's seeded users, rules and recorded links and tokens; the bank and database are
 * closed after each test.
 */
package com.welnemex.android.signin

import arrow.core.Either
import arrow.core.None
import arrow.core.right
import com.welnemex.android.account.SignedInBank
import com.welnemex.android.database.TrampolineSchedulers
import com.welnemex.android.database.network.SqliteTokenDao
import com.welnemex.android.database.network.TokenTable
import com.welnemex.android.database.testDatabase
import com.welnemex.android.device.model.DeviceId
import com.welnemex.android.device.model.DeviceInfo
import com.welnemex.android.institution.model.InstitutionId
import com.welnemex.android.network.interceptor.AuthenticationInterceptor
import com.welnemex.android.network.persistence.TokenLocalDataSource
import com.welnemex.android.network.taskmanager.OnTasksCancelledListener
import com.welnemex.android.network.taskmanager.OnTasksCompletedListener
import com.welnemex.android.network.taskmanager.TaskManager
import com.welnemex.android.network.totp.TimeBasedPasscodeConfiguration
import com.welnemex.android.password.network.ChangePasswordResult
import com.welnemex.android.password.network.PasswordApi
import com.welnemex.android.password.network.RetrofitPasswordNetworkService
import com.welnemex.android.password.usecase.ChangePasswordUseCase
import com.welnemex.android.password.usecase.GetPasswordRulesResult
import com.welnemex.android.password.usecase.ValidatePasswordResult
import com.welnemex.android.recovery.network.NetworkRecoveryUserLookupByUsernameRequest
import com.welnemex.android.recovery.network.ResetPasswordBody
import com.welnemex.android.recovery.network.UserRecoveryApi
import com.welnemex.android.recovery.usecase.ResetPasswordResult
import com.welnemex.android.recovery.usecase.UserLookupRecoveryResult
import com.welnemex.android.recovery.usecase.UserRecoveryMagicLinkChannelType
import com.welnemex.android.recovery.usecase.UserRecoveryMagicLinkSendResult
import com.welnemex.android.recovery.usecase.UserRecoveryService
import com.welnemex.android.signin.network.LoginNetworkRequest
import com.welnemex.android.signin.network.SignInApi
import com.welnemex.android.signin.usecase.ChangeUsernameDuringSignInResult
import com.welnemex.android.signin.usecase.ChangeUsernameDuringSignInUseCase
import com.welnemex.android.signin.usecase.GetUsernameRulesDuringSignInUseCase
import com.welnemex.android.signin.usecase.ValidateUsernameDuringSignInResult
import com.welnemex.android.signin.usecase.ValidateUsernameDuringSignInUseCase
import com.welnemex.android.signin.persistence.ExistingSignedInUserDetector
import com.welnemex.android.signin.usecase.ExistingUserDetected
import com.welnemex.android.signin.usecase.SignInResult
import com.welnemex.android.signin.usecase.SignInService
import com.welnemex.android.signin.usecase.SignInSuccessProcessor
import com.welnemex.android.user.model.UserVo
import com.welnemex.android.utils.DateUtil
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Signing in, recovering a forgotten password by a mailed link, and changing
 * the password, through the app's services, its token interceptor and the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class SignInAndRecoveryJobsTest {

    private val bank = SignedInBank("sign-in-users")
    /**
     * TrampolineSchedulers keeps the table's scheduled work on the calling thread, so token reads
     * and writes finish before the next step.
     */
    private val tokenTable = TokenTable(TrampolineSchedulers)
    private val manager = testDatabase(tokenTable)
    private val tokens = TokenLocalDataSource(SqliteTokenDao(manager, tokenTable))
    /**
     * No overrides, so the clock uses the interface's default time sources.
     */
    private val time = object : DateUtil.CurrentTimeProvider {}
    /**
     * Every request from this client passes through AuthenticationInterceptor, given the token
     * store, the clock and fixed strings above.
     */
    private val client = OkHttpClient.Builder()
        .addInterceptor(AuthenticationInterceptor({ tokens }, { time }, { "grip-test" }, { "app" }, { "secret" }))
        .build()
    /**
     * Both listeners do nothing; the manager only needs them to be present.
     */
    private val taskManager = TaskManager(
        object : OnTasksCancelledListener { override fun onTasksCancelled() = Unit },
        object : OnTasksCompletedListener { override fun onTasksCompleted() = Unit },
        bank.dispatchers,
    )
    /**
     * Always None, so sign-in never meets another signed-in user with the same id.
     */
    private val noOtherUser = object : ExistingSignedInUserDetector {
        override fun findExistingSignedInUserWithUserId(user: UserVo) = None
    }

    /** Keeps what a successful sign-in hands on, and stores its token as the app's processor does. */
    private val signedIn = mutableListOf<Pair<UserVo, TimeBasedPasscodeConfiguration>>()
    private val processor = object : SignInSuccessProcessor {
        override fun processSuccess(
            user: UserVo,
            timeBasedPasscodeConfiguration: TimeBasedPasscodeConfiguration,
            primaryInstitutionId: InstitutionId?,
            jwt: String?,
            taskId: String?,
        ): Either<ExistingUserDetected, Unit> {
            // Records every success, so tests can count sign-ins and read the user and passcode
            // settings handed on.
            signedIn += user to timeBasedPasscodeConfiguration
            // A null jwt is skipped. Otherwise it becomes the high-priority token, stamped with
            // the clock's elapsed realtime.
            jwt?.let { tokens.updateHighPriorityJwt(it, time.elapsedRealtime()) }
            // Always Right, so the ExistingUserDetected branch never occurs here.
            return Unit.right()
        }
    }
    private val signIn = SignInService.newInstance(
        bank.api(SignInApi::class.java, SignInApi, client), tokens, noOtherUser, taskManager, processor
    )
    /**
     * Shares the client, task manager, processor and token store with sign-in, so a recovery that
     * ends signed in lands in the same signedIn list.
     */
    private val recovery = UserRecoveryService.newInstance(
        bank.api(UserRecoveryApi::class.java, UserRecoveryApi, client), bank.errorHandler, taskManager, processor, tokens
    )

    @After
    fun stop() {
        // Closes both the server and the database after each test.
        bank.close()
        manager.closeDatabase()
    }

    @Test
    fun signingInStoresTheUserAndRefusesWrongOrLockedCredentials() = runBlocking {
        // A wrong password and an account the server holds as locked each fail, and neither
        // reaches the processor.
        assertEquals(SignInResult.BadCredentials, signIn.signIn(LoginNetworkRequest("alice", "wrong")))
        assertEquals(SignInResult.AccountLocked, signIn.signIn(LoginNetworkRequest("dave", "dave-pass-4")))
        assertTrue(signedIn.isEmpty())

        assertEquals(SignInResult.Success, signIn.signIn(LoginNetworkRequest("alice", "alice-pass-1")))
        assertEquals("alice", signedIn.single().first.username)
        // The passcode interval of 30 comes from the server's sign-in response.
        assertEquals(30L, signedIn.single().second.interval)
        // The JWT stored by the processor is one the server issued and still holds.
        assertTrue(bank.server.bank.tokens.containsKey(tokens.jwt()))
    }

    @Test
    fun aRecoveryLinkLetsTheUserSetANewPasswordThatSignsIn() = runBlocking {
        // The username and email match a seeded user, so the user is asked to choose how the link
        // is sent.
        val lookup = recovery.userLookupByUsername(NetworkRecoveryUserLookupByUsernameRequest("alice", "alice@mail.example")).blockingGet()
        assertTrue(lookup is UserLookupRecoveryResult.SelectMagicLinkDeliveryChannel)
        assertEquals(
            UserRecoveryMagicLinkSendResult.Success,
            recovery.sendMagicLink(UserRecoveryMagicLinkChannelType.EMAIL, DeviceId("device-1"), deviceInfo).blockingGet(),
        )
        // single() fails unless exactly one link was issued.
        val linkId = bank.server.bank.magicLinks.keys.single()
        // Verifying by the link's id recognizes the user, but two-factor enrollment is still
        // required.
        val verified = recovery.verifyMagicLink(linkId, InstitutionId("inst"), DeviceId("device-1"), deviceInfo).blockingGet()
        assertEquals(UserLookupRecoveryResult.MustEnrollIn2FA, verified.lookupResult) // alice has no two-factor yet

        assertEquals(
            GetPasswordRulesResult.Success(listOf("At least 8 characters", "At least one digit")),
            recovery.getPasswordRules().blockingGet(),
        )
        // "no-digits-here" is long enough, so only the digit rule is reported.
        assertEquals(
            ResetPasswordResult.PasswordInvalid(listOf("At least one digit")),
            recovery.resetPassword(ResetPasswordBody("no-digits-here")).blockingGet(),
        )
        // A successful reset signs the user in through the processor, which is why exactly one
        // entry is recorded.
        assertTrue(recovery.resetPassword(ResetPasswordBody("new-pass-42")).blockingGet() is ResetPasswordResult.Success)
        assertEquals("alice", signedIn.single().first.username)

        // The old password no longer signs in; the new one does.
        assertEquals(SignInResult.BadCredentials, signIn.signIn(LoginNetworkRequest("alice", "alice-pass-1")))
        assertEquals(SignInResult.Success, signIn.signIn(LoginNetworkRequest("alice", "new-pass-42")))
    }

    @Test
    fun anUnknownUserOrAPasswordBreakingTheRulesIsReported() {
        // The username exists, but with a different email the lookup reports no enrolled user.
        assertEquals(
            UserLookupRecoveryResult.UserNotEnrolled,
            recovery.userLookupByUsername(NetworkRecoveryUserLookupByUsernameRequest("alice", "someone@else.com")).blockingGet(),
        )
        // "short" breaks both rules, listed in the rules' own order.
        assertEquals(
            ValidatePasswordResult.PasswordInvalid(listOf("At least 8 characters", "At least one digit")),
            signIn.validatePassword("short").blockingGet(),
        )
        assertEquals(ValidatePasswordResult.PasswordValid, signIn.validatePassword("long-enough-1").blockingGet())
    }

    @Test
    fun changingThePasswordChecksTheOldOneAndTheRules() = runBlocking {
        // Signs in directly at the server and stores the JWT, so the interceptor authenticates the
        // password-change requests.
        tokens.updateJwt(bank.server.bank.signIn("alice", "alice-pass-1").second, time.elapsedRealtime())
        val changePassword = ChangePasswordUseCase(
            RetrofitPasswordNetworkService(bank.api(PasswordApi::class.java, PasswordApi, client), bank.errorHandler),
            bank.dispatchers,
        )

        // A wrong old password is reported on its own, with no rule violations.
        assertEquals(
            ChangePasswordResult.PasswordInvalid(oldPasswordInvalid = true, violatedRules = emptyList()),
            changePassword.run(ChangePasswordUseCase.Params(oldPassword = "guess", newPassword = "new-pass-42")),
        )
        // "short-1" has a digit but only 7 characters, so only the length rule fails.
        assertEquals(
            ChangePasswordResult.PasswordInvalid(oldPasswordInvalid = false, violatedRules = listOf("At least 8 characters")),
            changePassword.run(ChangePasswordUseCase.Params(oldPassword = "alice-pass-1", newPassword = "short-1")),
        )
        assertEquals(
            ChangePasswordResult.Success,
            changePassword.run(ChangePasswordUseCase.Params(oldPassword = "alice-pass-1", newPassword = "new-pass-42")),
        )
        // The changed password now signs in.
        assertEquals(SignInResult.Success, signIn.signIn(LoginNetworkRequest("alice", "new-pass-42")))
    }

    @Test
    fun aUsernameChangeAskedForAtSignInChecksTheRulesAndSignsInUnderTheNewName() = runBlocking {
        // As above, a server-issued token is stored so these requests are authenticated.
        tokens.updateJwt(bank.server.bank.signIn("alice", "alice-pass-1").second, time.elapsedRealtime())
        val api = bank.api(SignInApi::class.java, SignInApi, client)
        val change = ChangeUsernameDuringSignInUseCase(api, bank.errorHandler, noOtherUser, processor)

        // The server defines three username rules.
        assertEquals(3, GetUsernameRulesDuringSignInUseCase(api, bank.errorHandler).run().orNull()!!.size)
        // "al ic" has five characters and a space, so it breaks the length rule and the
        // allowed-characters rule.
        assertEquals(
            ValidateUsernameDuringSignInResult.UsernameInvalid(listOf("6 to 32 characters", "Letters, digits, dots and underscores only")),
            ValidateUsernameDuringSignInUseCase(api, bank.errorHandler).run("al ic"),
        )
        // bob already has that name, in any case
        assertEquals(
            ChangeUsernameDuringSignInResult.UsernameInvalid(listOf("6 to 32 characters", "Not taken by another user")),
            change.run("BOB"),
        )
        // A successful change signs in through the processor under the new name.
        assertEquals(ChangeUsernameDuringSignInResult.Success, change.run("alice_w"))
        assertEquals("alice_w", signedIn.single().first.username)
        // The new username signs in with the unchanged password.
        assertEquals(SignInResult.Success, signIn.signIn(LoginNetworkRequest("alice_w", "alice-pass-1")))
    }

    /**
     * Device details sent with the recovery link requests.
     */
    private val deviceInfo = DeviceInfo("Pixel", "Google", "Android", "15", "1.0", null, null, "phone", "grip-test")
}
