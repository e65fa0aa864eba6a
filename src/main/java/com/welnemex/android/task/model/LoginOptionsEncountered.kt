/*
 * Forwards the login options and institution name as a LoginOptionsReceivedEvent keyed by task id;
 * the operation id, context and dependencies are not used.
 */
package com.welnemex.android.task.model

import arrow.core.Option
import com.welnemex.android.network.TaskContext
import com.welnemex.android.signin.model.LoginOption
import java.util.UUID

data class LoginOptionsEncountered(val options: List<LoginOption>, val institutionName: String) :
  TaskEvent {
  override suspend fun process(
    taskId: String,
    operationId: Option<UUID>,
    taskContext: TaskContext,
    eventPoster: EventPoster,
    dependencies: TaskEventDependencies
  ) {
    eventPoster.post(LoginOptionsReceivedEvent(taskId, institutionName, options))
  }
}
