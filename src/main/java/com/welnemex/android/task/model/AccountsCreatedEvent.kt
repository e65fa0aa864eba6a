package com.welnemex.android.task.model

/** Posted once the accounts a task created are stored, with their institutions. */
data class AccountsCreatedEvent(val taskId: String)
