/*
 * Sends the transfer task the account the money leaves, for the current user, and turns the API's
 * reply into a TaskResult through the shared error handler. It runs as a SingleUseCase on the
 * given dispatchers.
 */
package com.welnemex.android.aggtransfer.usecase

import com.welnemex.android.aggtransfer.network.AggTransferApi
import com.welnemex.android.aggtransfer.network.SelectFromTransferAccount
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.network.TaskId
import com.welnemex.android.network.model.TaskResult
import com.welnemex.android.transferaccount.model.TransferAccountId
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SingleUseCase

/** Tells the transfer task which account the money leaves. */
class SelectFromTransferAccountUseCase(
    private val api: AggTransferApi,
    private val requireCurrentUserUseCase: RequireCurrentUserUseCase,
    private val handler: DefaultApiErrorHandler,
    dispatchers: DispatcherProvider,
) : SingleUseCase<SelectFromTransferAccountUseCase.Params, TaskResult>(dispatchers) {

    data class Params(val taskId: TaskId, val fromAccountId: TransferAccountId)

    override suspend fun run(params: Params): TaskResult {
        val user = requireCurrentUserUseCase.run()
        /**
         * The task id and the account id are unwrapped to their raw strings, and the call waits
         * for the reply before going on.
         */
        val result = api.selectFromAccount(
            user.welnemexId, params.taskId.id, SelectFromTransferAccount(params.fromAccountId.id)
        ).await()
        /**
         * The handler gets the task id together with the reply and forms the step's TaskResult
         * from them.
         */
        return handler.taskStepResult(params.taskId, result)
    }
}
