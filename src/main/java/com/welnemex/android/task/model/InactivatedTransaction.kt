/*
 * Handles an inactivated-transaction task event by deleting that transaction from local storage,
 * unless the task is running in the Sync context.
 */
package com.welnemex.android.task.model

import arrow.core.Option
import com.welnemex.android.network.TaskContext
import com.welnemex.android.transaction.model.TransactionId
import java.util.UUID

data class InactivatedTransaction(val id: TransactionId) : TaskEvent {
  override suspend fun process(
    taskId: String,
    operationId: Option<UUID>,
    taskContext: TaskContext,
    eventPoster: EventPoster,
    dependencies: TaskEventDependencies
  ) {
    // Under Sync, nothing is deleted and no event is posted.
    if (taskContext != TaskContext.Sync) {
      dependencies.transactionLocalDataSource.deleteTransaction(id)
    }
  }
}
