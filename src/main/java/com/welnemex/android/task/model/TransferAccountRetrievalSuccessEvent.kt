package com.welnemex.android.task.model

/** The transfer accounts a task fetched are stored. */
data class TransferAccountRetrievalSuccessEvent(val taskId: String)
