package com.welnemex.android.depositaccount.model

import com.welnemex.android.account.model.AccountId

/**
 * An account enrolled for remote check deposit, keyed by the bank's id for it; accountId links it
 * to one of the user's accounts when the bank names one.
 */
data class DepositAccount(
    val welnemexId: String,
    val name: String,
    val rdcAccountType: DepositAccountType,
    val accountId: AccountId?,
    val status: DepositAccountStatus,
)
