/*
 * Handles the event saying a scheduled transfer can't be modified. It changes no local data: it
 * passes the task id, wrapped in TaskId, to reportBadRequest and then posts an event that carries
 * the same id.
 */
package com.welnemex.android.task.model

import arrow.core.Option
import com.welnemex.android.network.TaskContext
import com.welnemex.android.network.TaskId
import com.welnemex.android.network.reportBadRequest
import com.welnemex.android.utils.Logs
import java.util.UUID

object ScheduledTransferModificationUnavailable : TaskEvent {
  override suspend fun process(
    taskId: String,
    operationId: Option<UUID>,
    taskContext: TaskContext,
    eventPoster: EventPoster,
    dependencies: TaskEventDependencies,
  ) {
    Logs.reportBadRequest(TaskId(taskId))
    eventPoster.post(
      ScheduledTransferModificationUnavailableEvent(taskId)
    )
  }
}
