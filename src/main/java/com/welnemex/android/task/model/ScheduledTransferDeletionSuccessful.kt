/*
 * Removes a deleted scheduled transfer from local storage when the task context names it. A
 * deletion success event is then posted in every case.
 */
package com.welnemex.android.task.model

import arrow.core.Option
import com.welnemex.android.network.TaskContext
import com.welnemex.android.transfer.legacy.model.TransferId
import java.util.UUID

object ScheduledTransferDeletionSuccessful : TaskEvent {

  override suspend fun process(
    taskId: String,
    operationId: Option<UUID>,
    taskContext: TaskContext,
    eventPoster: EventPoster,
    dependencies: TaskEventDependencies,
  ) {
    // This is null when the context is not a Transfer context or its transferId is empty, and then
    // the local delete is skipped.
    val transferId =
      (taskContext as? TaskContext.Transfer)?.transferId?.orNull()?.let { TransferId(it) }
    transferId?.let {
      dependencies.transferLocalDataSource.deleteTransfer(it)
    }
    eventPoster.post(ScheduledTransferDeletionSuccessEvent(taskId))
  }
}
