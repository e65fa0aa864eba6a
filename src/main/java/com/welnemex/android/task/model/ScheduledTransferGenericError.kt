/*
 * Passes a scheduled transfer error's title and message, with the task id, into a posted
 * ScheduledTransferGenericErrorEvent, without logging or touching local storage.
 */
package com.welnemex.android.task.model

import arrow.core.Option
import com.welnemex.android.network.TaskContext
import java.util.UUID

data class ScheduledTransferGenericError(
  val title: String,
  val message: String,
) : TaskEvent {

  override suspend fun process(
    taskId: String,
    operationId: Option<UUID>,
    taskContext: TaskContext,
    eventPoster: EventPoster,
    dependencies: TaskEventDependencies,
  ) {
    eventPoster.post(ScheduledTransferGenericErrorEvent(taskId, title, message))
  }
}
