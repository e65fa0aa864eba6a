package com.welnemex.android.account.network

import com.welnemex.android.account.model.AccountId

/** A new order of the user's accounts; each account gets its position as its sort index. */
data class UpdateAccountsRequest(
    val accounts: List<AccountUpdate>
) {
    data class AccountUpdate(
        val accountId: AccountId,
        val sortIndex: Int?
    )
}
