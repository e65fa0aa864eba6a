/*
 * Sends the dismiss step to a task of the current user and turns the response code into a
 * TaskResult. Only 204 counts as success. Any other code goes to the shared error handler first
 * and then comes back as an error for the same task id.
 */
package com.welnemex.android.verification.usecase

import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.network.TaskId
import com.welnemex.android.network.model.TaskResult
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase
import com.welnemex.android.verification.network.NetworkDismissUsernamePasswordVerification
import com.welnemex.android.verification.network.VerificationApi

/** Tells task [TaskId] that the user won't give the institution's credentials again. */
class DismissUsernamePasswordVerificationUseCase(
    private val api: VerificationApi,
    private val requireCurrentUserUseCase: RequireCurrentUserUseCase,
    private val handler: DefaultApiErrorHandler,
) {
    /**
     * Suspends until the PUT completes, reading the current user's id anew on every call.
     */
    suspend fun run(taskId: String): TaskResult {
        val response = api.dismissUsernamePasswordVerification(
            requireCurrentUserUseCase.run().welnemexId,
            taskId,
            NetworkDismissUsernamePasswordVerification(),
        ).await()
        return when (response.code) {
            204 -> TaskResult.Success(TaskId(taskId))
            else -> {
                handler.handleResponse(response)
                TaskResult.Error(TaskId(taskId))
            }
        }
    }
}
