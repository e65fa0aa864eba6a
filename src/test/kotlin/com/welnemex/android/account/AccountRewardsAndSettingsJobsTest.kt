package com.welnemex.android.account

import android.os.Looper
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.model.AccountNumber
import com.welnemex.android.account.model.RewardRequirement
import com.welnemex.android.account.network.UpdateAccountsRequest
import com.welnemex.android.account.presentation.rewards.AccountRewardsViewModel
import com.welnemex.android.account.usecase.AccountListReorderUseCase
import com.welnemex.android.account.usecase.GetAccountNumberResult
import com.welnemex.android.account.usecase.GetAccountNumberUseCase
import com.welnemex.android.account.usecase.GetAccountRewardsUseCase
import com.welnemex.android.account.usecase.UpdateAccountUseCase
import com.welnemex.android.common.ui.dialog.DialogButton
import java.math.BigDecimal
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** An account's full number, reordering accounts, their settings and rewards, against the stand-in bank. */
@RunWith(RobolectricTestRunner::class)
class AccountRewardsAndSettingsJobsTest {

    /**
     * A fresh bank for each test instance, closed after the test.
     */
    private val bank = SignedInBank("account-jobs-test")
    /**
     * The savings account's id at the bank, alongside bank.checking.
     */
    private val savings = "a1000000-0000-4000-8000-000000000002"
    /**
     * One rewards use case shared by every view model this class builds.
     */
    private val rewards = GetAccountRewardsUseCase(bank.accountApi, bank.requireCurrentUser, bank.errorHandler, bank.dispatchers)

    @After
    fun stop() = bank.close()

    /**
     * Idles the main looper every 10 ms until viewState stops showing loading, for up to 10
     * seconds. On timeout the view model is returned still loading, and the caller's assertions
     * then fail.
     */
    private fun loadedRewards(accountId: String): AccountRewardsViewModel {
        val viewModel = AccountRewardsViewModel(rewards, AccountId(accountId))
        val deadline = System.currentTimeMillis() + 10_000
        while (viewModel.viewState.value.showingLoading && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return viewModel
    }

    @Test
    fun rewardsShowThisMonthsProgressOnTheRequirements() {
        // A 500.00 payroll deposit meets Direct deposits. No card purchase is made, so Debit card
        // purchases stays unmet.
        bank.server.bank.deposit(bank.alice, bank.checking, BigDecimal("500.00"), "Payroll")

        val viewModel = loadedRewards(bank.checking)
        val state = viewModel.viewState.value
        val requirements = state.rewardRequirements.associateBy { it.name }

        assertEquals("Everyday Rewards", state.title)
        assertTrue(requirements.getValue("Direct deposits").isMet)
        assertFalse(requirements.getValue("Debit card purchases").isMet)
        assertEquals(RewardRequirement.Icon.E_STATEMENTS, requirements.getValue("E-statements").icon)
        assertEquals("Enrolled", requirements.getValue("E-statements").label?.provideString(RuntimeEnvironment.getApplication()))
        assertFalse(state.isMonthlyQualificationsMetVisible)
        assertEquals("Last month's reward", state.previousRewards?.label)

        viewModel.onRewardDetailsLinkClicked()
        // Tapping the details link publishes the institution's rewards address for the screen to
        // open.
        assertEquals("https://bank.example/rewards", viewModel.launchRewardDetailsLink.value)
    }

    @Test
    fun anAccountWithoutRewardsOffersToContactTheInstitution() {
        // Savings has no rewards, so the state comes with no requirements and a dialog.
        val viewModel = loadedRewards(savings)
        assertTrue(viewModel.viewState.value.rewardRequirements.isEmpty())
        assertNotNull(viewModel.viewState.value.dialog)

        var supportOpened = 0
        viewModel.navigateToInstitutionSupport.observeForever { supportOpened++ }
        // The positive button opens the institution's support exactly once and clears the dialog.
        viewModel.onErrorDialogClicked(DialogButton.POSITIVE)

        assertEquals(1, supportOpened)
        assertNull(viewModel.viewState.value.dialog)
    }

    @Test
    fun theFullAccountNumberIsFetchedOnlyForTheUsersOwnAccount() = runBlocking {
        val getNumber = GetAccountNumberUseCase(bank.accountApi, bank.requireCurrentUser, bank.errorHandler, bank.dispatchers)

        // The user's own checking gets its full number. An account id that is not the user's gets
        // UnmaskedNotAvailable instead of a number.
        assertEquals(GetAccountNumberResult.Success(AccountNumber("00001234")), getNumber(AccountId(bank.checking)))
        assertEquals(GetAccountNumberResult.UnmaskedNotAvailable, getNumber(AccountId("b2000000-0000-4000-8000-000000000001")))
    }

    @Test
    fun aNewOrderIsSavedOnTheServerThenLocally() = runBlocking {
        bank.accounts.updateAccounts(listOf(testAccount(bank.checking, "Checking"), testAccount(savings, "Savings")))
        val reorder = AccountListReorderUseCase(bank.requireCurrentUser, bank.accountApi, bank.accounts, bank.errorHandler, bank.dispatchers)

        // Savings moves to index 0 and checking to index 1.
        val result = reorder(UpdateAccountsRequest(listOf(
            UpdateAccountsRequest.AccountUpdate(AccountId(savings), 0),
            UpdateAccountsRequest.AccountUpdate(AccountId(bank.checking), 1),
        )))

        assertEquals(AccountListReorderUseCase.Result.SUCCESS, result)
        // The device's store takes the new index, and the bank's record of checking takes its own.
        assertEquals(0, bank.accounts.getAccount(AccountId(savings))?.sortIndex?.orNull())
        assertEquals(1, bank.server.bank.account(bank.alice, bank.checking)["sortIndex"].toString().toInt())
    }

    @Test
    fun settingsTheServerAcceptsAreStoredAndARefusedChangeIsNot() = runBlocking {
        // "not-at-the-bank" exists only in the local store, so the server refuses any change to
        // it.
        bank.accounts.updateAccounts(listOf(testAccount(bank.checking, "Checking"), testAccount("not-at-the-bank", "Gone")))
        val update = UpdateAccountUseCase(bank.requireCurrentUser, bank.accounts, bank.accountApi, bank.errorHandler, bank.dispatchers)
        // Builds the same change for any id: showInApp false, with 50.00 and the flags passed
        // positionally.
        fun hide(id: String) = UpdateAccountUseCase.Params(AccountId(id), true, BigDecimal("50.00"), false, showInApp = false)

        assertEquals(UpdateAccountUseCase.Result.Success, update(hide(bank.checking)))
        val stored = bank.accounts.getAccount(AccountId(bank.checking))!!
        // The stored row is hidden and keeps the low funds alert the params enabled.
        assertFalse(stored.showInApp)
        assertTrue(stored.lowFundsAlertEnabled)
        val onServer = bank.server.bank.account(bank.alice, bank.checking)
        // At the bank the change reads as hidden, and as not counting toward the aggregate totals.
        assertEquals("true", onServer["hidden"].toString())
        assertEquals("false", onServer["contributesToAggregateTotals"].toString())

        // The refused change returns Failure, and the local row keeps showInApp true.
        assertEquals(UpdateAccountUseCase.Result.Failure, update(hide("not-at-the-bank")))
        assertTrue(bank.accounts.getAccount(AccountId("not-at-the-bank"))!!.showInApp)
    }
}
