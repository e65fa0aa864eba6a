package com.welnemex.android.task.model

/** A scheduled transfer was deleted. */
data class ScheduledTransferDeletionSuccessEvent(val taskId: String)
