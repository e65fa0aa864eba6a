package com.welnemex.android.account

import com.welnemex.android.account.model.AccountType
import com.welnemex.android.account.model.DisplayAccountType
import com.welnemex.android.account.presentation.search.AccountSearchViewModel
import com.welnemex.android.account.usecase.ObserveAccountSyncStatusesUseCase
import com.welnemex.android.account.usecase.ObserveAccountsUseCase
import com.welnemex.android.account.usecase.ObserveAvailableAccountFilterOptionsUseCase
import com.welnemex.android.account.usecase.ObserveEnabledDisplayAccountsUseCase
import com.welnemex.android.account.usecase.SearchAccountsUseCase
import com.welnemex.android.institution.usecase.GetInstitutionsUseCase
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase
import com.welnemex.android.payment.settleUntil
import com.welnemex.android.payment.trampolineSchedulers
import com.welnemex.android.utils.GripBus
import com.welnemex.grip.sync.OttoSyncStatusModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 27: searching the stored accounts by name and narrowing them by account type. */
@RunWith(RobolectricTestRunner::class)
class AccountSearchJobTest {

    private val bank = SignedInAccounts("account-search-test")
    private val observeAccounts = ObserveAccountsUseCase(bank.accounts)
    private val viewModel by lazy {
        AccountSearchViewModel.Factory(
            SearchAccountsUseCase(observeAccounts, ObservePrimaryInstitutionUseCase(bank.institutions), GetInstitutionsUseCase(bank.institutions)),
            ObserveAccountSyncStatusesUseCase(OttoSyncStatusModel(bank.accounts, trampolineSchedulers, GripBus())),
            ObservePrimaryInstitutionUseCase(bank.institutions),
            ObserveAvailableAccountFilterOptionsUseCase(
                ObserveEnabledDisplayAccountsUseCase(observeAccounts),
                GetInstitutionsUseCase(bank.institutions),
                RequirePrimaryInstitutionUseCase(bank.institutions),
            ),
            bank.dispatchers,
        ).create().create(AccountSearchViewModel::class.java)
    }

    @After
    fun close() = bank.close()

    private fun shownAccounts() = viewModel.viewState.value.displayAccounts.map { it.id.id }.toSet()

    @Test
    fun theQueryAndTheTypeFiltersNarrowTheAccountsShown() {
        bank.store(
            testAccount("checking", "Everyday Checking", institutionId = "inst-1"),
            testAccount("savings", "Rainy Day Savings", institutionId = "inst-1"),
            testAccount("card", "Rewards Card", type = AccountType.LINE_OF_CREDIT, institutionId = "inst-1"),
        )
        viewModel.viewState.observeForever {}
        settleUntil { shownAccounts().size == 3 }

        viewModel.onQueryChanged("sav")
        settleUntil { shownAccounts() == setOf("savings") }
        assertEquals(setOf("savings"), shownAccounts())

        viewModel.onQueryChanged("")
        viewModel.onAccountTypeClicked(DisplayAccountType.CASH)
        settleUntil { shownAccounts().size == 2 }
        assertEquals(setOf("checking", "savings"), shownAccounts())
    }
}
