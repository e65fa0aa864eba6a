/*
 * Handles the outcome where inbound external transfers are disabled: the task id is logged as a
 * bad request, then an event carrying that task id is posted.
 */
package com.welnemex.android.task.model

import arrow.core.Option
import com.welnemex.android.network.TaskContext
import com.welnemex.android.network.TaskId
import com.welnemex.android.network.reportBadRequest
import com.welnemex.android.utils.Logs
import java.util.UUID

object InboundExternalTransfersDisabled : TaskEvent {
  override suspend fun process(
    taskId: String,
    operationId: Option<UUID>,
    taskContext: TaskContext,
    eventPoster: EventPoster,
    dependencies: TaskEventDependencies
  ) {
    Logs.reportBadRequest(TaskId(taskId))
    eventPoster.post(InboundExternalTransfersDisabledEvent(taskId))
  }
}
