package com.welnemex.android.ach

import arrow.core.Either
import arrow.core.Some
import bankserver.BankServer
import bankserver.text
import com.welnemex.android.ach.legacy.model.BatchInitiationRequest
import com.welnemex.android.ach.legacy.network.KtorAchBatchNetworkService
import com.welnemex.android.ach.legacy.usecase.BatchInitiationError
import com.welnemex.android.ach.legacy.usecase.GetAchBatchResult
import com.welnemex.android.ach.legacy.usecase.GetAchBatchUseCase
import com.welnemex.android.ach.legacy.usecase.GetAchBatchesResult
import com.welnemex.android.ach.legacy.usecase.GetAchBatchesUseCase
import com.welnemex.android.ach.legacy.usecase.InitiateAchBatchUseCase
import com.welnemex.android.network.ApiServiceVariables
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.smallbusiness.BusinessUserDatabase
import com.welnemex.android.utils.GripBus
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

@RunWith(RobolectricTestRunner::class)
class AchBatchApprovalTest {

    private val server = BankServer.start()
    private val database = BusinessUserDatabase()
    private val client = HttpClient(OkHttp) { expectSuccess = false }
    private val network = KtorAchBatchNetworkService(client, DefaultApiErrorHandler(GripBus()))

    @After
    fun stop() {
        database.close()
        client.close()
        server.stop()
    }

    private fun balance() = BigDecimal(server.bank.accounts.getValue("c3000000-0000-4000-8000-000000000001").text("balance"))

    @Test
    fun `a ready batch is initiated from its offset account once, then no longer listed`() = runBlocking {
        ApiServiceVariables.welnemexUrl = server.baseUrl
        val before = balance()
        val list = GetAchBatchesUseCase(database.requireCurrentUser, network).run() as GetAchBatchesResult.Success
        val overview = list.batches.single()
        assertEquals("December payroll" to BigDecimal("2300.00"), overview.name to overview.totalCredits)

        val detail = (GetAchBatchUseCase(database.requireCurrentUser, network).run(overview.batchId) as GetAchBatchResult.Success).batch
        assertTrue(detail.offsetAllowed && detail.preInitSuccess)
        val initiate = InitiateAchBatchUseCase(database.requireCurrentUser, network)
        val request = BatchInitiationRequest(false, list.effectiveDates.first(), detail.offsetAccounts.single())

        val done = initiate.run(detail.batchId, request)
        assertTrue((done as Either.Right).value.confirmationNumber is Some)
        assertEquals(BigDecimal("2300.00"), before - balance())
        assertEquals(emptyList<Any>(), (GetAchBatchesUseCase(database.requireCurrentUser, network).run() as GetAchBatchesResult.Success).batches)

        assertEquals(Either.Left(BatchInitiationError.Unsuccessful("The batch can't be initiated.")), initiate.run(detail.batchId, request))
    }
}
