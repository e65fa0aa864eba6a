package com.welnemex.android.task.model

import arrow.core.Option
import com.welnemex.android.network.TaskContext
import com.welnemex.android.transfer.legacy.model.Transfer
import com.welnemex.android.transfer.legacy.model.TransferId
import java.util.UUID

data class ScheduledTransferUpdateSuccessful(
  val transfer: Transfer,
  val inactivatedTransferId: TransferId?,
) : TaskEvent {
  override suspend fun process(
    taskId: String,
    operationId: Option<UUID>,
    taskContext: TaskContext,
    eventPoster: EventPoster,
    dependencies: TaskEventDependencies,
  ) {
    // Read before the delete and update below, so the event carries the stored state from before
    // this change; null without a transfer id.
    val originalTransfer =
      (taskContext as? TaskContext.Transfer)
        ?.transferId
        ?.orNull()
        ?.let { dependencies.transferLocalDataSource.getTransfer(TransferId(it)) }

    // If an old transfer was deleted, purge it from the store - but make sure we apply this change
    // before adding the new Transfer in just a few lines...
    inactivatedTransferId?.let { dependencies.transferLocalDataSource.deleteTransfer(it) }

    // Also apply this transfer change, ONLY IF the new state says that it is active
    if (transfer.active) {
      dependencies.transferLocalDataSource.updateTransfer(transfer)
    }

    // The event carries both versions, even when the new transfer was not stored because it is
    // inactive.
    val event =
      ScheduledTransferUpdateSuccessEvent(
        taskId,
        originalTransfer,
        transfer,
      )
    eventPoster.post(event)
  }
}
