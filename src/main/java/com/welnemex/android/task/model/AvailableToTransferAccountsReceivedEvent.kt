package com.welnemex.android.task.model

import com.welnemex.android.aggtransfer.model.InteractiveTransferAccountVo

/** The accounts a transfer task offers to transfer to. */
data class AvailableToTransferAccountsReceivedEvent(val taskId: String, val data: List<InteractiveTransferAccountVo>)
