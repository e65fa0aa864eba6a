/*
 * Walks one immediate account-to-account transfer through its use cases on a signed-in session and
 * checks the server's balances afterwards. Initiation opens a task, and the recording executor
 * only captures that task's id. The selection use cases then fill in the source account, the
 * destination with amount and memo, and the transfer class on that same id, and confirmation
 * finishes it. Steps must run in that order, since every later call takes the id captured from
 * initiation. Balances are read before the transfer and again after confirmation, so the test sees
 * what the server actually moved.
 */
package com.welnemex.android.aggtransfer

import com.welnemex.android.account.SignedInBank
import com.welnemex.android.aggtransfer.model.TransferClass
import com.welnemex.android.aggtransfer.network.AggTransferApi
import com.welnemex.android.aggtransfer.usecase.ConfirmAccountToAccountTransferUseCase
import com.welnemex.android.aggtransfer.usecase.InitiateAggTransferResult
import com.welnemex.android.aggtransfer.usecase.InitiateAggregationTransferUseCase
import com.welnemex.android.aggtransfer.usecase.SelectFromTransferAccountUseCase
import com.welnemex.android.aggtransfer.usecase.SelectToTransferInformationUseCase
import com.welnemex.android.aggtransfer.usecase.SelectTransferClassUseCase
import com.welnemex.android.network.BusTaskExecutor
import com.welnemex.android.network.TaskContext
import com.welnemex.android.network.TaskId
import com.welnemex.android.network.model.TaskResult
import com.welnemex.android.transferaccount.model.TransferAccountId
import com.welnemex.android.utils.GripBus
import java.math.BigDecimal
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** An immediate account-to-account transfer, step by step on the stand-in bank's transfer task. */
@RunWith(RobolectricTestRunner::class)
class InteractiveTransferJobTest {

    /**
     * JUnit builds a new instance for each test, so each test gets its own session, which stop
     * closes afterwards.
     */
    private val bank = SignedInBank("interactive-transfer-test")
    /**
     * Destination account of every transfer here, read back through balance to check the credited
     * side.
     */
    private val savings = "a1000000-0000-4000-8000-000000000002"
    private val api = bank.api(AggTransferApi::class.java, AggTransferApi)

    /** The task part's executor polls the task's events; here the started task is only noted. */
    private val startedTasks = mutableListOf<TaskId>()
    /**
     * Nothing is run or polled: each call only records the id and reports success for it at once,
     * which is why initiation is expected to come back as finished.
     */
    private val executor = object : BusTaskExecutor {
        override suspend fun execute(taskId: TaskId, operationId: UUID?, taskContext: TaskContext): TaskResult {
            startedTasks += taskId
            return TaskResult.Success(taskId)
        }
    }
    /**
     * Initiation alone gets a fresh bus and the recording executor; the four step use cases share
     * the api, the current user, the error handler and the dispatchers.
     */
    private val initiate = InitiateAggregationTransferUseCase(bank.requireCurrentUser, api, GripBus(), executor, bank.dispatchers)
    private val selectFrom = SelectFromTransferAccountUseCase(api, bank.requireCurrentUser, bank.errorHandler, bank.dispatchers)
    private val selectTo = SelectToTransferInformationUseCase(api, bank.requireCurrentUser, bank.errorHandler, bank.dispatchers)
    private val selectClass = SelectTransferClassUseCase(api, bank.requireCurrentUser, bank.errorHandler, bank.dispatchers)
    private val confirm = ConfirmAccountToAccountTransferUseCase(api, bank.requireCurrentUser, bank.errorHandler, bank.dispatchers)

    @After
    fun stop() = bank.close()

    /**
     * Reads alice's account record from the server and takes its balance field; its text form may
     * carry surrounding quotes, which are trimmed before parsing, so a value printed as "120.00"
     * in quotes becomes 120.00.
     */
    private fun balance(accountId: String) = BigDecimal(bank.server.bank.account(bank.alice, accountId)["balance"].toString().trim('"'))

    /**
     * Drives a transfer up to the point just before confirmation and returns its task id; each
     * step must answer Success carrying that same id.
     */
    private suspend fun startedTransfer(amount: String): TaskId {
        assertEquals(InitiateAggTransferResult.TASK_FINISHED, initiate(Unit))
        // single() fails the test if initiation recorded no task or more than one.
        val task = startedTasks.single()
        assertEquals(TaskResult.Success(task), selectFrom(SelectFromTransferAccountUseCase.Params(task, TransferAccountId(bank.checking))))
        assertEquals(TaskResult.Success(task), selectTo(
            SelectToTransferInformationUseCase.Params(task, TransferAccountId(savings), BigDecimal(amount), "Rainy day")
        ))
        assertEquals(TaskResult.Success(task), selectClass(SelectTransferClassUseCase.Params(task, TransferClass.IMMEDIATE)))
        return task
    }

    @Test
    fun aConfirmedTransferMovesTheMoney() = runBlocking {
        val checkingBefore = balance(bank.checking)
        val savingsBefore = balance(savings)

        val task = startedTransfer("25.00")
        assertEquals(TaskResult.Success(task), confirm(task))

        // BigDecimal equality also compares scale: for a starting balance of 100.00, subtracting
        // 25.00 gives 75.00, and the balance read back must carry that same scale.
        assertEquals(checkingBefore - BigDecimal("25.00"), balance(bank.checking))
        assertEquals(savingsBefore + BigDecimal("25.00"), balance(savings))
    }

    @Test
    fun aTransferTheAccountCannotCoverIsRefusedAndMovesNothing() = runBlocking {
        val checkingBefore = balance(bank.checking)

        // The amount is chosen to exceed what checking holds; confirmation is expected to answer
        // Error for the same task id.
        val task = startedTransfer("999999.00")
        assertEquals(TaskResult.Error(task), confirm(task))

        // Only the source balance is checked here; it must be exactly unchanged after the refusal.
        assertEquals(checkingBefore, balance(bank.checking))
    }
}
