/*
 * Tests the newer ACH screens' view models against a test bank server and a business-user
 * database. Each test points the shared base URL at the server and builds a
 * `KtorAchNetworkService` plus use cases for the current user. Where a view model observes
 * entitlements, they are first synced from the network into a SQLite data source. Paged lists are
 * collected on a `MainScope` into a differ or adapter, and the Robolectric main looper is idled
 * until items or state appear. One test swaps the base URL to an unreachable port and back, to
 * check the retry path.
 */
package com.welnemex.android.ach

import android.os.Looper
import androidx.paging.AsyncPagingDataDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import arrow.core.Either
import bankserver.BankServer
import com.welnemex.android.ach.model.AchSecCode
import com.welnemex.android.ach.model.ActiveAchBatchStatus
import com.welnemex.android.ach.presentation.AchListTab
import com.welnemex.android.ach.presentation.AchListViewModel
import com.welnemex.android.ach.presentation.active.ActiveAchBatchDisplayModel
import com.welnemex.android.ach.presentation.details.ActiveAchBatchDetailsViewModel
import com.welnemex.android.ach.presentation.edit.EditAchBatchViewModel
import com.welnemex.android.ach.presentation.initiate.InitiateAchBatchViewModel
import com.welnemex.android.ach.presentation.recipients.ActiveAchBatchRecipientsPagingAdapter
import com.welnemex.android.ach.presentation.recipients.ActiveAchBatchRecipientsViewModel
import com.welnemex.android.ach.usecase.ActiveAchBatchListPagerFactory
import com.welnemex.android.ach.usecase.ActiveAchBatchRecipientPagerFactory
import com.welnemex.android.ach.usecase.GetAchBatchEffectiveDatesUseCase
import com.welnemex.android.ach.usecase.GetAchBatchOffsetAccountsUseCase
import com.welnemex.android.ach.usecase.GetAchCompaniesUseCase
import com.welnemex.android.ach.usecase.GetActiveBatchRecipientCountUseCase
import com.welnemex.android.ach.usecase.InitiateAchBatchUseCase
import com.welnemex.android.ach.usecase.GetAchCompanyAvailableSecCodesUseCase
import com.welnemex.android.ach.usecase.HistoricalAchBatchListPagerFactory
import com.welnemex.android.ach.usecase.ObserveAchEntitlementsUseCase
import com.welnemex.android.ach.usecase.SyncAchEntitlementsUseCase
import com.welnemex.android.database.ach.SqliteAchEntitlementsLocalDataSource
import com.welnemex.android.highrisk.usecase.HighRiskAuthorizationRequest
import com.welnemex.android.highrisk.usecase.HighRiskAuthorizationService
import com.welnemex.android.highrisk.usecase.HighRiskCheckResult
import com.welnemex.android.network.ApiServiceVariables
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.smallbusiness.BusinessUserDatabase
import com.welnemex.android.user.model.UserId
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.GripBus
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AchBatchListTest {

    private val server = BankServer.start()
    private val database = BusinessUserDatabase()
    /**
     * An empty object implementation, so every dispatcher comes from the interface's default
     * members.
     */
    private val dispatchers = object : DispatcherProvider {}
    private val client = HttpClient(OkHttp) { expectSuccess = false }

    @After
    fun stop() {
        database.close()
        client.close()
        server.stop()
    }

    @Test
    fun `the batch list shows the business user's active batches once entitlements are synced`() {
        // The base URL is a shared global, so each test sets it before building any service.
        ApiServiceVariables.welnemexUrl = server.baseUrl
        val requireUser = database.requireCurrentUser
        val entitlements = SqliteAchEntitlementsLocalDataSource(database.manager, database.entitlementsTable)
        val network = KtorAchNetworkService(client, DefaultApiErrorHandler(GripBus()))

        // The sync has to succeed first: the list view model reads entitlements from this data
        // source, and its flags depend on them.
        val synced = runBlocking { SyncAchEntitlementsUseCase(requireUser, entitlements, network).run() }
        assertEquals(SyncAchEntitlementsUseCase.Result.Success, synced)

        val viewModel = AchListViewModel(
            ActiveAchBatchListPagerFactory(network, dispatchers, requireUser),
            HistoricalAchBatchListPagerFactory(network, dispatchers, requireUser),
            ObserveAchEntitlementsUseCase(entitlements),
            dispatchers,
        )
        // This differ exists only to collect pages for `snapshot()` and `itemCount`, which is why
        // its list callbacks do nothing. Both of its dispatchers are `Main`, so diffing runs on
        // the looper that `idleUntil` drives.
        val differ = AsyncPagingDataDiffer(
            object : DiffUtil.ItemCallback<ActiveAchBatchDisplayModel>() {
                override fun areItemsTheSame(a: ActiveAchBatchDisplayModel, b: ActiveAchBatchDisplayModel) = a.id == b.id
                override fun areContentsTheSame(a: ActiveAchBatchDisplayModel, b: ActiveAchBatchDisplayModel) = a == b
            },
            object : ListUpdateCallback {
                override fun onInserted(position: Int, count: Int) = Unit
                override fun onRemoved(position: Int, count: Int) = Unit
                override fun onMoved(fromPosition: Int, toPosition: Int) = Unit
                override fun onChanged(position: Int, count: Int, payload: Any?) = Unit
            },
            Dispatchers.Main,
            Dispatchers.Main,
        )
        val scope = MainScope()
        // `collectLatest` cancels an earlier `submitData` when newer `PagingData` arrives, so the
        // differ ends up holding the latest generation.
        scope.launch { viewModel.pagedActiveAchBatch.collectLatest { differ.submitData(it) } }
        idleUntil { differ.itemCount > 0 && viewModel.viewState.value.viewBatchListEnabled }
        // Cancelling the scope stops the collection, so it does not outlive the test.
        scope.cancel()

        val batch = differ.snapshot().items.single()
        assertEquals("December payroll", batch.name)
        assertEquals(ActiveAchBatchStatus.Ready, batch.batch.status)
        // `status` holds a string resource ID, not text.
        assertEquals(R.string.ready, batch.status)
        val state = viewModel.viewState.value
        assertEquals(AchListTab.Active, state.selectedTab)
        // Fails unless all three flags are true.
        assertEquals(true, state.viewBatchDetailsEnabled && state.viewHistoryListEnabled && state.createNewBatchEnabled)
    }

    @Test
    fun `choosing a company for a new batch loads its SEC codes and fills in the company`() {
        ApiServiceVariables.welnemexUrl = server.baseUrl
        val requireUser = database.requireCurrentUser
        val entitlements = SqliteAchEntitlementsLocalDataSource(database.manager, database.entitlementsTable)
        val network = KtorAchNetworkService(client, DefaultApiErrorHandler(GripBus()))
        runBlocking { SyncAchEntitlementsUseCase(requireUser, entitlements, network).run() }
        val viewModel = EditAchBatchViewModel(
            ObserveAchEntitlementsUseCase(entitlements),
            GetAchCompaniesUseCase(network, requireUser),
            GetAchCompanyAvailableSecCodesUseCase(network, requireUser),
            dispatchers,
        )

        // Opening the company sheet starts the company load. `companies` stays null until that
        // load finishes.
        viewModel.onCompanyNameClicked()
        idleUntil { viewModel.viewState.value.companySelectionSheetState.companies != null }
        // `single()` also asserts that the bank offers exactly one company.
        viewModel.onCompanySelected(viewModel.viewState.value.companySelectionSheetState.companies!!.single())
        idleUntil { viewModel.viewState.value.availableSecCodes != null }

        val state = viewModel.viewState.value
        assertEquals("Cole Bakery LLC" to "1234567890", state.companyName to state.companyId)
        assertEquals(AchSecCode.PPD, state.secCode)
        assertEquals(listOf(AchSecCode.PPD, AchSecCode.CCD), state.availableSecCodes)
        // Fails if either the SEC-code progress indicator or the company-failure dialog is still
        // showing.
        assertEquals(false, state.showAvailableSecCodesProgress || state.showCompanyFailedToLoadDialog)
    }

    @Test
    fun `an active batch's recipients page in with the batch totals`() {
        ApiServiceVariables.welnemexUrl = server.baseUrl
        val requireUser = database.requireCurrentUser
        val entitlements = SqliteAchEntitlementsLocalDataSource(database.manager, database.entitlementsTable)
        val network = KtorAchNetworkService(client, DefaultApiErrorHandler(GripBus()))
        runBlocking { SyncAchEntitlementsUseCase(requireUser, entitlements, network).run() }
        // The cast to `Either.Right` throws if the call returns a `Left`, so a failed fetch stops
        // the test here. `single()` asserts there is exactly one active batch.
        val batch = runBlocking { (network.getActiveAchBatches(UserId(BusinessUserDatabase.CAROL), 1, 50) as Either.Right).value.results.single() }
        val viewModel = ActiveAchBatchRecipientsViewModel(
            0, batch, ActiveAchBatchRecipientPagerFactory(network, dispatchers, requireUser), ObserveAchEntitlementsUseCase(entitlements), dispatchers,
        )
        // The adapter reports the total recipient count back into the view model through this
        // callback.
        val adapter = ActiveAchBatchRecipientsPagingAdapter(viewModel::onTotalRecipientCountUpdated)
        val scope = MainScope()
        scope.launch { viewModel.pagedRecipients.collectLatest { adapter.submitData(it) } }
        idleUntil { adapter.itemCount > 0 }
        scope.cancel()

        // Recipients arrive in the server's order, and the names identify the rows.
        assertEquals(listOf("Dana Diaz", "Eli Ellis"), adapter.snapshot().items.map { it.recipient.recipientName })
        assertEquals("$2,300.00", viewModel.viewState.value.batchCreditAmount)
    }

    @Test
    fun `initiating a batch with an effective date and an offset account confirms it`() {
        ApiServiceVariables.welnemexUrl = server.baseUrl
        val requireUser = database.requireCurrentUser
        val network = KtorAchNetworkService(client, DefaultApiErrorHandler(GripBus()))
        val batch = runBlocking { (network.getActiveAchBatches(UserId(BusinessUserDatabase.CAROL), 1, 50) as Either.Right).value.results.single() }
        // The session was verified moments ago, so no password challenge stands in the way.
        val verified = object : HighRiskAuthorizationService {
            override suspend fun checkHighRiskAuthorization() = HighRiskCheckResult.NoChallenge
            // `error` throws `IllegalStateException`, so the test fails if the view model ever
            // asks for a challenge despite `NoChallenge`.
            override suspend fun requestHighRiskAuthorization(request: HighRiskAuthorizationRequest) = error("not asked")
        }
        val viewModel = InitiateAchBatchViewModel(
            null, batch,
            GetActiveBatchRecipientCountUseCase(network, requireUser),
            GetAchBatchEffectiveDatesUseCase(network, requireUser),
            GetAchBatchOffsetAccountsUseCase(network, requireUser),
            verified,
            InitiateAchBatchUseCase(network, requireUser),
            dispatchers,
        )

        viewModel.onEffectiveDateClicked()
        idleUntil { viewModel.viewState.value.effectiveDateSelectionSheetState.effectiveDates != null }
        viewModel.onEffectiveDateSelected(viewModel.viewState.value.effectiveDateSelectionSheetState.effectiveDates!!.head)
        // A date alone is not enough: the button stays disabled until an offset account is also
        // chosen.
        assertEquals(false, viewModel.viewState.value.initiateButtonEnabled)
        viewModel.onOffsetAccountClicked()
        idleUntil { viewModel.viewState.value.offsetAccountSelectionSheetState.offsetAccounts != null }
        viewModel.onOffsetAccountSelected(viewModel.viewState.value.offsetAccountSelectionSheetState.offsetAccounts!!.head)
        assertEquals(true, viewModel.viewState.value.initiateButtonEnabled)

        viewModel.onInitiateButtonClicked()
        idleUntil { viewModel.viewState.value.initiateSuccess != null }
        // A blank confirmation number fails this check, even though `initiateSuccess` is set.
        assertEquals(true, viewModel.viewState.value.initiateSuccess!!.confirmationNumber.isNotBlank())
        // Once success is shown, the progress indicator must be off.
        assertEquals(false, viewModel.viewState.value.showInitiateProgress)
    }

    @Test
    fun `a batch's details offer a retry when its recipients fail to load`() {
        ApiServiceVariables.welnemexUrl = server.baseUrl
        val requireUser = database.requireCurrentUser
        val entitlements = SqliteAchEntitlementsLocalDataSource(database.manager, database.entitlementsTable)
        val network = KtorAchNetworkService(client, DefaultApiErrorHandler(GripBus()))
        val batch = runBlocking { (network.getActiveAchBatches(UserId(BusinessUserDatabase.CAROL), 1, 50) as Either.Right).value.results.single() }
        // Nothing answers on port 1, so the first count fails.
        ApiServiceVariables.welnemexUrl = "http://127.0.0.1:1/"
        // No method is called before the wait below, so constructing the view model is what starts
        // the first recipient count.
        val details = ActiveAchBatchDetailsViewModel(
            batch, ObserveAchEntitlementsUseCase(entitlements), GetActiveBatchRecipientCountUseCase(network, requireUser), dispatchers,
        )
        idleUntil { details.viewState.value.totalRecipientState != null }
        // The count that failed is held as the state, not left null.
        assertEquals(GetActiveBatchRecipientCountUseCase.Result.Failure, details.viewState.value.totalRecipientState)

        // The URL is restored before the retry, because the network service uses whatever base URL
        // is set when it makes the call.
        ApiServiceVariables.welnemexUrl = server.baseUrl
        details.onTryAgainClicked()
        idleUntil { details.viewState.value.totalRecipientState is GetActiveBatchRecipientCountUseCase.Result.Success }
        // `Success(2)` matches the two recipients paged in by the recipients test.
        assertEquals(GetActiveBatchRecipientCountUseCase.Result.Success(2), details.viewState.value.totalRecipientState)
    }

    /**
     * Same bounded wait as in the approval test: 500 rounds of idling and 10 ms sleeps, returning
     * quietly on timeout.
     */
    private fun idleUntil(done: () -> Boolean) {
        var tries = 0
        while (!done() && tries++ < 500) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }
}
