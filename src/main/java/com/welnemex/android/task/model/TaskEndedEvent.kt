package com.welnemex.android.task.model

import java.util.UUID

/** Posted when a task has ended, normally or after an error. */
data class TaskEndedEvent(val taskId: String, val operationId: UUID?)
