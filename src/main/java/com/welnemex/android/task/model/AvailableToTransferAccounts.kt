/*
 * Task event that passes the list of accounts available as a transfer destination on to listeners.
 * It posts the list tagged with the task ID, and ignores the context, operation ID and
 * dependencies.
 */
package com.welnemex.android.task.model

import arrow.core.Option
import com.welnemex.android.aggtransfer.model.InteractiveTransferAccountVo
import com.welnemex.android.network.TaskContext
import java.util.UUID

data class AvailableToTransferAccounts(
        val transferAccounts: List<InteractiveTransferAccountVo>
) : TaskEvent {

    override suspend fun process(
            taskId: String,
            operationId: Option<UUID>,
            taskContext: TaskContext,
            eventPoster: EventPoster,
            dependencies: TaskEventDependencies
    ) {
        // The list is posted as received, so an empty list reaches listeners as an empty result.
        eventPoster.post(AvailableToTransferAccountsReceivedEvent(
                taskId = taskId,
                data = transferAccounts
        ))
    }
}
