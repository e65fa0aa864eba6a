package com.welnemex.android.task.model

/** The task refused the account chosen to transfer to. */
data class InvalidToAccountEvent(val taskId: String)
