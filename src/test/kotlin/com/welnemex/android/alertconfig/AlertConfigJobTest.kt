/*
 * Wires the alert configuration view models to their use cases, repositories and
 * AlertConfigRetrofitApiService, which rides on a plain Retrofit client aimed at the server's base
 * URL. Account alerts go through one repository backed by the current user, and user alerts
 * through another. In the first test the list view model and the sheet view model share
 * accountAlerts, and the list is expected to reflect the sheet's save. Work finishes on background
 * dispatchers and the main looper, so settle must follow every action before view state is read.
 * The second test stops the server to force a failed save.
 */
package com.welnemex.android.alertconfig

import android.os.Looper
import com.welnemex.android.account.SignedInBank
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.alertconfig.api.AlertConfigApi
import com.welnemex.android.alertconfig.model.isActive
import com.welnemex.android.alertconfig.network.AlertConfigRetrofitApiService
import com.welnemex.android.alertconfig.presentation.AccountAlertTypeSettingsViewModel
import com.welnemex.android.alertconfig.presentation.AccountAlertsListViewModel
import com.welnemex.android.alertconfig.repository.AccountAlertRepository
import com.welnemex.android.alertconfig.repository.UserAlertRepository
import com.welnemex.android.alertconfig.usecase.AvailableAccountAlertsNetworkDataSource
import com.welnemex.android.alertconfig.usecase.AvailableUserAlertsNetworkDataSource
import com.welnemex.android.alertconfig.usecase.GetAccountAlertSingleUseCase
import com.welnemex.android.alertconfig.usecase.GetAvailableAccountAlertsForCategorySingleUseCase
import com.welnemex.android.alertconfig.usecase.GetCurrentUserContactInfoUseCase
import com.welnemex.android.alertconfig.usecase.GetUserAlertSingleUseCase
import com.welnemex.android.alertconfig.usecase.GetUserAlertsFlowUseCase
import com.welnemex.android.alertconfig.usecase.UpdateAccountAlertConfigUseCase
import com.welnemex.android.alertconfig.usecase.UpdateUserAlertConfigSingleUseCase
import com.welnemex.android.alertconfig.useralerts.AlertConfigChannelType
import com.welnemex.android.alertconfig.useralerts.AlertConfigTypeSettingsViewState
import com.welnemex.android.alertconfig.useralerts.UserAlertTypeSettingsViewModel
import com.welnemex.android.alertconfig.useralerts.UserAlertsListViewModel
import com.welnemex.android.alertconfig.useralerts.UserAlertsListViewState
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit

/**
 * Alert configuration (account alerts by category, user alerts): the view models with their use
 * cases -> repositories -> AlertConfigRetrofitApiService -> the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class AlertConfigJobTest {

    private val bank = SignedInBank("alert-config-test")
    /**
     * The OkHttp client adds no headers of its own.
     */
    private val api = Retrofit.Builder().baseUrl(bank.server.baseUrl).client(OkHttpClient()).build()
        .create(AlertConfigApi::class.java)
    private val service = AlertConfigRetrofitApiService(api, bank.errorHandler)
    private val accountAlerts = AccountAlertRepository(AvailableAccountAlertsNetworkDataSource(service, bank.requireCurrentUser))
    /**
     * User alerts get a data source that takes only the service; the current user is passed to the
     * use cases instead.
     */
    private val userAlerts = UserAlertRepository(AvailableUserAlertsNetworkDataSource(service))
    private val contactInfo = GetCurrentUserContactInfoUseCase(bank.requireCurrentUser)

    @After
    fun close() = bank.close()

    /**
     * Forty rounds of idling the main looper and sleeping 20 ms, about 800 ms of sleep in all;
     * work not done by then leaves view state unfinished and the assertions fail.
     */
    private fun settle() = repeat(40) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }

    @Test
    fun anAccountAlertTurnedOnShowsActiveInItsCategoryList() {
        val account = AccountId(bank.checking)
        val list = AccountAlertsListViewModel(
            account, "balance", GetAvailableAccountAlertsForCategorySingleUseCase(accountAlerts), bank.dispatchers,
        )
        settle()
        // The balance category lists low then high balance, in that order, and the high-balance
        // alert starts inactive.
        assertEquals(listOf("Low balance", "High balance"), list.viewState.value.alerts.map { it.name })
        assertFalse(list.viewState.value.alerts.single { it.alertType.id == "HighBalance" }.isActive)

        val sheet = AccountAlertTypeSettingsViewModel(
            GetAccountAlertSingleUseCase(accountAlerts), contactInfo, UpdateAccountAlertConfigUseCase(accountAlerts), bank.dispatchers,
        )
        // Loading is asynchronous; reading the state before settle would not yet give Content, and
        // the cast would fail.
        sheet.requestAlertSettings(account, "HighBalance")
        settle()
        val content = sheet.alertConfigViewState.value as AlertConfigTypeSettingsViewState.Content
        assertEquals("High balance", content.name)
        // Channels are offered in the order email, SMS, push.
        assertEquals(
            listOf(AlertConfigChannelType.EMAIL, AlertConfigChannelType.SMS, AlertConfigChannelType.PUSH),
            content.channelViewStates.map { it.alertConfigChannelType },
        )
        // The toggle only changes the sheet's state; update sends that state, so the order of
        // these two calls matters.
        sheet.onUpdateChannelToggle(AlertConfigChannelType.PUSH, true)
        sheet.update(account, "HighBalance")
        settle()

        // After a successful save the sheet moves to Finished.
        assertEquals(AlertConfigTypeSettingsViewState.Finished, sheet.alertConfigViewState.value)
        // The list view model, built before the save, now shows the alert active without being
        // rebuilt; both view models read through the same accountAlerts repository.
        assertTrue(list.viewState.value.alerts.single { it.alertType.id == "HighBalance" }.isActive)
        // A plain substring check on the raw response: it passes if any enabled flag in it is
        // true.
        assertTrue(bank.serverGet("users/${bank.alice}/accounts/${bank.checking}/alert-configurations").contains("\"enabled\":true"))
    }

    @Test
    fun userAlertsListAndTheSheetFailsForAnUnknownTypeOrAFailedSave() {
        val list = UserAlertsListViewModel(GetUserAlertsFlowUseCase(userAlerts, bank.requireCurrentUser))
        settle()
        val listed = list.viewState.value as UserAlertsListViewState.UserAlertsList
        assertEquals(listOf("PasswordChanged", "NewDevice"), listed.alerts.map { it.alertType.id })
        assertNull(listed.dialogState)

        val sheet = UserAlertTypeSettingsViewModel(
            GetUserAlertSingleUseCase(userAlerts, bank.requireCurrentUser),
            contactInfo,
            UpdateUserAlertConfigSingleUseCase(userAlerts, bank.requireCurrentUser),
            bank.dispatchers,
        )
        // An alert type the server does not list leaves the sheet in Error.
        sheet.requestAlertSettings("NoSuchAlert")
        settle()
        assertEquals(AlertConfigTypeSettingsViewState.Error, sheet.alertConfigViewState.value)

        sheet.requestAlertSettings("PasswordChanged")
        settle()
        val content = sheet.alertConfigViewState.value as AlertConfigTypeSettingsViewState.Content
        // Email is required for this alert: it is listed, on, and can't be turned off.
        assertFalse(content.channelViewStates.first().alertChannelSetting.overridable)
        assertTrue(content.isOverridable)

        // With the server stopped the save fails: the sheet stays on Content with saving false and
        // an error dialog set.
        bank.server.stop()
        sheet.update("PasswordChanged")
        settle()
        val failed = sheet.alertConfigViewState.value as AlertConfigTypeSettingsViewState.Content
        assertFalse(failed.saving)
        assertNotNull(failed.dialog)
        // closeDialog clears the dialog at once, since no settle comes before the check.
        sheet.closeDialog()
        assertNull((sheet.alertConfigViewState.value as AlertConfigTypeSettingsViewState.Content).dialog)
    }
}
