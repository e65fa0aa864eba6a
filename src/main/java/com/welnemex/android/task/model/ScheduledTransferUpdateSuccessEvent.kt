package com.welnemex.android.task.model

import com.welnemex.android.transfer.legacy.model.Transfer

/** A scheduled transfer was changed; [originalTransfer] is the stored one from before, if any. */
data class ScheduledTransferUpdateSuccessEvent(
    val taskId: String,
    val originalTransfer: Transfer?,
    val transfer: Transfer,
)
