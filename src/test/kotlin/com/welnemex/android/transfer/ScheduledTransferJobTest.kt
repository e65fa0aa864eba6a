/*
 * Runs InitiateScheduledTransferUseCase against the bank's server through the real TransferApi. A
 * fake task executor records each task it receives and reports success at once, and a bus
 * subscriber records the started and failed events. On success, the server must hold the one
 * transfer, one started event must carry the caller's operation id, and the executor must have run
 * that event's task. When the server refuses, only a failed event is posted and no task runs.
 * monthlyTransfer builds the transfer that both tests send.
 */
package com.welnemex.android.transfer

import arrow.core.none
import arrow.core.some
import com.squareup.otto.Subscribe
import com.welnemex.android.account.SignedInBank
import com.welnemex.android.network.BusTaskExecutor
import com.welnemex.android.network.TaskContext
import com.welnemex.android.network.TaskId
import com.welnemex.android.network.model.TaskResult
import com.welnemex.android.transfer.legacy.model.Transfer
import com.welnemex.android.transfer.legacy.model.TransferFrequency
import com.welnemex.android.transfer.legacy.network.TransferApi
import com.welnemex.android.transfer.legacy.usecase.InitiateScheduledTransferUseCase
import com.welnemex.android.transfer.legacy.usecase.ScheduledTransferTaskFailed
import com.welnemex.android.transfer.legacy.usecase.ScheduledTransferTaskResult
import com.welnemex.android.transfer.legacy.usecase.ScheduledTransferTaskStarted
import com.welnemex.android.transfer.legacy.usecase.ScheduledTransferTaskUseCase
import com.welnemex.android.transferaccount.model.TransferAccountId
import com.welnemex.android.transferaccount.model.TransferType
import com.welnemex.android.utils.GripBus
import java.math.BigDecimal
import java.time.LocalDate
import java.time.ZoneOffset
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Scheduling a transfer at the stand-in bank, whose answer is the server task to follow. */
@RunWith(RobolectricTestRunner::class)
class ScheduledTransferJobTest {

    private val bank = SignedInBank("scheduled-transfer-test")
    private val api = bank.api(TransferApi::class.java, TransferApi)
    private val bus = GripBus()
    private val posted = mutableListOf<Any>()
    private val tasksRun = mutableListOf<Pair<TaskId, TaskContext>>()
    /**
     * Each call is recorded and returns Success immediately, which the first test expects to end
     * in TASK_FINISHED.
     */
    private val taskExecutor = object : BusTaskExecutor {
        override suspend fun execute(taskId: TaskId, operationId: UUID?, taskContext: TaskContext): TaskResult {
            tasksRun += taskId to taskContext
            return TaskResult.Success(taskId)
        }
    }
    /**
     * The use case posts to the same bus and runs tasks on the same executor that the test records
     * from.
     */
    private val schedule = InitiateScheduledTransferUseCase(bank.requireCurrentUser, bus, taskExecutor, api, bank.dispatchers)
    private val savings = "a1000000-0000-4000-8000-000000000002"

    init {
        // Registered during construction, so the subscriber is in place before any test calls the
        // use case; events are routed to the @Subscribe methods by their parameter types.
        bus.register(object {
            @Subscribe
            fun onStarted(event: ScheduledTransferTaskStarted) {
                posted += event
            }

            @Subscribe
            fun onFailed(event: ScheduledTransferTaskFailed) {
                posted += event
            }
        })
    }

    @After
    fun stop() = bank.close()

    @Test
    fun theBankKeepsTheScheduleAndTheTaskIsFollowed() = runBlocking {
        val operation = UUID.randomUUID()

        // The use case is called as a function with the caller's operation id and a monthly
        // transfer to savings.
        assertEquals(ScheduledTransferTaskResult.TASK_FINISHED, schedule(ScheduledTransferTaskUseCase.Params(operation, bank.monthlyTransfer(savings))))

        // single() fails if the server stored no transfer or more than one.
        val saved = bank.server.bank.transfersOf(bank.alice).single()
        assertEquals(savings, saved["toTransferAccountId"].toString().trim('"'))
        // JSON text keeps a string's quotes, so the expected values include them.
        assertEquals("\"Months\"", (saved["frequency"] as kotlinx.serialization.json.JsonObject)["unit"].toString())
        assertEquals("\"rent\"", saved["memo"].toString())
        val started = posted.single() as ScheduledTransferTaskStarted
        assertEquals(operation, started.operationId)
        // Exactly one task ran, and it is the task that the started event named.
        assertEquals(listOf(started.taskId), tasksRun.map { it.first })
    }

    @Test
    fun aRefusedRequestEndsTheWaitWithoutATask() = runBlocking {
        val operation = UUID.randomUUID()

        val othersAccount = "b2000000-0000-4000-8000-000000000002" // not the user's: the bank answers 404, no task
        assertEquals(ScheduledTransferTaskResult.FAILED_TO_START, schedule(ScheduledTransferTaskUseCase.Params(operation, bank.monthlyTransfer(othersAccount))))

        // The exact list shows that the failure posted one failed event and no started event.
        assertEquals(listOf<Any>(ScheduledTransferTaskFailed(operation)), posted)
        assertEquals(emptyList<Any>(), tasksRun)
    }
}

/** A monthly transfer of 25.00 from the checking account of the stand-in bank to [to], starting next month. */
fun SignedInBank.monthlyTransfer(to: String) = Transfer(
    id = Transfer.TEMPORARY_TRANSFER_ID,
    fromTransferAccountId = TransferAccountId(checking).some(),
    toTransferAccountId = TransferAccountId(to).some(),
    amount = BigDecimal("25.00"),
    startDate = LocalDate.now().plusMonths(1).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli(),
    nextTransferDate = none(),
    frequency = TransferFrequency.Monthly(1),
    transferType = TransferType.REGULAR_PAYMENT,
    active = false,
    readOnly = false,
    canDelete = false,
    memo = "rent".some(),
)
