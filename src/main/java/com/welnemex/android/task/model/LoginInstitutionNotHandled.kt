/*
 * Maps an unhandled-institution login outcome onto the generic LoginFailedEvent, passing the task
 * id and the possibly null message through unchanged.
 */
package com.welnemex.android.task.model

import arrow.core.Option
import com.welnemex.android.network.TaskContext
import java.util.UUID

data class LoginInstitutionNotHandled(val message: String?) : TaskEvent {
  override suspend fun process(
    taskId: String,
    operationId: Option<UUID>,
    taskContext: TaskContext,
    eventPoster: EventPoster,
    dependencies: TaskEventDependencies
  ) {
    eventPoster.post(LoginFailedEvent(taskId, message))
  }
}
