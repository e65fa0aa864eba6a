/*
 * Pays a credit card and enrolls it in autopay through the use cases and the autopay view model,
 * talking to the server behind a signed-in session, then reads the outcome back through the card
 * details use case. The session's account, institution and link tables back both the session and
 * the local data sources built inside the tests. The service, the in-memory cache and getDetails
 * are shared by every test, so a payment made through submit can be checked with a later
 * getDetails call built on the same cache. JUnit creates a new instance for each test, so syncs
 * and the cache start empty each time, and stop closes the session afterwards.
 */
package com.welnemex.android.fscc

import arrow.core.left
import arrow.core.right
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.testAccount
import com.welnemex.android.account.usecase.GetAccountsUseCase
import com.welnemex.android.account.usecase.GetEnabledDisplayAccountsUseCase
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.database.account.AccountTable
import com.welnemex.android.database.account.SqliteAccountDao
import com.welnemex.android.database.account.SqliteAccountLocalDataSource
import com.welnemex.android.database.institution.InstitutionTable
import com.welnemex.android.database.institution.SqliteInstitutionDao
import com.welnemex.android.database.institution.SqliteInstitutionLocalDataSource
import com.welnemex.android.database.institutionlinks.InstitutionLinkTable
import com.welnemex.android.database.institutionlinks.SqliteInstitutionLinkDao
import com.welnemex.android.database.institutionlinks.SqliteInstitutionLinkLocalDataSource
import com.welnemex.android.externaltransferaccount.verified.model.ExternalTransferAccount
import com.welnemex.android.externaltransferaccount.verified.model.ExternalTransferAccountId
import com.welnemex.android.externaltransferaccount.verified.persistance.ExternalTransferAccountLocalDataSource
import com.welnemex.android.fscc.model.CreditCardAutoPayType
import com.welnemex.android.fscc.model.CreditCardAutoPayment
import com.welnemex.android.fscc.model.ManageAutopayViewState
import com.welnemex.android.fscc.model.SelectableAccount
import com.welnemex.android.fscc.model.SelectableAutoPayType
import com.welnemex.android.fscc.presentation.CreateAutoPayViewModel
import com.welnemex.android.fscc.usecase.CreateAutoPayUseCase
import com.welnemex.android.fscc.usecase.GetInitialFsccStateUseCase
import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase
import com.welnemex.android.payment.settle
import com.welnemex.android.payment.testPrimaryInstitution
import com.welnemex.android.payment.trampolineSchedulers
import com.welnemex.android.utils.DateUtil
import com.welnemex.android.utils.DispatcherProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import com.welnemex.android.fscc.model.GetCreditCardAccountDetailsResult
import com.welnemex.android.fscc.persistence.InMemoryCreditCardDetailsRepository
import com.welnemex.android.fscc.usecase.GetCreditCardDetailsUseCase
import com.welnemex.android.fscc.usecase.SubmitImmediatePaymentUseCase
import com.welnemex.android.payment.SignedInSession
import com.welnemex.android.sync.usecase.SyncUtil
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.math.BigDecimal

/** Paying a credit card now, and enrolling it in autopay, from one of the user's accounts through the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ImmediateCardPaymentJobTest {

    /**
     * Ids of the source account and the card; the assertions depend on the server's data for them,
     * for example the card must read 400.00 after a 50.25 payment.
     */
    private val checking = AccountId("a1000000-0000-4000-8000-000000000001")
    private val rewardsCard = AccountId("a1000000-0000-4000-8000-000000000003")
    private val accountTable = AccountTable(trampolineSchedulers)
    private val institutionTable = InstitutionTable(trampolineSchedulers)
    private val institutionLinkTable = InstitutionLinkTable(trampolineSchedulers)
    /**
     * The session is given the three tables so its database holds them; the tables run on
     * trampolineSchedulers.
     */
    private val session = SignedInSession("fscc-payment-test", accountTable, institutionTable, institutionLinkTable)
    /**
     * The service uses the session's HTTP client and error handler, so every call goes to the
     * session's server.
     */
    private val service = KtorFSCCPaymentNetworkService(session.httpClient, session.errorHandler)
    private val cache = InMemoryCreditCardDetailsRepository()
    private val getDetails = GetCreditCardDetailsUseCase(service, session.requireCurrentUser, cache)
    /**
     * Counts calls to the SyncUtil handed to submit, which lets each test assert whether a
     * submission triggered a sync.
     */
    private var syncs = 0
    private val submit = SubmitImmediatePaymentUseCase(service, session.requireCurrentUser, getDetails, object : SyncUtil {
        override fun sync() {
            syncs++
        }
    })

    @After
    fun stop() = session.close()

    @Test
    fun aPaymentLowersWhatIsOwedAndRefreshesTheCard() = runBlocking {
        // The source account is passed as the Left of an Either holding an internal AccountId.
        val result = submit.run(rewardsCard, checking.left(), BigDecimal("50.25"))

        assertTrue(result is SubmitImmediatePaymentUseCase.Result.Success)
        assertTrue((result as SubmitImmediatePaymentUseCase.Result.Success).refreshedSuccessfully)
        assertEquals(1, syncs)
        val details = getDetails.run(rewardsCard) as GetCreditCardAccountDetailsResult.Success
        // compareTo is used instead of equals because BigDecimal.equals also compares scale, so
        // 400.0 and 400.00 would not be equal.
        assertEquals(0, BigDecimal("400.00").compareTo(details.creditCardDetails.currentBalance))
    }

    @Test
    fun enrollingInAutopayFromCheckingShowsOnTheCardDetails() = runBlocking {
        // Local data sources over the session's database, so the initial-state use case reads the
        // same rows seeded below; the link DAO gets a fixed clock that always returns 10.
        val accounts = SqliteAccountLocalDataSource(SqliteAccountDao(session.databaseManager, accountTable))
        val institutions = SqliteInstitutionLocalDataSource(
            SqliteInstitutionDao(
                session.databaseManager,
                SqliteInstitutionLinkLocalDataSource(
                    SqliteInstitutionLinkDao(session.databaseManager, institutionLinkTable, object : DateUtil.CurrentTimeProvider {
                        override fun currentTime() = 10L
                    })
                ),
                institutionTable,
            )
        )
        // Seeds the primary institution and both accounts before the view model is built, because
        // its initial-state use case looks them up while it starts.
        institutions.updatePrimaryInstitution(testPrimaryInstitution())
        accounts.updateAccount(testAccount(checking.id, "Everyday Checking"))
        accounts.updateAccount(testAccount(rewardsCard.id, "Rewards Card"))
        // Loads the card's details first, so the shared cache already holds them when the
        // initial-state use case reads it.
        getDetails.run(rewardsCard)
        val viewModel = CreateAutoPayViewModel(
            rewardsCard,
            GetInitialFsccStateUseCase(
                accounts,
                cache,
                GetEnabledDisplayAccountsUseCase(GetAccountsUseCase(accounts)),
                RequirePrimaryInstitutionUseCase(institutions),
                NoExternalAccounts,
            ),
            CreateAutoPayUseCase(service, session.requireCurrentUser, getDetails),
            object : DispatcherProvider {},
        )
        // settle lets the view model's start-up work finish; checking is expected to be
        // preselected as the source account.
        settle()
        assertEquals(checking.left(), viewModel.viewState.value.selectedFromAccount!!.id)

        // Choosing the statement balance and then enrolling makes a success show up as a
        // navigation rather than as an error.
        viewModel.onStatementBalanceClicked()
        viewModel.onEnrollClicked()
        settle()

        assertTrue(viewModel.navigation.value is NavigationLiveEvent.Navigation.To)
        val details = getDetails.run(rewardsCard) as GetCreditCardAccountDetailsResult.Success
        // The autopay's source is read from the server's fresh card details, so it proves the
        // enrollment reached the server.
        assertEquals(checking.left(), details.creditCardDetails.autopay!!.fromAccount)
    }

    @Test
    fun anAutopayWhoseOtherAmountAloneChangesCanBeSaved() {
        val from = SelectableAccount.External(ExternalTransferAccountId("e-1"), "Outside Checking", "Other Bank", "1234")
        // The state is built directly with no view model; the saved autopay and the last two
        // arguments differ only in the other amount, 50.00 against 75.00, and that difference
        // alone must enable saving.
        val state = ManageAutopayViewState(
            CreditCardAutoPayment(CreditCardAutoPayType.OtherAmount(BigDecimal("50.00")).right(), from.id, "1234"),
            SelectableAutoPayType.OTHER_AMOUNT, from, null, false, false, false, null, BigDecimal("50.00"), BigDecimal("75.00"),
        )

        assertTrue(state.isSaveEnabled())
    }

    @Test
    fun aPaymentTheServerRefusesIsAFailureWithoutSync() = runBlocking {
        // More than the checking account holds.
        val result = submit.run(rewardsCard, checking.left(), BigDecimal("1000000"))

        // A refused payment maps to FailedToSubmitPayment, and syncs stays at 0 because a failed
        // submission must not sync.
        assertEquals(SubmitImmediatePaymentUseCase.Result.FailedToSubmitPayment, result)
        assertEquals(0, syncs)
    }

    @Test
    fun anAccountTheServerDoesNotKnowIsNotFound() = runBlocking {
        // An id the server has no card for maps to CreditCardAccountNotFoundError rather than to a
        // generic failure.
        assertEquals(GetCreditCardAccountDetailsResult.CreditCardAccountNotFoundError, getDetails.run(AccountId("no-such-account")))
    }

    /**
     * An external account source with nothing in it: reads give an empty list or null and writes
     * do nothing, so only internal accounts can be offered as the source.
     */
    private object NoExternalAccounts : ExternalTransferAccountLocalDataSource {
        override fun observeAccounts(): Flow<List<ExternalTransferAccount>> = flowOf(emptyList())
        override fun observeAccount(id: ExternalTransferAccountId): Flow<ExternalTransferAccount?> = flowOf(null)
        override suspend fun getAccounts(): List<ExternalTransferAccount> = emptyList()
        override suspend fun getAccount(accountId: ExternalTransferAccountId): ExternalTransferAccount? = null
        override suspend fun saveAccounts(accounts: List<ExternalTransferAccount>) = Unit
        override suspend fun saveAccount(account: ExternalTransferAccount) = Unit
        override suspend fun deleteAccount(verifiedAccountId: ExternalTransferAccountId) = Unit
    }
}
