/*
 * Builds a TransferModel and a BaseScheduledTransferService on one shared GripBus and TaskManager,
 * then checks that a scheduled transfer the service creates ends up stored at the bank. Every use
 * case gets the same bus and the same recording executor. The executor notes the operation id it
 * receives and posts a ScheduledTransferCreationSuccessEvent for the transfer on that bus, which
 * gives the service its result. The model is built in the init block, so it exists before any test
 * method runs.
 */
package com.welnemex.grip.model

import arrow.core.right
import com.welnemex.android.account.SignedInBank
import com.welnemex.android.aggtransfer.network.AggTransferApi
import com.welnemex.android.aggtransfer.usecase.ConfirmAccountToAccountTransferUseCase
import com.welnemex.android.aggtransfer.usecase.InitiateAggregationTransferUseCase
import com.welnemex.android.aggtransfer.usecase.SelectFromTransferAccountUseCase
import com.welnemex.android.aggtransfer.usecase.SelectToTransferInformationUseCase
import com.welnemex.android.aggtransfer.usecase.SelectTransferClassUseCase
import com.welnemex.android.network.BusTaskExecutor
import com.welnemex.android.network.TaskContext
import com.welnemex.android.network.TaskId
import com.welnemex.android.network.model.TaskResult
import com.welnemex.android.network.taskmanager.OnTasksCancelledListener
import com.welnemex.android.network.taskmanager.OnTasksCompletedListener
import com.welnemex.android.network.taskmanager.TaskManager
import com.welnemex.android.task.model.ScheduledTransferCreationSuccessEvent
import com.welnemex.android.transfer.legacy.network.TransferApi
import com.welnemex.android.transfer.legacy.usecase.DeleteScheduledTransferUseCase
import com.welnemex.android.transfer.legacy.usecase.EditScheduledTransferUseCase
import com.welnemex.android.transfer.legacy.usecase.InitiateScheduledTransferUseCase
import com.welnemex.android.transfer.monthlyTransfer
import com.welnemex.android.utils.GripBus
import com.welnemex.grip.transfer.scheduled.BaseScheduledTransferService
import java.util.UUID
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Scheduling a transfer as the session joins it: the scheduled transfer service posts its request on the bus, the
 * session's [TransferModel] runs the use case against the stand-in bank, and the result of the
 * server task reaches the service's caller.
 */
@RunWith(RobolectricTestRunner::class)
class TransferModelTest {

    private val bank = SignedInBank("transfer-model-test")
    private val bus = GripBus()
    /**
     * Collects the operationId of each executor call, nulls included; the test counts only the
     * non-null ones.
     */
    private val followed = mutableListOf<UUID?>()

    /** Follows the server task as the app's executor does, posting the task's success event. */
    private val taskExecutor = object : BusTaskExecutor {
        override suspend fun execute(taskId: TaskId, operationId: UUID?, taskContext: TaskContext): TaskResult {
            followed += operationId
            // Reads `transfer`, which is declared after the init block; this is fine because
            // execute runs only during the test, after every property initializer has finished.
            bus.post(ScheduledTransferCreationSuccessEvent(taskId.id, transfer))
            // Always reports success with the same task id, so nothing here exercises a failed
            // task.
            return TaskResult.Success(taskId)
        }
    }
    /**
     * Both listeners do nothing; the manager only needs the bank's dispatchers to run the tasks.
     */
    private val taskManager = TaskManager(
        object : OnTasksCancelledListener { override fun onTasksCancelled() = Unit },
        object : OnTasksCompletedListener { override fun onTasksCompleted() = Unit },
        bank.dispatchers,
    )
    /**
     * Each API is passed its class and also its companion object, so the calls go to the bank set
     * up for this test.
     */
    private val transferApi = bank.api(TransferApi::class.java, TransferApi)
    private val aggTransferApi = bank.api(AggTransferApi::class.java, AggTransferApi)

    /**
     * The model is never stored; only what it does while being constructed with the shared bus and
     * task manager matters to the test.
     */
    init {
        TransferModel(
            bus,
            taskManager,
            InitiateAggregationTransferUseCase(bank.requireCurrentUser, aggTransferApi, bus, taskExecutor, bank.dispatchers),
            InitiateScheduledTransferUseCase(bank.requireCurrentUser, bus, taskExecutor, transferApi, bank.dispatchers),
            DeleteScheduledTransferUseCase(bank.requireCurrentUser, bus, taskExecutor, transferApi, bank.dispatchers),
            EditScheduledTransferUseCase(bank.requireCurrentUser, bus, taskExecutor, transferApi, bank.dispatchers),
            SelectTransferClassUseCase(aggTransferApi, bank.requireCurrentUser, bank.errorHandler, bank.dispatchers),
            SelectFromTransferAccountUseCase(aggTransferApi, bank.requireCurrentUser, bank.errorHandler, bank.dispatchers),
            SelectToTransferInformationUseCase(aggTransferApi, bank.requireCurrentUser, bank.errorHandler, bank.dispatchers),
            ConfirmAccountToAccountTransferUseCase(aggTransferApi, bank.requireCurrentUser, bank.errorHandler, bank.dispatchers),
        )
    }

    /**
     * This id is the target account of the monthly transfer and is checked again in the stored
     * transfer below.
     */
    private val savings = "a1000000-0000-4000-8000-000000000002"
    private val transfer = bank.monthlyTransfer(savings)

    @After
    fun stop() = bank.close()

    @Test
    fun aScheduledTransferRequestedOnTheBusIsMadeAtTheBank() {
        // Shares the bus and task manager with the model, so the request and the success event
        // pass through the same objects.
        val service = BaseScheduledTransferService(bus, bank.errorHandler, taskManager)

        // The ten-second timeout turns a request that never gets an answer into a test failure
        // instead of a hang.
        val result = service.createTransfer(transfer).timeout(10, TimeUnit.SECONDS).blockingGet()

        assertEquals(transfer.right(), result)
        // single() fails if the bank stored no transfer for alice or more than one.
        val saved = bank.server.bank.transfersOf(bank.alice).single()
        // The stored field prints as a quoted JSON string, so its quotes are trimmed before the
        // comparison; the memo on the next line is compared with its quotes kept.
        assertEquals(savings, saved["toTransferAccountId"].toString().trim('"'))
        assertEquals("\"rent\"", saved["memo"].toString())
        // the service picks the result out by the operation the model hands the use case
        assertEquals(1, followed.filterNotNull().size)
    }
}
