package com.welnemex.android.task.model

/** The scheduled transfer can't be changed any more. */
data class ScheduledTransferModificationUnavailableEvent(val taskId: String)
