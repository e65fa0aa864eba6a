/*
 * Runs the username change that sign-in can ask for through SignInUsernameManagementViewModel,
 * with the real sign-in use cases over SignInApi on a SignedInBank server. The fields build one
 * chain per test instance: token table, test database, token source, an OkHttp client carrying
 * AuthenticationInterceptor, then the API. processor records the user that a successful change
 * signs in. The test first signs alice in to store a token for later calls, then observes the view
 * model and waits with settleUntil after each input before checking rules, refusals and
 * navigation. stop closes the server and the database after each test.
 */
package com.welnemex.grip.signin.username

import arrow.core.None
import arrow.core.right
import com.welnemex.android.account.SignedInBank
import com.welnemex.android.database.TrampolineSchedulers
import com.welnemex.android.database.network.SqliteTokenDao
import com.welnemex.android.database.network.TokenTable
import com.welnemex.android.database.testDatabase
import com.welnemex.android.network.interceptor.AuthenticationInterceptor
import com.welnemex.android.network.persistence.TokenLocalDataSource
import com.welnemex.android.payment.settleUntil
import com.welnemex.android.signin.network.LoginNetworkRequest
import com.welnemex.android.signin.network.SignInApi
import com.welnemex.android.signin.persistence.ExistingSignedInUserDetector
import com.welnemex.android.signin.usecase.ChangeUsernameDuringSignInUseCase
import com.welnemex.android.signin.usecase.GetUsernameRulesDuringSignInUseCase
import com.welnemex.android.signin.usecase.SignInSuccessProcessor
import com.welnemex.android.signin.usecase.ValidateUsernameDuringSignInUseCase
import com.welnemex.android.user.model.UserVo
import com.welnemex.android.utils.DateUtil
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The username change a sign-in asks for, through the screen's view model, the sign-in
 * use cases and the stand-in server: a taken username is refused with the rule it breaks, a free
 * one signs the user in under it.
 */
@RunWith(RobolectricTestRunner::class)
class UsernameChangeAtSignInJobTest {

    /**
     * Closed in stop; JUnit builds a new test instance per test, so each test gets its own server.
     */
    private val bank = SignedInBank("username-change")
    private val tokenTable = TokenTable(TrampolineSchedulers)
    private val manager = testDatabase(tokenTable)
    private val tokens = TokenLocalDataSource(SqliteTokenDao(manager, tokenTable))
    /**
     * An object with no overrides, so it uses CurrentTimeProvider's default methods.
     */
    private val time = object : DateUtil.CurrentTimeProvider {}
    /**
     * The interceptor reads tokens and time through lambdas, so it picks up the token stored after
     * sign-in below.
     */
    private val client = OkHttpClient.Builder()
        .addInterceptor(AuthenticationInterceptor({ tokens }, { time }, { "grip-test" }, { "app" }, { "secret" }))
        .build()
    private val api = bank.api(SignInApi::class.java, SignInApi, client)
    /**
     * Set only by processor, so it stays null unless a change completes sign-in.
     */
    private var signedIn: UserVo? = null
    private val processor = object : SignInSuccessProcessor {
        override fun processSuccess(
            user: UserVo,
            timeBasedPasscodeConfiguration: com.welnemex.android.network.totp.TimeBasedPasscodeConfiguration,
            primaryInstitutionId: com.welnemex.android.institution.model.InstitutionId?,
            jwt: String?,
            taskId: String?,
        ) = run {
            signedIn = user
            // Returns Right(Unit) to report success to the use case.
            Unit.right()
        }
    }

    @After
    fun stop() {
        bank.close()
        manager.closeDatabase()
    }

    @Test
    fun aTakenUsernameIsRefusedAndAFreeOneSignsTheUserInUnderIt() {
        runBlocking {
            // A plain sign-in with alice's password gives the JWT that the username calls carry;
            // it is stored as the high-priority token.
            val response = api.signIn(LoginNetworkRequest("alice", "alice-pass-1")).await()
            tokens.updateHighPriorityJwt(response.jwt(), time.elapsedRealtime())
        }
        // The detector answers None for any user it is asked about.
        val viewModel = SignInUsernameManagementViewModel(
            GetUsernameRulesDuringSignInUseCase(api, bank.errorHandler),
            ValidateUsernameDuringSignInUseCase(api, bank.errorHandler),
            ChangeUsernameDuringSignInUseCase(
                api,
                bank.errorHandler,
                object : ExistingSignedInUserDetector { override fun findExistingSignedInUserWithUserId(user: UserVo) = None },
                processor,
            ),
            bank.dispatchers,
        )
        val navigation = mutableListOf<SignInUsernameManagementNavigationDirections>()
        // observeForever with an empty block keeps viewState active while the test reads its
        // value.
        viewModel.viewState.observeForever {}
        viewModel.navigation.observeForever { navigation += it }
        settleUntil { viewModel.viewState.value.rules.isNotEmpty() }
        // The server returns three username rules.
        assertEquals(3, viewModel.viewState.value.rules.size)

        // "Carol." is replaced by "Carol", and the violated rules must match "Carol": five
        // characters fall short of six, and the name is taken.
        viewModel.onUsernameUpdated("carol.")
        viewModel.onUsernameUpdated("Carol")
        settleUntil { !viewModel.viewState.value.isValidating }
        assertEquals(listOf("6 to 32 characters", "Not taken by another user"), viewModel.viewState.value.violatedRules)
        // Submit stays off while any rule is violated.
        assertFalse(viewModel.viewState.value.isSubmitEnabled)

        // "alice.new" has nine characters and is free, so it passes validation.
        viewModel.onUsernameUpdated("alice.new")
        settleUntil { !viewModel.viewState.value.isValidating }
        viewModel.onUpdateClicked()
        settleUntil { navigation.isNotEmpty() }
        assertEquals(listOf(SignInUsernameManagementNavigationDirections.Success), navigation)
        // The processor received the user under the new username.
        assertEquals("alice.new", signedIn?.username)
    }
}
