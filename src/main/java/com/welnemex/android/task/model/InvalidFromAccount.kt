/*
 * Handles an invalid source account outcome: the task id is logged as a bad request, and an
 * InvalidFromAccountEvent with the same id is posted for listeners.
 */
package com.welnemex.android.task.model

import arrow.core.Option
import com.welnemex.android.network.TaskContext
import com.welnemex.android.network.TaskId
import com.welnemex.android.network.reportBadRequest
import com.welnemex.android.utils.Logs
import java.util.UUID

object InvalidFromAccount : TaskEvent {
  override suspend fun process(
    taskId: String,
    operationId: Option<UUID>,
    taskContext: TaskContext,
    eventPoster: EventPoster,
    dependencies: TaskEventDependencies
  ) {
    Logs.reportBadRequest(TaskId(taskId))
    eventPoster.post(InvalidFromAccountEvent(taskId))
  }
}
