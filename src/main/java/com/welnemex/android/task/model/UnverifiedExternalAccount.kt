/*
 * A stateless task event. When processed, it reports the task as a bad request through the logs,
 * then posts an unverified-external-account event for that task.
 */
package com.welnemex.android.task.model

import arrow.core.Option
import com.welnemex.android.network.TaskContext
import com.welnemex.android.network.TaskId
import com.welnemex.android.network.reportBadRequest
import com.welnemex.android.utils.Logs
import java.util.UUID

object UnverifiedExternalAccount : TaskEvent {
    override suspend fun process(
        taskId: String,
        operationId: Option<UUID>,
        taskContext: TaskContext,
        eventPoster: EventPoster,
        dependencies: TaskEventDependencies,
    ) {
        Logs.reportBadRequest(TaskId(taskId))
        // The posted event carries only the task id.
        eventPoster.post(UnverifiedExternalAccountEvent(taskId))
    }
}
