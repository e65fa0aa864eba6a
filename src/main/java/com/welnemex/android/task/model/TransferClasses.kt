/*
 * Wraps a received list of transfer classes as a task event. Processing it forwards the list,
 * tagged with the task id, to the event poster.
 */
package com.welnemex.android.task.model

import arrow.core.Option
import com.welnemex.android.aggtransfer.model.TransferClass
import com.welnemex.android.network.TaskContext
import java.util.UUID

data class TransferClasses(val classes: List<TransferClass>) : TaskEvent {
    override suspend fun process(
        taskId: String,
        operationId: Option<UUID>,
        taskContext: TaskContext,
        eventPoster: EventPoster,
        dependencies: TaskEventDependencies
    ) {
        eventPoster.post(TransferClassesReceivedEvent(taskId, classes))
    }
}
