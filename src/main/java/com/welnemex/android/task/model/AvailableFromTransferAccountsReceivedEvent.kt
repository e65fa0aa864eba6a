package com.welnemex.android.task.model

import com.welnemex.android.aggtransfer.model.InteractiveTransferAccountVo

/** The accounts a transfer task offers to transfer from. */
data class AvailableFromTransferAccountsReceivedEvent(val taskId: String, val data: List<InteractiveTransferAccountVo>)
