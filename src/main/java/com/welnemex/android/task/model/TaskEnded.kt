/*
 * Ends a task: processing posts a TaskEndedEvent with the task id and the operation id, if any.
 */
package com.welnemex.android.task.model

import arrow.core.Option
import com.welnemex.android.network.TaskContext
import java.util.UUID

/** The last event of every task. */
object TaskEnded : TaskEvent {
    override suspend fun process(
        taskId: String,
        operationId: Option<UUID>,
        taskContext: TaskContext,
        eventPoster: EventPoster,
        dependencies: TaskEventDependencies,
    ) {
        // orNull turns an empty Option into a null operationId.
        eventPoster.post(TaskEndedEvent(taskId, operationId.orNull()))
    }
}
