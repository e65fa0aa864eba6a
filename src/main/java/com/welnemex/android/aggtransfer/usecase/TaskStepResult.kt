package com.welnemex.android.aggtransfer.usecase

import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.network.TaskId
import com.welnemex.android.network.WelnemexResponse
import com.welnemex.android.network.model.TaskResult

/**
 * The result of one step sent to a transfer task: only 204 means the task took it; anything else
 * goes to the shared error handler.
 */
internal fun DefaultApiErrorHandler.taskStepResult(taskId: TaskId, response: WelnemexResponse): TaskResult =
    if (response.code != 204) {
        handleResponse(response)
        TaskResult.Error(taskId)
    } else {
        TaskResult.Success(taskId)
    }
