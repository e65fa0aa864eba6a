package com.welnemex.android.task.model

import arrow.core.Option
import com.welnemex.android.network.TaskContext
import java.util.UUID

/** An event of a [type] this client doesn't handle; processing it does nothing. */
data class DefaultTaskEvent(val type: String) : TaskEvent {
    override suspend fun process(
        taskId: String,
        operationId: Option<UUID>,
        taskContext: TaskContext,
        eventPoster: EventPoster,
        dependencies: TaskEventDependencies,
    ) = Unit
}
