/*
 * Runs whole deposits end to end against the signed-in test bank's server. The use cases are built
 * once over one Retrofit service and shared by every test. The `deposit` helper drives those use
 * cases directly, while the first test walks the same path through the view models that the
 * screens use. Each view model works asynchronously, so every step waits with `idleUntil` for its
 * next state before reading it. HistoryHostActivity hosts the history navigation graph so the
 * second test can check the list and a tap on it, and `tearDown` closes the bank after each test.
 */
package com.welnemex.android.ensenta

import com.welnemex.android.account.SignedInBank
import com.miteksystems.misnap.CheckCaptureActivity
import com.welnemex.android.ensenta.deposit.add.presentation.EnsentaAddCheckFlowViewModel
import com.welnemex.android.ensenta.deposit.add.usecase.AddSubsequentCheckSingleUseCase
import com.welnemex.android.ensenta.deposit.common.presentation.EnsentaDepositFlowViewModel
import com.welnemex.android.ensenta.deposit.edit.presentation.EnsentaEditCheckProcessingViewModel
import com.welnemex.android.ensenta.deposit.edit.presentation.EnsentaEditCheckProcessingViewState
import com.welnemex.android.ensenta.deposit.presentation.EnsentaAddSubsequentCheckViewModel
import com.welnemex.android.ensenta.deposit.presentation.EnsentaCheckProcessingViewState
import com.welnemex.android.ensenta.deposit.presentation.EnsentaCreateBatchViewModel
import com.welnemex.android.ensenta.deposit.presentation.EnsentaSubmittingDepositViewModel
import com.welnemex.android.ensenta.deposit.presentation.EnsentaSubmittingDepositViewState
import com.welnemex.android.ensenta.usecase.DeleteBatchItemSingleUseCase
import com.welnemex.android.ensenta.usecase.GetBatchItemStatusSingleUseCase
import com.welnemex.android.ensenta.usecase.GetBatchStatusSingleUseCase
import com.welnemex.android.ensenta.usecase.UpdateBatchItemSingleUseCase
import com.welnemex.android.misnap.CheckSide
import com.welnemex.android.misnap.MiSnapCaptureCheckImage
import org.junit.Assert.assertFalse
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.createGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import coil.ImageLoader
import com.welnemex.android.common.ui.fragmentfactory.WelnemexMobileFragmentFactory
import com.welnemex.android.common.ui.welnemex.ToolbarCallbacks
import com.welnemex.android.common.ui.welnemex.ToolbarViewModel
import com.welnemex.android.ensenta.di.EnsentaFragmentFactory
import com.welnemex.android.ensenta.navigation.EnsentaDestinations.EnsentaHistoryFlow
import com.welnemex.android.ensenta.navigation.ensentaHistoryNavigation
import com.welnemex.grip.module.di.EnsentaDi
import javax.inject.Provider
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import android.os.Looper
import com.welnemex.android.ensenta.api.EnsentaApi
import com.welnemex.android.ensenta.deposit.presentation.DepositStartSessionViewState
import com.welnemex.android.ensenta.deposit.presentation.EnsentaDepositStartSessionViewModel
import com.welnemex.android.ensenta.deposit.usecase.GetDisplayAccountsSingleUseCase
import com.welnemex.android.ensenta.history.common.presentation.DepositHistoryViewModel
import com.welnemex.android.ensenta.history.list.presentation.DepositHistoryListViewState
import com.welnemex.android.ensenta.network.EnsentaRetrofitApiService
import com.welnemex.android.ensenta.persistence.IncrementingBatchItemIdRepository
import com.welnemex.android.ensenta.usecase.AddBatchItemResult
import com.welnemex.android.ensenta.usecase.AddBatchItemSingleUseCase
import com.welnemex.android.ensenta.usecase.AddBatchItemUseCaseParams
import com.welnemex.android.ensenta.usecase.CreateBatchResult
import com.welnemex.android.ensenta.usecase.CreateBatchSingleUseCase
import com.welnemex.android.ensenta.usecase.CreateBatchUseCaseParams
import com.welnemex.android.ensenta.usecase.GetAccountsResult
import com.welnemex.android.ensenta.usecase.GetAccountsSingleUseCase
import com.welnemex.android.ensenta.usecase.GetDepositHistorySingleUseCase
import com.welnemex.android.ensenta.usecase.SubmitBatchResult
import com.welnemex.android.ensenta.usecase.SubmitBatchSingleUseCase
import com.welnemex.android.ensenta.usecase.SubmitBatchUseCaseParams
import java.math.BigDecimal
import java.time.Clock
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit

@RunWith(RobolectricTestRunner::class)
class EnsentaDepositJobTest {
    /**
     * Each test instance gets its own bank over the named database, which tearDown closes.
     */
    private val bank = SignedInBank("ensenta.db")
    private val clock = Clock.systemDefaultZone()
    /**
     * The server's base URL is given both to Retrofit and to the service itself.
     */
    private val service = EnsentaRetrofitApiService(
        Retrofit.Builder().baseUrl(bank.server.baseUrl).build().create(EnsentaApi::class.java),
        bank.server.baseUrl,
    )
    private val getAccounts = GetAccountsSingleUseCase(service, bank.requireCurrentUser, clock, bank.dispatchers)
    private val createBatch = CreateBatchSingleUseCase(service, bank.requireCurrentUser, clock, bank.dispatchers)
    /**
     * Item ids come from an incrementing repository, and the tests below expect a batch's checks
     * to get 1, 2, 3 in the order they are added.
     */
    private val addItem = AddBatchItemSingleUseCase(
        service, bank.requireCurrentUser, clock, IncrementingBatchItemIdRepository(), bank.dispatchers
    )
    private val submit = SubmitBatchSingleUseCase(service, bank.requireCurrentUser, clock, bank.dispatchers)
    private val history = GetDepositHistorySingleUseCase(service, bank.requireCurrentUser, clock, bank.dispatchers)

    @After
    fun tearDown() = bank.close()

    /** Deposits checks of [amounts] into the first account and submits them. */
    private fun deposit(vararg amounts: String): SubmitBatchResult = runBlocking {
        // Every step casts its result to the success case, so any other outcome ends the test with
        // a ClassCastException.
        val account = (getAccounts.run(Unit) as GetAccountsResult.Success).accounts.first()
        val batch = (createBatch.run(CreateBatchUseCaseParams("rent", account.index)) as CreateBatchResult.Success).batch
        // All checks carry the same two small image arrays; only the amount differs between them.
        val ids = amounts.map {
            val added = addItem.run(AddBatchItemUseCaseParams(batch, BigDecimal(it), byteArrayOf(1, 2, 3), byteArrayOf(4, 5)))
            (added as AddBatchItemResult.SuccessfulSubmissionAndProcessing).ensentaBatchItemId
        }
        // take trims the expected ids to the number of amounts, so a single check must come back
        // as id 1.
        assertEquals(listOf(1, 2).take(amounts.size), ids)
        // The submit result is returned unchecked, so each caller decides which outcome it
        // expects.
        submit.run(SubmitBatchUseCaseParams(batch, ids))
    }

    @Test
    fun `checks captured and deposited in a batch are submitted and show in the history`() = runBlocking {
        // Accounts load asynchronously, so the content state is awaited before the first account
        // is read.
        val session = EnsentaDepositStartSessionViewModel(GetDisplayAccountsSingleUseCase(getAccounts, bank.dispatchers))
        idleUntil { session.sessionState.value is DepositStartSessionViewState.Content }
        val content = session.sessionState.value as DepositStartSessionViewState.Content
        assertTrue(content.accountList.first().accountName.startsWith("Everyday Checking ("))
        // flow holds the account, note, batch and checks across the steps below, as the screens
        // share them.
        val flow = EnsentaDepositFlowViewModel(DeleteBatchItemSingleUseCase(service, bank.requireCurrentUser, clock))
        flow.accountList = content.accountList
        flow.selectAccount(content.accountList.first())
        flow.depositNote = "rent"

        // The first check: both sides come from the capture stand-in, then the batch is opened.
        val addCheck = EnsentaAddCheckFlowViewModel()
        addCheck.setCheckAmount("120.50")
        // Two images are put on the capture activity's shared list, one for each of the two
        // captures that follow.
        CheckCaptureActivity.images.addAll(listOf(byteArrayOf(1, 2, 3), byteArrayOf(4, 5)))
        addCheck.onCheckFrontImageCaptured(capture(CheckSide.FRONT))
        addCheck.onCheckBackImageCaptured(capture(CheckSide.BACK))
        // The first check both opens the batch for the selected account and note and adds itself
        // to it.
        val creating = EnsentaCreateBatchViewModel(createBatch, addItem)
        with(addCheck.checkState.value) {
            // with reads the amount and both images from addCheck's current state; the images must
            // be non-null once both sides are captured.
            creating.processCheck(flow.flowState.value.selectedAccount!!.index, flow.depositNote, checkAmount, checkFrontImage!!, checkBackImage!!)
        }
        idleUntil { creating.viewState.value is EnsentaCheckProcessingViewState.Success }
        val first = creating.viewState.value as EnsentaCheckProcessingViewState.Success
        // Later checks, the edit and the submit all go into this batch, so the flow must hold it.
        flow.batch = first.batch
        flow.updateCheck(first.check)
        // Once a check is in the flow, the test expects the account can no longer be changed.
        assertFalse(flow.flowState.value.accountSelectionEnabled)

        // A second and a third check; the third is deleted again.
        val subsequent = EnsentaAddSubsequentCheckViewModel(
            AddSubsequentCheckSingleUseCase(
                addItem,
                GetBatchStatusSingleUseCase(service, bank.requireCurrentUser, clock),
                GetBatchItemStatusSingleUseCase(service, bank.requireCurrentUser, clock),
            )
        )
        // Amount 30 becomes check 2 and 5.00 becomes check 3.
        for (amount in listOf("30", "5.00")) {
            subsequent.processCheck(first.batch, amount, byteArrayOf(6), byteArrayOf(7))
            // Waiting on this round's amount matters: the state still holds the previous round's
            // Success, which would otherwise end the wait at once.
            idleUntil { (subsequent.viewState.value as? EnsentaCheckProcessingViewState.Success)?.check?.checkAmount == amount }
            flow.updateCheck((subsequent.viewState.value as EnsentaCheckProcessingViewState.Success).check)
        }
        // Check 3 (5.00) is removed, leaving checks 1 and 2 in the flow.
        flow.deleteCheck(3)

        // The second check's amount is edited to 30.00.
        val edit = EnsentaEditCheckProcessingViewModel(UpdateBatchItemSingleUseCase(service, bank.requireCurrentUser, clock, bank.dispatchers))
        // Both images are passed as null, so only the amount is given for check 2.
        edit.processCheck(first.batch, flow.flowState.value.checks.getValue(2), "30.00", null, null)
        idleUntil { edit.viewState.value is EnsentaEditCheckProcessingViewState.Success }
        flow.updateCheck((edit.viewState.value as EnsentaEditCheckProcessingViewState.Success).check)

        val submitting = EnsentaSubmittingDepositViewModel(submit)
        // The sorted ids [1, 2] are submitted: 120.50 + 30.00 = 150.50 over two checks, which the
        // asserts below expect.
        submitting.submitDeposit(first.batch, flow.flowState.value.checks.keys.sorted())
        idleUntil { submitting.viewState.value is EnsentaSubmittingDepositViewState.Success }
        val result = (submitting.viewState.value as EnsentaSubmittingDepositViewState.Success).result
        assertEquals(BigDecimal("150.50"), result.amount)
        assertEquals(2, result.numberOfChecks)

        // The history loads when the view model is made, and the submitted batch must be its
        // single row.
        val viewModel = DepositHistoryViewModel(history)
        idleUntil { viewModel.viewState.value.listViewState is DepositHistoryListViewState.HistoryList }
        val row = (viewModel.viewState.value.listViewState as DepositHistoryListViewState.HistoryList).deposits.single()
        assertEquals("$150.50", row.amountText)

        viewModel.onClickDeposit(row.id)
        val details = viewModel.viewState.value.selectedDeposit!!.depositDetails
        assertEquals("rent", details.note)
        // items[1] is the second check, so its back image path ends in item 2 and its amount is
        // the edited 30.00.
        viewModel.onClickDepositItem(details.items[1].id)
        val item = viewModel.viewState.value.selectedDeposit!!.selectedDepositItem!!.depositItem
        assertEquals("$30.00", item.currentAmountText)
        assertTrue(item.checkImages.back.endsWith("/items/2/back"))
    }

    /** One side of a check as the capture camera (its stand-in) hands it back. */
    private fun capture(side: CheckSide): ByteArray {
        val contract = MiSnapCaptureCheckImage()
        // Only create() is run, and the result code and intent are read straight from the
        // activity's shadow afterwards.
        val activity = Robolectric.buildActivity(
            CheckCaptureActivity::class.java,
            contract.createIntent(RuntimeEnvironment.getApplication(), side),
        ).create().get()
        val result = contract.parseResult(shadowOf(activity).resultCode, shadowOf(activity).resultIntent)
        // Any result other than Success fails the cast.
        return (result as MiSnapCaptureCheckImage.Result.Success).imageData
    }

    /**
     * Polls done, draining the main looper and sleeping 10 ms between checks. It gives up without
     * failing after 500 rounds (at least 5 seconds of sleep), so the cast or assertion that
     * follows is what reports a state that never arrived.
     */
    private fun idleUntil(done: () -> Boolean) {
        var tries = 0
        while (!done() && tries++ < 500) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun `the deposit history opens on its list, and a deposit there opens its details`() {
        // The deposit is made through the use cases first, so the history has exactly one entry to
        // show.
        assertTrue(deposit("45.00") is SubmitBatchResult.Success)
        val context = RuntimeEnvironment.getApplication()
        // This must be set before the activity is built, because its onCreate installs a fragment
        // factory that reads this lateinit, which throws if unset. Only the history provider is
        // real, and each notOpened provider fails the test if a screen ever asks for it.
        HistoryHostActivity.fragmentFactory = EnsentaDi().provideEnsentaFragmentFactory(
            Provider { history }, ImageLoader(context), notOpened(), notOpened(), notOpened(), notOpened(), notOpened(),
            notOpened(), notOpened(),
        )
        val activity = Robolectric.buildActivity(HistoryHostActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.deposit_history_list)
        // The one submitted deposit shows as the list's only row.
        idleUntil { list.childCount == 1 }
        assertEquals("$45.00", list.getChildAt(0).findViewById<TextView>(R.id.amount).text.toString())

        list.getChildAt(0).performClick()
        // Drains the main looper so the click's navigation has run before the destination is
        // checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(EnsentaHistoryFlow.DepositDetails.id, activity.navController.currentDestination?.id)
    }

    /**
     * Generic, so one helper serves for providers of any type.
     */
    private fun <T> notOpened() = Provider<T> { error("the history opens no deposit flow screen") }

    @Test
    fun `a batch over the deposit limit is refused with the server's message`() {
        // A single 9000.00 check; the server refuses the submit and its message is passed through
        // in the result.
        val result = deposit("9000.00")
        assertTrue(result is SubmitBatchResult.LimitExceededError)
        assertTrue((result as SubmitBatchResult.LimitExceededError).message!!.startsWith("Deposits are limited"))
    }
}

/** Hosts the history's graph as the main screen does: the app's fragment factory and a toolbar. */
class HistoryHostActivity : AppCompatActivity(), ToolbarCallbacks {
    override val toolbarViewModel = ToolbarViewModel()
    /**
     * Set in onCreate and read by the test to check the current destination.
     */
    lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        // Theme and fragment factory must be set before super.onCreate, since the fragment manager
        // may recreate fragments there and needs its factory first.
        setTheme(com.welnemex.grip.R.style.AppTheme_Default)
        // The lambda reads the companion property, which the test sets before building the
        // activity.
        supportFragmentManager.fragmentFactory = WelnemexMobileFragmentFactory({ fragmentFactory })
        super.onCreate(savedInstanceState)
        val host = NavHostFragment()
        // commitNow attaches the host at once, so its navController exists on the next line.
        supportFragmentManager.beginTransaction().add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
        navController = host.navController
        // The graph is built in code and starts at the history flow.
        navController.graph = navController.createGraph(startDestination = EnsentaHistoryFlow.id) { ensentaHistoryNavigation() }
    }

    /**
     * The toolbar callbacks do nothing here.
     */
    override fun setToolbarNavigationFocusable(focusable: Boolean) = Unit
    override fun showToolbarElevation() = Unit
    override fun hideToolbarElevation() = Unit

    companion object {
        /**
         * Kept in the companion because Robolectric creates the activity itself, so the test
         * cannot hand the factory in through a constructor.
         */
        lateinit var fragmentFactory: EnsentaFragmentFactory
    }
}
