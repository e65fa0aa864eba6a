package com.welnemex.android.network

import arrow.core.Either
import com.welnemex.android.network.model.TaskResult
import kotlinx.coroutines.flow.Flow

/**
 * Runs a server task, emitting its events as Right and ending with its result as Left.
 */
interface FlowTaskExecutor {
    suspend fun execute(taskId: TaskId, taskContext: TaskContext): Flow<Either<TaskResult, Any>>
}
