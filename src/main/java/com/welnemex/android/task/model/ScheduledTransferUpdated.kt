package com.welnemex.android.task.model

import arrow.core.Option
import com.welnemex.android.network.TaskContext
import com.welnemex.android.transfer.legacy.model.Transfer
import java.util.UUID

/**
 * Event representing that a scheduled transfer has been updated; the transfer is stored locally.
 */
data class ScheduledTransferUpdated(val transfer: Transfer) : TaskEvent {
  override suspend fun process(
    taskId: String,
    operationId: Option<UUID>,
    taskContext: TaskContext,
    eventPoster: EventPoster,
    dependencies: TaskEventDependencies,
  ) {
    // Stores the transfer whether active or not, and posts no event.
    dependencies.transferLocalDataSource.updateTransfer(transfer)
  }
}
