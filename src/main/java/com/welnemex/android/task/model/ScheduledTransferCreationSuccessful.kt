/*
 * Stores a newly created scheduled transfer locally only when it is active. A creation success
 * event carrying the transfer is then posted whether or not the transfer was stored.
 */
package com.welnemex.android.task.model

import arrow.core.Option
import com.welnemex.android.network.TaskContext
import com.welnemex.android.transfer.legacy.model.Transfer
import java.util.UUID

data class ScheduledTransferCreationSuccessful(
  val transfer: Transfer,
) : TaskEvent {

  override suspend fun process(
    taskId: String,
    operationId: Option<UUID>,
    taskContext: TaskContext,
    eventPoster: EventPoster,
    dependencies: TaskEventDependencies,
  ) {
    // Only active transfers are stored locally
    if (transfer.active) {
      dependencies.transferLocalDataSource.updateTransfer(transfer)
    }
    // Also posted for inactive transfers, which were not saved.
    eventPoster.post(ScheduledTransferCreationSuccessEvent(taskId, transfer))
  }
}
