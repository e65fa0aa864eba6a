/*
 * Builds a LoginInteractiveFailedEvent from the failure, adds the institution's name looked up
 * from local storage, and posts it.
 */
package com.welnemex.android.task.model

import arrow.core.Option
import com.welnemex.android.institution.model.Institution
import com.welnemex.android.institution.model.InstitutionId
import com.welnemex.android.network.TaskContext
import java.util.UUID

data class LoginInteractiveFailed(val institutionId: InstitutionId, val message: String) :
  TaskEvent {
  override suspend fun process(
    taskId: String,
    operationId: Option<UUID>,
    taskContext: TaskContext,
    eventPoster: EventPoster,
    dependencies: TaskEventDependencies
  ) {
    // Shadows the Option parameter with a nullable UUID, so an empty Option is posted as null.
    val operationId: UUID? = operationId.orNull()
    // A missing institution leaves the posted name null instead of failing.
    val institution: Institution? =
      dependencies.institutionLocalDataSource.getInstitution(institutionId)
    val event: LoginInteractiveFailedEvent =
      LoginInteractiveFailedEvent(
        taskId,
        operationId,
        institutionId,
        message,
        institution?.name
      )
    eventPoster.post(event)
  }
}
