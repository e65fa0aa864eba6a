package com.welnemex.android.task.model

/** The scheduled transfer no longer exists at the bank. */
data class ScheduledTransferNotFoundEvent(val taskId: String)
