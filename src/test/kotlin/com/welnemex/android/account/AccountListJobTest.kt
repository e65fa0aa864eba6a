package com.welnemex.android.account

import com.welnemex.android.account.model.AccountType
import com.welnemex.android.account.navigation.AccountFilterType
import com.welnemex.android.account.presentation.list.AccountListViewModel
import com.welnemex.android.database.account.AccountTable
import com.welnemex.android.database.account.SqliteAccountDao
import com.welnemex.android.database.account.SqliteAccountLocalDataSource
import com.welnemex.android.database.institution.InstitutionTable
import com.welnemex.android.database.institution.SqliteInstitutionDao
import com.welnemex.android.database.institution.SqliteInstitutionLocalDataSource
import com.welnemex.android.database.institutionlinks.InstitutionLinkTable
import com.welnemex.android.database.institutionlinks.SqliteInstitutionLinkDao
import com.welnemex.android.database.institutionlinks.SqliteInstitutionLinkLocalDataSource
import com.welnemex.android.payment.SignedInSession
import com.welnemex.android.payment.settle
import com.welnemex.android.payment.testPrimaryInstitution
import com.welnemex.android.payment.trampolineSchedulers
import com.welnemex.android.utils.DateUtil
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.GripBus
import com.welnemex.grip.sync.OttoSyncStatusModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 25: the accounts list as its view model builds it from the stored accounts and institution. */
@RunWith(RobolectricTestRunner::class)
class AccountListJobTest {

    private val accountTable = AccountTable(trampolineSchedulers)
    private val institutionTable = InstitutionTable(trampolineSchedulers)
    private val institutionLinkTable = InstitutionLinkTable(trampolineSchedulers)
    private val session = SignedInSession("account-list-test", accountTable, institutionTable, institutionLinkTable)
    private val accounts = SqliteAccountLocalDataSource(SqliteAccountDao(session.databaseManager, accountTable))
    private val institutions = SqliteInstitutionLocalDataSource(
        SqliteInstitutionDao(
            session.databaseManager,
            SqliteInstitutionLinkLocalDataSource(
                SqliteInstitutionLinkDao(session.databaseManager, institutionLinkTable, object : DateUtil.CurrentTimeProvider {})
            ),
            institutionTable,
        )
    )
    private val factory = AccountListViewModel.Factory(
        accounts, institutions, OttoSyncStatusModel(accounts, trampolineSchedulers, GripBus()), object : DispatcherProvider {},
    )

    @After
    fun close() = session.close()

    private fun viewModel(filter: AccountFilterType = AccountFilterType.ALL) =
        factory.create(filter).create(AccountListViewModel::class.java)

    @Test
    fun storedAccountsAreListedWithTheFiltersTheirTypesOffer() {
        runBlocking {
            institutions.updatePrimaryInstitution(testPrimaryInstitution())
            accounts.updateAccounts(
                listOf(
                    testAccount("checking", "Checking", institutionId = "inst-1"),
                    testAccount("card", "Card", type = AccountType.LINE_OF_CREDIT, institutionId = "inst-1"),
                    testAccount("hidden", "Hidden savings", showInApp = false, institutionId = "inst-1"),
                )
            )
        }
        val viewModel = viewModel()
        settle()

        val state = viewModel.viewState.value
        assertFalse(state.isLoading)
        assertEquals(setOf("checking", "card"), state.displayAccounts.map { it.id.id }.toSet())
        assertEquals(listOf(AccountFilterType.ALL, AccountFilterType.CASH, AccountFilterType.CREDIT), state.filterOptions)
        assertTrue(state.showSearchIcon)

        viewModel.onFilterSelected(AccountFilterType.CREDIT)
        assertEquals(listOf("card"), viewModel.viewState.value.displayAccounts.map { it.id.id })
    }

    @Test
    fun withNoVisibleAccountsTheEmptyViewOffersTheSettings() {
        runBlocking {
            institutions.updatePrimaryInstitution(testPrimaryInstitution())
            accounts.updateAccounts(listOf(testAccount("hidden", "Hidden savings", showInApp = false, institutionId = "inst-1")))
        }
        val viewModel = viewModel()
        settle()

        val state = viewModel.viewState.value
        assertTrue(state.showEmptyView)
        assertTrue(state.showNavigateToSettingsButton)
        assertEquals(R.string.no_accounts_included, state.emptyViewMessage)
    }
}
