/*
 * Builds the account list and balances view models on SignedInAccounts' stored accounts and
 * institutions, then checks their view states. Each test stores its accounts before creating the
 * view model. It then calls settle() so the pending loading finishes before viewState is read.
 */
package com.welnemex.android.account

import com.welnemex.android.account.model.AccountType
import com.welnemex.android.account.navigation.AccountFilterType
import com.welnemex.android.account.presentation.balances.AccountBalancesInformationViewModel
import com.welnemex.android.account.presentation.balances.AccountBalancesViewState
import com.welnemex.android.account.presentation.list.AccountListViewModel
import com.welnemex.android.account.usecase.GetAccountUseCase
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.institution.usecase.GetInstitutionUseCase
import com.welnemex.android.institution.usecase.GetPrimaryInstitutionUseCase
import com.welnemex.android.payment.settle
import com.welnemex.android.payment.trampolineSchedulers
import com.welnemex.android.utils.GripBus
import com.welnemex.grip.sync.OttoSyncStatusModel
import arrow.core.Some
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The accounts list and an account's balances, as their view models build them from the stored data. */
@RunWith(RobolectricTestRunner::class)
class AccountListJobTest {

    /**
     * Each test gets the store under this name, closed after the test.
     */
    private val bank = SignedInAccounts("account-list-test")
    /**
     * The sync status model is built on trampoline schedulers and a fresh GripBus.
     */
    private val factory = AccountListViewModel.Factory(
        bank.accounts, bank.institutions, OttoSyncStatusModel(bank.accounts, trampolineSchedulers, GripBus()), bank.dispatchers,
    )

    @After
    fun close() = bank.close()

    /**
     * Two steps: create(filter) is given the filter, and the result's create builds the view model
     * class.
     */
    private fun viewModel(filter: AccountFilterType = AccountFilterType.ALL) =
        factory.create(filter).create(AccountListViewModel::class.java)

    @Test
    fun storedAccountsAreListedWithTheFiltersTheirTypesOffer() {
        bank.store(
            testAccount("checking", "Checking", institutionId = "inst-1"),
            testAccount("card", "Card", type = AccountType.LINE_OF_CREDIT, institutionId = "inst-1"),
            testAccount("hidden", "Hidden savings", showInApp = false, institutionId = "inst-1"),
        )
        val viewModel = viewModel()
        settle()

        val state = viewModel.viewState.value
        assertFalse(state.isLoading)
        // Compared as a set, because only membership matters here; the hidden account is left out.
        assertEquals(setOf("checking", "card"), state.displayAccounts.map { it.id.id }.toSet())
        // The filter options follow the stored types: the checking account brings CASH and the
        // line of credit brings CREDIT, after ALL.
        assertEquals(listOf(AccountFilterType.ALL, AccountFilterType.CASH, AccountFilterType.CREDIT), state.filterOptions)
        assertTrue(state.showSearchIcon)

        // Selecting CREDIT narrows the list straight away; no settle() is needed before reading
        // the state.
        viewModel.onFilterSelected(AccountFilterType.CREDIT)
        assertEquals(listOf("card"), viewModel.viewState.value.displayAccounts.map { it.id.id })
    }

    @Test
    fun withNoVisibleAccountsTheEmptyViewOffersTheSettings() {
        // With only a hidden account stored, nothing is displayed, so the empty view shows with a
        // way to the settings.
        bank.store(testAccount("hidden", "Hidden savings", showInApp = false, institutionId = "inst-1"))
        val viewModel = viewModel()
        settle()

        val state = viewModel.viewState.value
        assertTrue(state.showEmptyView)
        assertTrue(state.showNavigateToSettingsButton)
        assertEquals(R.string.no_accounts_included, state.emptyViewMessage)
    }

    @Test
    fun theBalancesDialogListsTheOtherBalancesAndHolds() {
        // Gives the stored checking a hold of 12.00, which the balances dialog should list.
        bank.store(testAccount("checking", "Checking", institutionId = "inst-1").copy(holdAmount = Some(BigDecimal("12.00"))))
        val viewModel = AccountBalancesInformationViewModel(
            AccountId("checking"),
            GetAccountUseCase(bank.accounts),
            GetInstitutionUseCase(bank.institutions),
            GetPrimaryInstitutionUseCase(bank.institutions),
            bank.dispatchers,
        )
        settle()

        val context = RuntimeEnvironment.getApplication()
        val loaded = viewModel.viewState.value as AccountBalancesViewState.Loaded
        assertEquals("Available", loaded.primaryLabel.provideString(context))
        assertEquals("$90.00", loaded.primaryAmount)
        // The second element of the secondary pair is its label.
        assertEquals("Current", loaded.secondaryLabelAndAmount!!.second.provideString(context))
        // Each hold item's first element is its amount as formatted text.
        assertEquals(listOf("$12.00"), loaded.holdItems.map { it.first.provideString(context) })
    }
}
