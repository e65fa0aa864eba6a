/*
 * Reads one task poll: the integer "version" and the "events" list, each element converted as a
 * TaskEvent by the TaskEvent deserializer registered alongside.
 */
package com.welnemex.android.task.network

import com.welnemex.android.network.JsonNodeDeserializer
import com.welnemex.android.network.SafeJsonNode
import com.welnemex.android.task.model.TaskEvent

class TaskEventsResponseDeserializer : JsonNodeDeserializer<TaskEventsResponse>(TaskEventsResponse::class.java) {
    override fun deserialize(node: SafeJsonNode): TaskEventsResponse =
        TaskEventsResponse(
            version = node.getInt("version"),
            events = node.getElementList("events", TaskEvent::class.java),
        )
}
