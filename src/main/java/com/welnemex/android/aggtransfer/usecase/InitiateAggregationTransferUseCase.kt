/*
 * Starts a transfer with an empty-body POST. On a 200 response it parses the task id, announces
 * the start on the bus and hands the task to BusTaskExecutor. A non-200 status or a body that
 * fails to parse both yield FAILED_TO_INITIATE without calling any error handler.
 */
package com.welnemex.android.aggtransfer.usecase

import arrow.core.Either
import arrow.core.none
import com.welnemex.android.aggtransfer.network.AggTransferApi
import com.welnemex.android.network.BusTaskExecutor
import com.welnemex.android.network.TaskContext
import com.welnemex.android.network.TaskId
import com.welnemex.android.network.TaskIdResponse
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.GripBus
import com.welnemex.android.utils.SingleUseCase

class InitiateAggregationTransferUseCase(
    private val requireCurrentUserUseCase: RequireCurrentUserUseCase,
    private val api: AggTransferApi,
    private val bus: GripBus,
    private val taskExecutor: BusTaskExecutor,
    dispatchers: DispatcherProvider,
) : SingleUseCase<Unit, InitiateAggTransferResult>(dispatchers) {

    override suspend fun run(params: Unit): InitiateAggTransferResult {
        val user = requireCurrentUserUseCase.run()
        val response = api.initiateTransfer(user.welnemexId).await()
        return when (response.code) {
            // Either.catch turns a parse exception into the left branch. So a 200 response with an
            // unreadable body returns FAILED_TO_INITIATE instead of throwing.
            200 -> Either.catch { response.body(TaskIdResponse::class.java) }
                .fold(
                    {
                        InitiateAggTransferResult.FAILED_TO_INITIATE
                    },
                    {
                        val taskId = TaskId(it.taskId)

                        // AggTransferStarted is posted with the new TaskId before execute is
                        // called.
                        bus.postToMainThread(AggTransferStarted(taskId))
                        val context = TaskContext.Transfer(none())
                        // The Transfer context carries none(), and the second argument is null.
                        // TASK_FINISHED is returned once execute returns.
                        taskExecutor.execute(taskId, null, context)
                        InitiateAggTransferResult.TASK_FINISHED
                    }
                )
            else -> {
                InitiateAggTransferResult.FAILED_TO_INITIATE
            }
        }
    }
}
