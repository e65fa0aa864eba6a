package com.welnemex.android.ensenta

import com.welnemex.android.account.SignedInBank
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
    private val bank = SignedInBank("ensenta.db")
    private val clock = Clock.systemDefaultZone()
    private val service = EnsentaRetrofitApiService(
        Retrofit.Builder().baseUrl(bank.server.baseUrl).build().create(EnsentaApi::class.java),
        bank.server.baseUrl,
    )
    private val getAccounts = GetAccountsSingleUseCase(service, bank.requireCurrentUser, clock, bank.dispatchers)
    private val createBatch = CreateBatchSingleUseCase(service, bank.requireCurrentUser, clock, bank.dispatchers)
    private val addItem = AddBatchItemSingleUseCase(
        service, bank.requireCurrentUser, clock, IncrementingBatchItemIdRepository(), bank.dispatchers
    )
    private val submit = SubmitBatchSingleUseCase(service, bank.requireCurrentUser, clock, bank.dispatchers)
    private val history = GetDepositHistorySingleUseCase(service, bank.requireCurrentUser, clock, bank.dispatchers)

    @After
    fun tearDown() = bank.close()

    /** Deposits checks of [amounts] into the first account and submits them. */
    private fun deposit(vararg amounts: String): SubmitBatchResult = runBlocking {
        val account = (getAccounts.run(Unit) as GetAccountsResult.Success).accounts.first()
        val batch = (createBatch.run(CreateBatchUseCaseParams("rent", account.index)) as CreateBatchResult.Success).batch
        val ids = amounts.map {
            val added = addItem.run(AddBatchItemUseCaseParams(batch, BigDecimal(it), byteArrayOf(1, 2, 3), byteArrayOf(4, 5)))
            (added as AddBatchItemResult.SuccessfulSubmissionAndProcessing).ensentaBatchItemId
        }
        assertEquals(listOf(1, 2).take(amounts.size), ids)
        submit.run(SubmitBatchUseCaseParams(batch, ids))
    }

    @Test
    fun `checks deposited in a batch are submitted and show in the history`() = runBlocking {
        val session = EnsentaDepositStartSessionViewModel(GetDisplayAccountsSingleUseCase(getAccounts, bank.dispatchers))
        idleUntil { session.sessionState.value is DepositStartSessionViewState.Content }
        val accounts = (session.sessionState.value as DepositStartSessionViewState.Content).accountList
        assertTrue(accounts.first().name.startsWith("Everyday Checking ("))

        val result = deposit("120.50", "30.00") as SubmitBatchResult.Success
        assertEquals(BigDecimal("150.50"), result.result.amount)
        assertEquals(2, result.result.numberOfChecks)

        val viewModel = DepositHistoryViewModel(history)
        idleUntil { viewModel.viewState.value.listViewState is DepositHistoryListViewState.HistoryList }
        val row = (viewModel.viewState.value.listViewState as DepositHistoryListViewState.HistoryList).deposits.single()
        assertEquals("$150.50", row.amountText)

        viewModel.onClickDeposit(row.id)
        val details = viewModel.viewState.value.selectedDeposit!!.depositDetails
        assertEquals("rent", details.note)
        viewModel.onClickDepositItem(details.items[1].id)
        val item = viewModel.viewState.value.selectedDeposit!!.selectedDepositItem!!.depositItem
        assertEquals("$30.00", item.currentAmountText)
        assertTrue(item.checkImages.back.endsWith("/items/2/back"))
    }

    private fun idleUntil(done: () -> Boolean) {
        var tries = 0
        while (!done() && tries++ < 500) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun `a batch over the deposit limit is refused with the server's message`() {
        val result = deposit("9000.00")
        assertTrue(result is SubmitBatchResult.LimitExceededError)
        assertTrue((result as SubmitBatchResult.LimitExceededError).message!!.startsWith("Deposits are limited"))
    }
}
