/*
 * Handles a scheduled transfer reported as not found. If the context is a transfer context with an
 * id, that transfer is deleted from local storage, and then a not-found event is posted with the
 * task id.
 */
package com.welnemex.android.task.model

import arrow.core.Option
import com.welnemex.android.network.TaskContext
import com.welnemex.android.transfer.legacy.model.TransferId
import java.util.UUID

object ScheduledTransferNotFound : TaskEvent {
  override suspend fun process(
    taskId: String,
    operationId: Option<UUID>,
    taskContext: TaskContext,
    eventPoster: EventPoster,
    dependencies: TaskEventDependencies,
  ) {
    (taskContext as? TaskContext.Transfer)
      ?.transferId
      ?.orNull()
      ?.let { dependencies.transferLocalDataSource.deleteTransfer(TransferId(it)) }

    // The event is posted in every case; a non-transfer context or an empty transferId only skips
    // the delete.
    val event = ScheduledTransferNotFoundEvent(taskId)
    eventPoster.post(event)
  }
}
