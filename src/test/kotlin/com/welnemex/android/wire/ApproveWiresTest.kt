/*
 * Drives wire approval against a local BankServer over real Ktor and OkHttp calls. Both use cases
 * share one network service and the database's current user, and the view model built on them is
 * moved through click, PIN and approve steps while the Robolectric main looper is idled. The base
 * URL must be set before any request, and the database, client and server are closed after each
 * test. One test checks that money leaves the account and that an approved wire becomes ready; the
 * other calls the transmit use case directly with a wrong PIN.
 */
package com.welnemex.android.wire

import android.os.Looper
import arrow.core.Either
import bankserver.BankServer
import bankserver.text
import com.welnemex.android.network.ApiServiceVariables
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.smallbusiness.BusinessUserDatabase
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.GripBus
import com.welnemex.android.wire.legacy.model.WireId
import com.welnemex.android.wire.legacy.model.WireStatus
import com.welnemex.android.wire.legacy.network.KtorWireNetworkService
import com.welnemex.android.wire.legacy.usecase.GetWiresResult
import com.welnemex.android.wire.legacy.usecase.GetWiresUseCase
import com.welnemex.android.wire.legacy.usecase.TransmitWireUseCase
import com.welnemex.android.wire.legacy.usecase.WireTransmissionError
import com.welnemex.grip.smallbusiness.wire.WireStep
import com.welnemex.grip.smallbusiness.wire.WireViewModel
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
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ApproveWiresTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own server, database and
     * client.
     */
    private val server = BankServer.start()
    private val database = BusinessUserDatabase()
    /**
     * With expectSuccess off, Ktor does not throw on non-2xx responses, so the bank's error body,
     * such as the wrong PIN reason, reaches the error handler.
     */
    private val client = HttpClient(OkHttp) { expectSuccess = false }
    private val network = KtorWireNetworkService(client, DefaultApiErrorHandler(GripBus()))
    private val getWires = GetWiresUseCase(database.requireCurrentUser, network)
    private val transmitWire = TransmitWireUseCase(database.requireCurrentUser, network)

    @Before
    fun pointAtServer() {
        // The URL is a global value, so it has to point here before the view model or a use case
        // sends anything.
        ApiServiceVariables.welnemexUrl = server.baseUrl
    }

    @After
    fun stop() {
        database.close()
        client.close()
        server.stop()
    }

    /**
     * The balance is parsed from text into a BigDecimal, and equals compares scale, so the
     * expected difference is written with two decimals, 1250.00.
     */
    private fun balance() = BigDecimal(server.bank.accounts.getValue("c3000000-0000-4000-8000-000000000001").text("balance"))

    /**
     * The cast throws, failing the test, if the result is anything but Success.
     */
    private fun wires() = runBlocking { (getWires.run() as GetWiresResult.Success).wires }

    @Test
    fun `a ready wire is sent from its account and an approved one becomes ready`() {
        val before = balance()
        // The empty object takes every dispatcher from the interface's defaults.
        val viewModel = WireViewModel(getWires, transmitWire, object : DispatcherProvider {})
        idleUntil { !viewModel.viewState.value.showLoadingProgress }
        assertEquals(listOf("Flour supplier"), viewModel.viewState.value.renderableWiresThatAreReady.map { it.name })
        assertEquals(1, viewModel.viewState.value.renderableWiresThatNeedApproval.size)

        viewModel.onWireClicked(WireId("wire-0001"))
        // Approve stays disabled until a PIN is entered.
        assertTrue(!viewModel.viewState.value.wireDetails!!.approveButtonEnabled)
        viewModel.onPinUpdated("2468")
        viewModel.onApproveClicked()
        idleUntil { viewModel.viewState.value.step == WireStep.SUCCESS && !viewModel.viewState.value.showLoadingProgress }
        assertTrue(viewModel.viewState.value.wireSuccess!!.confirmationNumber != null)
        // Before minus after is the amount sent from the account.
        assertEquals(BigDecimal("1250.00"), before - balance())

        // single() fails unless exactly one wire still needs approval.
        viewModel.onWireClicked(viewModel.viewState.value.renderableWiresThatNeedApproval.single().id)
        viewModel.onPinUpdated("2468")
        viewModel.onApproveClicked()
        idleUntil { viewModel.viewState.value.renderableWiresThatNeedApproval.isEmpty() }
        assertEquals(listOf(WireId("wire-0002")), viewModel.viewState.value.renderableWiresThatAreReady.map { it.id })
    }

    /**
     * Up to 500 rounds of idling the main looper and sleeping 10 ms, about five seconds at least.
     * It returns without failing when the time runs out, so the assertions that follow decide the
     * outcome.
     */
    private fun idleUntil(done: () -> Boolean) {
        var tries = 0
        while (!done() && tries++ < 500) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun `a wrong PIN shows the bank's reason and sends nothing`() = runBlocking {
        val result = transmitWire.run(WireId("wire-0001"), "0000", "Business Checking")

        assertEquals(Either.Left(WireTransmissionError.Unsuccessful("The PIN is not correct.")), result)
        // Both wires are still listed, so nothing was sent.
        assertEquals(2, wires().size)
    }
}
