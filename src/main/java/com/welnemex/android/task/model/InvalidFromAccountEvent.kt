package com.welnemex.android.task.model

/** The task refused the account chosen to transfer from. */
data class InvalidFromAccountEvent(val taskId: String)
