package com.welnemex.android.ensenta.history.list.presentation

import com.welnemex.android.ensenta.history.common.presentation.DisplayDepositStatus
import com.welnemex.android.ensenta.model.DepositId

/**
 * One row of the deposit history: when, to which account, how much, and how it stands.
 */
data class DisplayDepositHistoryItem(
    val id: DepositId,
    val dateText: String,
    val maskedAccountNumber: String,
    val amountText: String,
    val status: DisplayDepositStatus,
)
