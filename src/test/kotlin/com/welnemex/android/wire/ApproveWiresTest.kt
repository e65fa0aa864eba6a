package com.welnemex.android.wire

import arrow.core.Either
import arrow.core.Some
import bankserver.BankServer
import bankserver.text
import com.welnemex.android.network.ApiServiceVariables
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.smallbusiness.BusinessUserDatabase
import com.welnemex.android.utils.GripBus
import com.welnemex.android.wire.legacy.model.WireId
import com.welnemex.android.wire.legacy.model.WireStatus
import com.welnemex.android.wire.legacy.network.KtorWireNetworkService
import com.welnemex.android.wire.legacy.usecase.GetWiresResult
import com.welnemex.android.wire.legacy.usecase.GetWiresUseCase
import com.welnemex.android.wire.legacy.usecase.TransmitWireUseCase
import com.welnemex.android.wire.legacy.usecase.WireTransmissionError
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import java.math.BigDecimal
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ApproveWiresTest {

    private val server = BankServer.start()
    private val database = BusinessUserDatabase()
    private val client = HttpClient(OkHttp) { expectSuccess = false }
    private val network = KtorWireNetworkService(client, DefaultApiErrorHandler(GripBus()))
    private val getWires = GetWiresUseCase(database.requireCurrentUser, network)
    private val transmitWire = TransmitWireUseCase(database.requireCurrentUser, network)

    @Before
    fun pointAtServer() {
        ApiServiceVariables.welnemexUrl = server.baseUrl
    }

    @After
    fun stop() {
        database.close()
        client.close()
        server.stop()
    }

    private fun balance() = BigDecimal(server.bank.accounts.getValue("c3000000-0000-4000-8000-000000000001").text("balance"))

    private fun wires() = runBlocking { (getWires.run() as GetWiresResult.Success).wires }

    @Test
    fun `a ready wire is sent from its account and an approved one becomes ready`() = runBlocking {
        val before = balance()
        assertEquals(listOf(WireStatus.READY, WireStatus.NEEDS_APPROVAL), wires().map { it.status })

        val sent = transmitWire.run(WireId("wire-0001"), "2468", "Business Checking")
        assertTrue((sent as Either.Right).value.confirmationNumber is Some)
        assertEquals(BigDecimal("1250.00"), before - balance())

        transmitWire.run(WireId("wire-0002"), "2468", "Business Checking")
        assertEquals(listOf(WireId("wire-0002") to WireStatus.READY), wires().map { it.wireId to it.status })
    }

    @Test
    fun `a wrong PIN shows the bank's reason and sends nothing`() = runBlocking {
        val result = transmitWire.run(WireId("wire-0001"), "0000", "Business Checking")

        assertEquals(Either.Left(WireTransmissionError.Unsuccessful("The PIN is not correct.")), result)
        assertEquals(2, wires().size)
    }
}
