/*
 * Outcome of the remote deposit account calls: the mapped accounts on success, or a Failure
 * without detail.
 */
package com.welnemex.android.depositaccount.usecase

import com.welnemex.android.depositaccount.model.DepositAccount

sealed class GetDepositAccountsResult {
    data class Success(val depositAccounts: List<DepositAccount>) : GetDepositAccountsResult()

    object Failure : GetDepositAccountsResult()
}
