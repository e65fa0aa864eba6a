package com.welnemex.android.deposit

import com.welnemex.android.deposit.model.Deposit
import com.welnemex.android.depositaccount.model.DisplayDepositAccount

/**
 * A deposit beside the account it went into, as the deposit lists show it.
 */
data class DisplayDeposit(
    val deposit: Deposit,
    val depositAccount: DisplayDepositAccount,
)
