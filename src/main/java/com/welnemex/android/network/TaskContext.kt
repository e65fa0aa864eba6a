package com.welnemex.android.network

import arrow.core.Option

/**
 * What started a task, so its events can be handled for that purpose.
 */
sealed class TaskContext {
    /**
     * The task belongs to a sync.
     */
    object Sync : TaskContext()

    /**
     * The task creates, updates or deletes a transfer; [transferId] names it when known.
     */
    data class Transfer(val transferId: Option<String>) : TaskContext()

    object None : TaskContext()
}
