package com.welnemex.android.membertransfer.model

import java.math.BigDecimal

/** One of the user's own accounts that a member transfer can come from. */
data class MemberTransferAccount(
    val number: String,
    val description: String,
    val type: MemberTransferAccountType,
    val availableBalance: BigDecimal,
)
