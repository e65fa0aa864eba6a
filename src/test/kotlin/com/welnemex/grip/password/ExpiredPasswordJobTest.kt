/*
 * Drives PasswordManagementViewModel against a real network stack: Robolectric-backed tables, a
 * signed-in session, and an OkHttpClient whose AuthenticationInterceptor reads tokens from the
 * token table. The api helper builds Retrofit services on that client, and the password service
 * sits on a TaskManager whose listeners do nothing. The test signs in first and stores the JWT,
 * then fills in username and passwords and submits twice, first with a wrong and then with the
 * right current password. It finishes by signing in with the new password.
 */
package com.welnemex.grip.password

import com.welnemex.android.common.ui.welnemex.SmartLockUtil
import com.welnemex.android.database.institution.InstitutionTable
import com.welnemex.android.database.institutionlinks.InstitutionLinkTable
import com.welnemex.android.database.network.SqliteTokenDao
import com.welnemex.android.database.network.TokenTable
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.network.ApiServiceVariables
import com.welnemex.android.network.conversion.WelnemexJsonBuilder
import com.welnemex.android.network.gsonBuilder
import com.welnemex.android.network.interceptor.AuthenticationInterceptor
import com.welnemex.android.network.persistence.TokenLocalDataSource
import com.welnemex.android.network.retrofit
import com.welnemex.android.network.taskmanager.OnTasksCancelledListener
import com.welnemex.android.network.taskmanager.OnTasksCompletedListener
import com.welnemex.android.network.taskmanager.TaskManager
import com.welnemex.android.password.network.PasswordApi
import com.welnemex.android.password.usecase.PasswordService
import com.welnemex.android.payment.SignedInSession
import com.welnemex.android.payment.institutions
import com.welnemex.android.payment.settleUntil
import com.welnemex.android.payment.testPrimaryInstitution
import com.welnemex.android.payment.trampolineSchedulers
import com.welnemex.android.signin.network.LoginNetworkRequest
import com.welnemex.android.signin.network.SignInApi
import com.welnemex.android.utils.DateUtil
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.grip.R
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Replacing an expired password, through the dialog's view model, the app's password
 * service and the stand-in server: a wrong current password is refused, the right one sets the new
 * password, which then signs in.
 */
@RunWith(RobolectricTestRunner::class)
class ExpiredPasswordJobTest {

    private val context = RuntimeEnvironment.getApplication()
    private val institutionTable = InstitutionTable(trampolineSchedulers)
    private val institutionLinkTable = InstitutionLinkTable(trampolineSchedulers)
    private val tokenTable = TokenTable(trampolineSchedulers)
    private val session = SignedInSession("expired-password", institutionTable, institutionLinkTable, tokenTable)
    private val institutions = session.institutions(institutionTable, institutionLinkTable)
    private val tokens = TokenLocalDataSource(SqliteTokenDao(session.databaseManager, tokenTable))
    /**
     * Both providers implement their interfaces with default members only.
     */
    private val time = object : DateUtil.CurrentTimeProvider {}
    private val dispatchers = object : DispatcherProvider {}
    /**
     * The interceptor takes its token source and time provider as lambdas, so it reads whatever
     * JWT is in the table when each request is made.
     */
    private val client = OkHttpClient.Builder()
        .addInterceptor(AuthenticationInterceptor({ tokens }, { time }, { "grip-test" }, { "app" }, { "secret" }))
        .build()

    /**
     * Builds a fresh Retrofit instance on every call, with Gson configured from the provider's
     * serializers and deserializers; every service shares `client` and so goes through the
     * authentication interceptor.
     */
    private fun <T> api(type: Class<T>, conversion: com.welnemex.android.network.NetworkConversionProvider) = retrofit(
        ApiServiceVariables.welnemexUrl, gsonBuilder(conversion.serializers, conversion.deserializers).create(),
        WelnemexJsonBuilder.sharedJson, client, dispatchers,
    ).create(type)

    private val passwordService = PasswordService.newInstance(
        api(PasswordApi::class.java, PasswordApi),
        TaskManager(
            object : OnTasksCancelledListener { override fun onTasksCancelled() = Unit },
            object : OnTasksCompletedListener { override fun onTasksCompleted() = Unit },
            dispatchers,
        ),
        session.errorHandler,
    )

    @After
    fun stop() = session.close()

    /**
     * Blocks until the sign-in response arrives; callers read its JWT or its HTTP code.
     */
    private fun signIn(password: String) = runBlocking { api(SignInApi::class.java, SignInApi).signIn(LoginNetworkRequest("alice", password)).await() }

    @Test
    fun aWrongCurrentPasswordIsRefusedAndTheRightOneSetsTheNewPassword() {
        // Gives the session a primary institution with account recovery, which the enabled
        // recovery button checked below reflects.
        runBlocking { institutions.updatePrimaryInstitution(testPrimaryInstitution().copy(hasAccountRecovery = true)) }
        // Stores the JWT from a sign-in with the current password, so the password requests made
        // later carry it.
        tokens.updateHighPriorityJwt(signIn("alice-pass-1").jwt(), time.elapsedRealtime())
        // A trampoline io scheduler runs the view model's Rx work on the calling thread.
        val viewModel = PasswordManagementViewModel(
            passwordService, ObservePrimaryInstitutionUseCase(institutions),
            object : com.welnemex.android.utils.SchedulerProvider { override fun io() = Schedulers.trampoline() },
            dispatchers, SmartLockUtil(context), null,
        )
        // An observer keeps the LiveData active so that its value keeps updating.
        viewModel.passwordManagementViewState.observeForever {}
        viewModel.onUsernameUpdated("alice")
        // Returns null while the state is anything other than Editing.
        fun editing() = viewModel.passwordManagementViewState.value as? PasswordManagementViewState.Editing
        settleUntil { editing() != null }
        assertEquals(listOf("At least 8 characters", "At least one digit"), editing()!!.passwordRules)
        assertTrue(editing()!!.isRecoveryButtonEnabled)

        // "short" has 5 characters and no digit, so it breaks both rules.
        viewModel.onNewPasswordUpdated("short")
        settleUntil { editing()?.isValidating == false }
        assertEquals(listOf("At least 8 characters", "At least one digit"), editing()!!.newPasswordErrors)

        viewModel.onOldPasswordUpdated("not-my-password")
        // "alice-pass-9" has 12 characters and contains 9, so it passes both rules and only the
        // wrong current password can cause a refusal.
        viewModel.onNewPasswordUpdated("alice-pass-9")
        settleUntil { editing()?.isValidating == false }
        viewModel.onSubmitPasswordClicked()
        settleUntil { editing()?.oldPasswordError != null }
        assertEquals(context.getString(R.string.current_password_incorrect), editing()!!.oldPasswordError!!.provideString(context))

        // The new password set earlier stays in place; only the current password changes before
        // the second submit.
        viewModel.onOldPasswordUpdated("alice-pass-1")
        viewModel.onSubmitPasswordClicked()
        settleUntil { viewModel.passwordManagementViewState.value == PasswordManagementViewState.Finished }
        assertEquals(PasswordManagementViewState.Finished, viewModel.passwordManagementViewState.value)
        // Signing in with the new password gives HTTP 200, which shows the server accepted the
        // change.
        assertEquals(200, signIn("alice-pass-9").code)
    }
}
