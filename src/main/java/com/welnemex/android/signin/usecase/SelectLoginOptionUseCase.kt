/*
 * Sends a SelectLoginOption update to the current user's task and reports the task's result under
 * the same id. The path's user id is the welnemexId that RequireCurrentUserUseCase returns.
 */
package com.welnemex.android.signin.usecase

import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.network.TaskId
import com.welnemex.android.network.model.TaskResult
import com.welnemex.android.signin.model.LoginOption
import com.welnemex.android.signin.network.NetworkSelectLoginOption
import com.welnemex.android.signin.network.SignInApi
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SingleUseCase

/** Tells an institution login task which of its offered options delivers the one-time code. */
class SelectLoginOptionUseCase(
    private val api: SignInApi,
    private val requireCurrentUserUseCase: RequireCurrentUserUseCase,
    private val handler: DefaultApiErrorHandler,
    dispatchers: DispatcherProvider,
) : SingleUseCase<SelectLoginOptionUseCase.Params, TaskResult>(dispatchers) {

    /**
     * taskId names the task to update. Only option.id is sent to the server.
     */
    data class Params(val taskId: String, val option: LoginOption)

    override suspend fun run(params: Params): TaskResult {
        val response = api.selectLoginOption(
            requireCurrentUserUseCase.run().welnemexId,
            params.taskId,
            NetworkSelectLoginOption(params.option.id),
        ).await()
        return when (response.code) {
            // Only 204 counts as success. The TaskId wraps the id that was passed in.
            204 -> TaskResult.Success(TaskId(params.taskId))
            else -> {
                // Every other code goes to the shared handler and is reported as an Error for the
                // same task.
                handler.handleResponse(response)
                TaskResult.Error(TaskId(params.taskId))
            }
        }
    }
}
