package com.welnemex.android.depositaccount.model

import com.welnemex.android.account.model.AccountId

/**
 * An account registered for remote deposits: its id at the deposit provider, the account it pays
 * into when known, and whether the institution approved it.
 */
data class DepositAccount(
    val welnemexId: String,
    val name: String,
    val rdcAccountType: DepositAccountType,
    val accountId: AccountId?,
    val status: DepositAccountStatus,
)
