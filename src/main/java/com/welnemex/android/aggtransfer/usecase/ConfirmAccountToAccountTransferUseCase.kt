/*
 * Confirms a transfer task. It first resolves the current user, then sends a
 * ConfirmAccountToAccountTransfer event for the given TaskId, and finally maps the HTTP status to
 * a TaskResult that carries the same TaskId.
 */
package com.welnemex.android.aggtransfer.usecase

import com.welnemex.android.aggtransfer.network.AggTransferApi
import com.welnemex.android.aggtransfer.network.ConfirmAccountToAccountTransfer
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.network.TaskId
import com.welnemex.android.network.model.TaskResult
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SingleUseCase

class ConfirmAccountToAccountTransferUseCase(
    private val api: AggTransferApi,
    private val requireCurrentUserUseCase: RequireCurrentUserUseCase,
    private val handler: DefaultApiErrorHandler,
    dispatchers: DispatcherProvider,
) : SingleUseCase<TaskId, TaskResult>(dispatchers) {

    override suspend fun run(params: TaskId): TaskResult {
        // The user's welnemexId fills the userId path segment of the task URL.
        val user = requireCurrentUserUseCase.run()
        val taskId = params
        val result = api.confirmTransfer(user.welnemexId, taskId.id, ConfirmAccountToAccountTransfer()).await()
        // 204 No Content means the transfer was confirmed
        return if (result.code != 204) {
            // Any other status, including 200, counts as failure. The response goes to the shared
            // error handler before Error is returned, so callers get only the result.
            handler.handleResponse(result)
            TaskResult.Error(params)
        } else {
            TaskResult.Success(params)
        }
    }
}
