package com.welnemex.android.aggtransfer.model

import java.math.BigDecimal

/**
 * An account a transfer task offers to move money from or to, as the task's events list it
 * (read with Gson); [id] is what the task's selection steps send back.
 */
data class InteractiveTransferAccountVo(
    val id: String,
    val accountId: String?,
    val name: String,
    val numbers: String?,
    val accountType: String?,
    val balance: BigDecimal?,
    val availableBalance: BigDecimal?,
    val canTransferFrom: Boolean,
    val institutionId: String?,
)
