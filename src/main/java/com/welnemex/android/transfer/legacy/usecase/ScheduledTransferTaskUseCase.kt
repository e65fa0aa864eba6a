package com.welnemex.android.transfer.legacy.usecase

import arrow.core.Either
import arrow.core.some
import com.welnemex.android.network.BusTaskExecutor
import com.welnemex.android.network.TaskContext
import com.welnemex.android.network.TaskId
import com.welnemex.android.network.TaskIdResponse
import com.welnemex.android.network.WelnemexResponse
import com.welnemex.android.network.model.TaskResult
import com.welnemex.android.transfer.legacy.model.Transfer
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.GripBus
import com.welnemex.android.utils.SingleUseCase
import java.util.UUID

/**
 * Sends one change of a scheduled transfer and runs the server task it starts. The task's id is
 * posted with the caller's [Params.operationId] before the task runs, so the caller can pick out
 * the task's result events.
 */
abstract class ScheduledTransferTaskUseCase(
    private val requireCurrentUserUseCase: RequireCurrentUserUseCase,
    private val bus: GripBus,
    private val taskExecutor: BusTaskExecutor,
    dispatchers: DispatcherProvider,
) : SingleUseCase<ScheduledTransferTaskUseCase.Params, ScheduledTransferTaskResult>(dispatchers) {

    data class Params(val operationId: UUID, val transfer: Transfer)

    protected abstract suspend fun send(userId: String, transfer: Transfer): WelnemexResponse

    override suspend fun run(params: Params): ScheduledTransferTaskResult {
        val user = requireCurrentUserUseCase.run()
        val response = Either.catch { send(user.welnemexId, params.transfer) }.orNull()
        val taskId = response?.takeIf { it.code in 200..299 }
            ?.let { Either.catch { TaskId(it.body(TaskIdResponse::class.java).taskId) }.orNull() }
        if (taskId == null) {
            bus.post(ScheduledTransferTaskFailed(params.operationId))
            return ScheduledTransferTaskResult.FAILED_TO_START
        }
        bus.post(ScheduledTransferTaskStarted(params.operationId, taskId))
        val result = taskExecutor.execute(taskId, params.operationId, TaskContext.Transfer(params.transfer.id.id.some()))
        // A task that ended in error without an event of its own still ends the caller's wait.
        if (result is TaskResult.Error) bus.post(ScheduledTransferTaskFailed(params.operationId))
        return ScheduledTransferTaskResult.TASK_FINISHED
    }
}

enum class ScheduledTransferTaskResult { TASK_FINISHED, FAILED_TO_START }

/** Posted on the bus when the server task for the operation [operationId] has started. */
data class ScheduledTransferTaskStarted(val operationId: UUID, val taskId: TaskId)

/** Posted on the bus when the change of [operationId] could not be sent or its task failed. */
data class ScheduledTransferTaskFailed(val operationId: UUID)
