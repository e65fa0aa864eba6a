/*
 * Task event for one account whose aggregation failed, turned into a sync error for that account.
 */
package com.welnemex.android.task.model

import arrow.core.Option
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.network.TaskContext
import java.util.UUID

data class AggregationFailedForAccount(
        val accountId: AccountId
) : TaskEvent {

    override suspend fun process(
            taskId: String,
            operationId: Option<UUID>,
            taskContext: TaskContext,
            eventPoster: EventPoster,
            dependencies: TaskEventDependencies
    ) {

        // Outside a Sync context the failure is dropped, with no stored change and no posted
        // event.
        if (taskContext == TaskContext.Sync) {
            dependencies.syncStatusModel.accountSyncError(accountId)
        }
    }
}
