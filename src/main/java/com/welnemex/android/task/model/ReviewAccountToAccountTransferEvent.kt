package com.welnemex.android.task.model

import com.welnemex.android.aggtransfer.model.InteractiveTransferAccountVo
import com.welnemex.android.aggtransfer.model.TransferClass
import java.math.BigDecimal

/** The transfer a task asks the user to confirm. */
data class ReviewAccountToAccountTransferEvent(
    val taskId: String,
    val fromTransferAccount: InteractiveTransferAccountVo,
    val toTransferAccount: InteractiveTransferAccountVo,
    val amount: BigDecimal,
    val transferType: TransferClass?,
)
