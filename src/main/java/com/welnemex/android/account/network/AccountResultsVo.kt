/*
 * Holds a list of accounts together with the IDs of accounts made inactive.
 */
package com.welnemex.android.account.network

import com.welnemex.android.account.model.AccountId

data class AccountResultsVo(
    val accounts: List<NetworkAccount>,
    val inactivatedAccountIds: List<AccountId>
)
