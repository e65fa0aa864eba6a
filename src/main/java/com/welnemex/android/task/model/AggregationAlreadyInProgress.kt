/*
 * Task event naming accounts whose aggregation is already running. It reports a sync error for the
 * listed account IDs only when the task context is Sync, and otherwise does nothing.
 */
package com.welnemex.android.task.model

import arrow.core.Option
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.network.TaskContext
import java.util.UUID

data class AggregationAlreadyInProgress(
        val accountIds: List<AccountId>
) : TaskEvent {

    override suspend fun process(
            taskId: String,
            operationId: Option<UUID>,
            taskContext: TaskContext,
            eventPoster: EventPoster,
            dependencies: TaskEventDependencies
    ) {
        // Only report the sync error when running as part of a background sync.
        if (taskContext == TaskContext.Sync) {
            // The whole list is forwarded in one call, and an empty list is passed through
            // unchanged.
            dependencies.syncStatusModel.accountSyncError(accountIds)
        }
    }
}
