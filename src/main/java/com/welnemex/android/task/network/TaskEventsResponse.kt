package com.welnemex.android.task.network

import com.welnemex.android.task.model.TaskEvent

/** One poll of a task: the events since the version sent, and the version to send next. */
data class TaskEventsResponse(val version: Int, val events: List<TaskEvent>)
