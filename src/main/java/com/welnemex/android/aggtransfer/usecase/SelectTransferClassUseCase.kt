/*
 * Sends the chosen transfer class to a transfer task for the current user and turns the server's
 * answer into a TaskResult for that same task.
 */
package com.welnemex.android.aggtransfer.usecase

import com.welnemex.android.aggtransfer.model.TransferClass
import com.welnemex.android.aggtransfer.network.AggTransferApi
import com.welnemex.android.aggtransfer.network.SelectTransferClass
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.network.TaskId
import com.welnemex.android.network.model.TaskResult
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SingleUseCase

/** Tells the transfer task when the transfer is carried out. */
class SelectTransferClassUseCase(
    private val api: AggTransferApi,
    private val requireCurrentUserUseCase: RequireCurrentUserUseCase,
    private val handler: DefaultApiErrorHandler,
    dispatchers: DispatcherProvider,
) : SingleUseCase<SelectTransferClassUseCase.Params, TaskResult>(dispatchers) {

    /**
     * Only the class's apiValue goes on the wire, and the task is addressed by taskId.id.
     */
    data class Params(val taskId: TaskId, val transferClass: TransferClass)

    override suspend fun run(params: Params): TaskResult {
        val user = requireCurrentUserUseCase.run()
        val result = api.selectTransferClass(
            user.welnemexId, params.taskId.id, SelectTransferClass(params.transferClass.apiValue)
        ).await()
        /**
         * A 204 gives Success. Any other code first goes to the error handler and then gives Error
         * for the same task.
         */
        return handler.taskStepResult(params.taskId, result)
    }
}
