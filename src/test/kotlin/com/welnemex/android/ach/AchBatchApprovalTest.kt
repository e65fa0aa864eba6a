/*
 * Drives one ACH batch approval end to end against a test bank server: the batches view model
 * lists the single ready batch, opens its detail, takes the first effective date and the only
 * offset account, and approves it. The test then checks the outcome on three sides: the view model
 * reaches its success step with a confirmation number, the bank debits the offset account by the
 * batch amount, and the batch is gone from the list. A second initiation with the same request is
 * refused, so approval happens only once.
 */
package com.welnemex.android.ach

import android.os.Looper
import arrow.core.Either
import bankserver.BankServer
import bankserver.text
import com.welnemex.android.ach.legacy.model.BatchInitiationRequest
import com.welnemex.android.ach.legacy.network.KtorAchBatchNetworkService
import com.welnemex.android.ach.legacy.usecase.BatchInitiationError
import com.welnemex.android.ach.legacy.usecase.GetAchBatchUseCase
import com.welnemex.android.ach.legacy.usecase.GetAchBatchesResult
import com.welnemex.android.ach.legacy.usecase.GetAchBatchesUseCase
import com.welnemex.android.ach.legacy.usecase.InitiateAchBatchUseCase
import com.welnemex.android.network.ApiServiceVariables
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.smallbusiness.BusinessUserDatabase
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.GripBus
import com.welnemex.grip.smallbusiness.achbatch.AchBatchStep
import com.welnemex.grip.smallbusiness.achbatch.AchBatchesViewModel
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import java.math.BigDecimal
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AchBatchApprovalTest {

    /**
     * JUnit 4 builds a new instance for each test method, so every test gets its own server,
     * database and client, and `stop` closes all three.
     */
    private val server = BankServer.start()
    private val database = BusinessUserDatabase()
    /**
     * With `expectSuccess = false`, Ktor does not throw on non-2xx responses, which leaves error
     * statuses to `DefaultApiErrorHandler`.
     */
    private val client = HttpClient(OkHttp) { expectSuccess = false }
    private val network = KtorAchBatchNetworkService(client, DefaultApiErrorHandler(GripBus()))

    @After
    fun stop() {
        database.close()
        client.close()
        server.stop()
    }

    /**
     * Reads the bank-side balance of the account the batch is expected to debit, as a
     * `BigDecimal`, so it can be compared before and after approval.
     */
    private fun balance() = BigDecimal(server.bank.accounts.getValue("c3000000-0000-4000-8000-000000000001").text("balance"))

    @Test
    fun `a ready batch is approved from its offset account once, then no longer listed`() = runBlocking {
        ApiServiceVariables.welnemexUrl = server.baseUrl
        val before = balance()
        val getBatches = GetAchBatchesUseCase(database.requireCurrentUser, network)
        val initiate = InitiateAchBatchUseCase(database.requireCurrentUser, network)
        val viewModel = AchBatchesViewModel(
            RuntimeEnvironment.getApplication(), getBatches, GetAchBatchUseCase(database.requireCurrentUser, network), initiate,
            object : DispatcherProvider {},
        )
        idleUntil { viewModel.viewState.value.renderableAchBatchList.isNotEmpty() }
        val row = viewModel.viewState.value.renderableAchBatchList.single()
        assertEquals("December payroll" to "$2,300.00", row.name to row.creditDebitAmount)

        viewModel.onAchBatchClicked(row.id)
        idleUntil { viewModel.viewState.value.renderableAchBatchDetail != null }
        val detail = viewModel.viewState.value.renderableAchBatchDetail!!
        // The approve button stays disabled until a date and an offset account are chosen.
        assertTrue(detail.shouldShowEditControls && detail.shouldShowOffsetAccount && !detail.approveButtonEnabled)
        val effectiveDate = viewModel.viewState.value.effectiveDates.first()
        viewModel.onEffectiveDateSelected(effectiveDate)
        viewModel.onOffsetAccountEditClicked()
        val offsetAccount = viewModel.viewState.value.renderableAchBatchDetail!!.offsetAccountSelectionViewState!!.offsetAccounts.single()
        viewModel.onOffsetAccountSelected(offsetAccount)
        viewModel.onAchBatchApproveClicked()
        idleUntil { viewModel.viewState.value.step == AchBatchStep.SUCCESS }

        assertTrue(viewModel.viewState.value.achSuccessState!!.confirmationNumber != null)
        // `BigDecimal.equals` also compares scale, so the difference must come out as exactly
        // `2300.00` (scale 2), matching the listed `$2,300.00`.
        assertEquals(BigDecimal("2300.00"), before - balance())
        assertEquals(emptyList<Any>(), (getBatches.run() as GetAchBatchesResult.Success).batches)
        val request = BatchInitiationRequest(false, effectiveDate, offsetAccount)
        // Repeating the initiation must fail with the server's message, which shows the first
        // approval consumed the batch.
        assertEquals(Either.Left(BatchInitiationError.Unsuccessful("The batch can't be initiated.")), initiate.run(row.id, request))
    }

    /**
     * Runs at most 500 rounds of idling the main looper and sleeping 10 ms, about 5 seconds in
     * all. It returns quietly on timeout, so the assertion that follows reports the failure.
     */
    private fun idleUntil(done: () -> Boolean) {
        var tries = 0
        while (!done() && tries++ < 500) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }
}
