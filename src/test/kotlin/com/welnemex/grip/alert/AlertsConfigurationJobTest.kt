/*
 * Drives the sign-in-free part of the account alerts feature: the alerts view model, acting as its
 * screen and configure dialog would, calls the real alert use cases, which reach the bank server.
 * Each test gets a signed-in session whose HTTP client and error handler back one shared alert
 * network service. Tests wait with settleUntil for the first load to end before acting, and for
 * each save or delete to end before reading the result. One test adds a balance alert through the
 * dialog, then reopens and deletes it. The other creates a deposit alert behind the view model's
 * back, so that the dialog's own attempt is refused.
 */
package com.welnemex.grip.alert

import com.welnemex.android.account.SignedInAccounts
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.usecase.ObserveAccountUseCase
import com.welnemex.android.alert.KtorAlertNetworkService
import com.welnemex.android.alert.model.AlertChannelType.EMAIL
import com.welnemex.android.alert.model.AlertChannelType.PUSH
import com.welnemex.android.alert.model.AlertConfigurationType.ACCOUNT_BALANCE_HIGH
import com.welnemex.android.alert.model.AlertConfigurationType.ACCOUNT_BALANCE_LOW
import com.welnemex.android.alert.model.AlertConfigurationType.DEPOSIT
import com.welnemex.android.alert.usecase.CreateAccountAlertUseCase
import com.welnemex.android.alert.usecase.DeleteAccountAlertUseCase
import com.welnemex.android.alert.usecase.GetAllAlertsForAccountUseCase
import com.welnemex.android.alert.usecase.UpdateAccountAlertUseCase
import com.welnemex.android.database.user.SqliteUserLocalDataSource
import com.welnemex.android.payment.settleUntil
import com.welnemex.android.user.usecase.GetCurrentUserUseCase
import java.math.BigDecimal
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The account alerts screen: AlertsConfigurationViewModel, as the alerts screen and its
 * configure dialog drive it, -> the alert use cases -> the stand-in bank.
 */
@RunWith(RobolectricTestRunner::class)
class AlertsConfigurationJobTest {

    /**
     * Each test instance signs in its own session; its client, error handler and current-user
     * lookup back every use case below, and stop closes it after the test.
     */
    private val signedIn = SignedInAccounts("alerts-configuration-test")
    private val session = signedIn.session
    /**
     * All four alert use cases share this one network service, so an alert made directly through
     * create and one made through the view model go to the same server.
     */
    private val network = KtorAlertNetworkService(session.httpClient, session.errorHandler)
    private val create = CreateAccountAlertUseCase(session.requireCurrentUser, network)
    /**
     * The account whose alerts every test reads and changes.
     */
    private val checking = AccountId("a1000000-0000-4000-8000-000000000001")

    @After
    fun stop() = signedIn.close()

    /**
     * Returns the view model only once isShowingProgress is false, so no test acts on a state
     * whose first load has not finished.
     */
    private fun loadedViewModel() = AlertsConfigurationViewModel(
        RuntimeEnvironment.getApplication(),
        checking,
        ObserveAccountUseCase(signedIn.accounts),
        GetCurrentUserUseCase(SqliteUserLocalDataSource(session.userDao)),
        GetAllAlertsForAccountUseCase(session.requireCurrentUser, network),
        create,
        UpdateAccountAlertUseCase(session.requireCurrentUser, network),
        DeleteAccountAlertUseCase(session.requireCurrentUser, network),
        signedIn.dispatchers,
    ).also { viewModel -> settleUntil { !viewModel.viewState.value.isShowingProgress } }

    @Test
    fun aBalanceAlertIsAddedThroughTheDialogAndRemoved() {
        val viewModel = loadedViewModel()
        // Choosing the high-balance type and entering 500 is not enough on its own: with no
        // channel chosen, the positive button stays disabled, as the next assert checks.
        viewModel.onAddAlertClicked(AlertSection.BALANCE)
        viewModel.onAlertTypeSelected(ACCOUNT_BALANCE_HIGH)
        viewModel.onAmountChanged("500")
        assertFalse(viewModel.viewState.value.configureAlertViewState!!.isPositiveButtonEnabled)
        viewModel.onChannelToggled(EMAIL)
        // The save runs asynchronously, and the dialog state turns null once it has finished, so
        // the test waits for that before reading the configured list.
        viewModel.onConfigurationDialogPositiveButtonClicked()
        settleUntil { viewModel.viewState.value.configureAlertViewState == null }

        val alert = viewModel.viewState.value.configured.single()
        assertEquals(ACCOUNT_BALANCE_HIGH, alert.alertType)
        // compareTo rather than equals, because BigDecimal equality also compares scale: 500 and
        // 500.00 are not equal, though they compare as 0.
        assertEquals(0, BigDecimal("500").compareTo(alert.amount))
        assertEquals(listOf(EMAIL), alert.channels)
        // With the high-balance alert configured, only the low-balance type is left to add in the
        // balance section.
        assertEquals(
            listOf(ACCOUNT_BALANCE_LOW),
            viewModel.viewState.value.selectableAlerts(AlertSection.BALANCE).map { it.alertType },
        )

        // Reopening the alert shows its stored amount; after the negative button and a settle, the
        // configured list is empty.
        viewModel.onEditAlertClicked(alert.id)
        assertEquals(0, BigDecimal("500").compareTo(viewModel.viewState.value.configureAlertViewState!!.amountValue))
        viewModel.onConfigurationDialogNegativeButtonClicked()
        settleUntil { viewModel.viewState.value.configureAlertViewState == null }
        assertTrue(viewModel.viewState.value.configured.isEmpty())
    }

    @Test
    fun anAlertTheServerRefusesKeepsTheDialogOpenWithTheError() {
        val viewModel = loadedViewModel()
        // Created before the dialog opens but after the view model loaded, so the view model still
        // lists no alerts when it tries to add the same type.
        runBlocking { create.run(checking, DEPOSIT, null, listOf(PUSH)) }
        viewModel.onAddAlertClicked(AlertSection.DEPOSIT)
        viewModel.onChannelToggled(PUSH)
        viewModel.onConfigurationDialogPositiveButtonClicked()
        // The refused save keeps the dialog open and enabled, with showError set, and adds nothing
        // to the configured list.
        settleUntil { viewModel.viewState.value.configureAlertViewState?.showError == true }

        val dialog = viewModel.viewState.value.configureAlertViewState!!
        assertTrue(dialog.showError)
        assertTrue(dialog.isDialogEnabled)
        assertTrue(viewModel.viewState.value.configured.isEmpty())
    }
}
