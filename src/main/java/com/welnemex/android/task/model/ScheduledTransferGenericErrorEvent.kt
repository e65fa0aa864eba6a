package com.welnemex.android.task.model

/** A scheduled transfer task failed with the error the server worded. */
data class ScheduledTransferGenericErrorEvent(val taskId: String, val title: String, val message: String)
