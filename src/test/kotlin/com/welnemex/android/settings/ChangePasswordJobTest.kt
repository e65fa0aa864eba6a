/*
 * Runs SettingsChangePasswordViewModel against a signed-in SignedInBank fixture over real HTTP.
 * The view model loads the password rules, validates a new password with the server, and submits
 * the change through RetrofitPasswordNetworkService. The OkHttp client authenticates with the JWT
 * kept in a token table, so viewModel() stores a sign-in token before it builds the service. The
 * test then checks the server's own state by signing in with the old and the new password.
 */
package com.welnemex.android.settings

import android.content.Context
import android.os.Looper
import com.welnemex.android.account.SignedInBank
import com.welnemex.android.common.ui.welnemex.SmartLockUtil
import com.welnemex.android.database.TrampolineSchedulers
import com.welnemex.android.database.network.SqliteTokenDao
import com.welnemex.android.database.network.TokenTable
import com.welnemex.android.database.testDatabase
import com.welnemex.android.network.interceptor.AuthenticationInterceptor
import com.welnemex.android.network.persistence.TokenLocalDataSource
import com.welnemex.android.password.network.PasswordApi
import com.welnemex.android.password.network.RetrofitPasswordNetworkService
import com.welnemex.android.password.usecase.ChangePasswordUseCase
import com.welnemex.android.password.usecase.GetPasswordRulesUseCase
import com.welnemex.android.password.usecase.ValidatePasswordUseCase
import com.welnemex.android.settings.presentation.password.SettingsChangePasswordViewModel
import com.welnemex.android.sharedpreferences.SharedPreferencesUserManager
import com.welnemex.android.utils.DateUtil
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Changing the password from settings: SettingsChangePasswordViewModel -> the password
 * rules, validation and change use cases -> RetrofitPasswordNetworkService -> the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class ChangePasswordJobTest {

    /**
     * The fixture is closed in stop(), together with the token database.
     */
    private val bank = SignedInBank("settings-password")
    private val tokenTable = TokenTable(TrampolineSchedulers)
    private val manager = testDatabase(tokenTable)
    private val tokens = TokenLocalDataSource(SqliteTokenDao(manager, tokenTable))
    /**
     * The clock keeps the interface's defaults and is shared by the interceptor and the JWT write
     * in viewModel().
     */
    private val time = object : DateUtil.CurrentTimeProvider {}
    /**
     * The token source and clock are passed to the interceptor as lambdas that return the same
     * instances viewModel() uses later.
     */
    private val client = OkHttpClient.Builder()
        .addInterceptor(AuthenticationInterceptor({ tokens }, { time }, { "grip-test" }, { "app" }, { "secret" }))
        .build()
    private val context = RuntimeEnvironment.getApplication()

    @After
    fun stop() {
        bank.close()
        manager.closeDatabase()
    }

    /**
     * Each of the 60 rounds runs the main looper's queued work and sleeps 15 ms, giving network
     * replies on other threads time to post back.
     */
    private fun settle() = repeat(60) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(15)
    }

    private fun viewModel(): SettingsChangePasswordViewModel {
        // signIn returns a pair, and its second part is stored as the JWT together with the
        // current elapsedRealtime.
        tokens.updateJwt(bank.server.bank.signIn("alice", "alice-pass-1").second, time.elapsedRealtime())
        val service = RetrofitPasswordNetworkService(bank.api(PasswordApi::class.java, PasswordApi, client), bank.errorHandler)
        return SettingsChangePasswordViewModel(
            GetPasswordRulesUseCase(service, bank.dispatchers),
            ValidatePasswordUseCase(service, bank.dispatchers),
            ChangePasswordUseCase(service, bank.dispatchers),
            SharedPreferencesUserManager(context.getSharedPreferences("users", Context.MODE_PRIVATE)),
            SmartLockUtil(context),
            bank.dispatchers,
        )
    }

    @Test
    fun theRulesLoadAndABrokenRuleOrWrongOldPasswordKeepsThePasswordUntilAValidOneIsSent() {
        val viewModel = viewModel()
        // Settling lets the rules load, so loading is false and the rule list is filled in.
        settle()
        assertFalse(viewModel.viewState.value.loading)
        assertTrue(viewModel.viewState.value.passwordRules.contains("At least 8 characters"))

        // With "short" as the new password, the server reports the 8-character rule as broken and
        // submit stays disabled.
        viewModel.onOldPasswordUpdated("guess")
        viewModel.onNewPasswordUpdated("short")
        settle()
        assertTrue(viewModel.viewState.value.violatedRules.contains("At least 8 characters"))
        assertFalse(viewModel.viewState.value.isSubmitEnabled)

        // "new-pass-42" breaks no rule, so submit is enabled even though the old password "guess"
        // is wrong.
        viewModel.onNewPasswordUpdated("new-pass-42")
        settle()
        assertTrue(viewModel.viewState.value.isSubmitEnabled)
        // The server refuses the wrong old password, the state flags it, and the password on the
        // server is unchanged.
        viewModel.onSubmitClicked()
        settle()
        assertTrue(viewModel.viewState.value.isOldPasswordInvalid)
        // The old password still signs in; signIn throws when the credentials don't match.
        bank.server.bank.signIn("alice", "alice-pass-1")

        // With the right old password the submit completes, so isSubmitting returns to false.
        viewModel.onOldPasswordUpdated("alice-pass-1")
        viewModel.onSubmitClicked()
        settle()
        assertFalse(viewModel.viewState.value.isSubmitting)
        // This signIn throws unless the server now accepts the new password.
        bank.server.bank.signIn("alice", "new-pass-42")
    }
}
