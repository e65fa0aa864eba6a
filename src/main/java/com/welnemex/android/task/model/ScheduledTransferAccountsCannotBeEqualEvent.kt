package com.welnemex.android.task.model

/** A scheduled transfer can't go from an account to itself. */
data class ScheduledTransferAccountsCannotBeEqualEvent(val taskId: String)
