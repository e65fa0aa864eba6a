/*
 * A transfer from one of the user's account numbers to another member's account, for an amount.
 */
package com.welnemex.android.membertransfer.model

import java.math.BigDecimal

data class MemberTransfer(
    val fromAccountNumber: String,
    val toAccount: ToMemberTransferAccount,
    val amount: BigDecimal,
)
