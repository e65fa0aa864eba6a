/*
 * Both outcomes carry the task's id; callers tell them apart only by subtype.
 */
package com.welnemex.android.network.model

import com.welnemex.android.network.TaskId

/**
 * How a server task ended.
 */
sealed class TaskResult {
    abstract val taskId: TaskId

    data class Success(override val taskId: TaskId) : TaskResult()

    data class Error(override val taskId: TaskId) : TaskResult()
}
