package com.welnemex.android.network

import com.welnemex.android.network.model.TaskResult
import java.util.UUID

/**
 * Runs a server task to its end, posting its events on the bus.
 */
interface BusTaskExecutor {
    suspend fun execute(
        taskId: TaskId,
        operationId: UUID? = null,
        taskContext: TaskContext = TaskContext.None,
    ): TaskResult
}
