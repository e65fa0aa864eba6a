package com.welnemex.android.aggtransfer.usecase

import com.welnemex.android.network.TaskId

/** Posted on the bus when an account-to-account transfer task has started. */
data class AggTransferStarted(val taskId: TaskId)
