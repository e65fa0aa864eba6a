/*
 * Handles scheduled transfers whose two accounts are equal by logging a bad request under the task
 * id and then posting the matching event, with no storage or network work.
 */
package com.welnemex.android.task.model

import arrow.core.Option
import com.welnemex.android.network.TaskContext
import com.welnemex.android.network.TaskId
import com.welnemex.android.network.reportBadRequest
import com.welnemex.android.utils.Logs
import java.util.UUID

object ScheduledTransferAccountsCannotBeEqual : TaskEvent {

  override suspend fun process(
    taskId: String,
    operationId: Option<UUID>,
    taskContext: TaskContext,
    eventPoster: EventPoster,
    dependencies: TaskEventDependencies,
  ) {
    Logs.reportBadRequest(TaskId(taskId))
    eventPoster.post(ScheduledTransferAccountsCannotBeEqualEvent(taskId))
  }
}
