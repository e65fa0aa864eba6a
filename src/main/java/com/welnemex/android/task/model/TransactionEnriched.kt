/*
 * Applies a transaction enrichment to local storage when the task context is not Sync. It sets the
 * tags for the enrichment's id and then stores the enrichment on the transaction.
 */
package com.welnemex.android.task.model

import arrow.core.Option
import com.welnemex.android.network.TaskContext
import com.welnemex.android.transaction.model.TransactionEnrichment
import java.util.UUID

data class TransactionEnriched(val transactionEnrichment: TransactionEnrichment) : TaskEvent {

  /**
   * operationId and eventPoster are unused here, so no event follows an enrichment.
   */
  override suspend fun process(
    taskId: String,
    operationId: Option<UUID>,
    taskContext: TaskContext,
    eventPoster: EventPoster,
    dependencies: TaskEventDependencies,
  ) {
    // Enrichments arriving in a sync context are not applied here.
    if (taskContext == TaskContext.Sync) return

    dependencies.tagLocalDataSource.setTags(
      transactionEnrichment.id,
      transactionEnrichment.tags,
    ) // tags first, then the transaction
    dependencies.transactionLocalDataSource.updateTransactionEnrichment(transactionEnrichment)
  }
}
