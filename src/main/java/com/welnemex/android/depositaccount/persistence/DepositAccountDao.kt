/*
 * Writes one or many deposit accounts and reads or observes those with the given ids.
 * observeDepositAccounts returns a Flow, while the others are ordinary functions that do not
 * suspend.
 */
package com.welnemex.android.depositaccount.persistence

import com.welnemex.android.depositaccount.model.DepositAccount
import kotlinx.coroutines.flow.Flow

/**
 * Stored deposit accounts, keyed by their welnemex id.
 */
interface DepositAccountDao {
    fun updateDepositAccount(depositAccount: DepositAccount)
    fun updateDepositAccounts(depositAccounts: List<DepositAccount>)
    fun getDepositAccounts(depositAccountIds: List<String>): List<DepositAccount>
    fun observeDepositAccounts(depositAccountIds: List<String>): Flow<List<DepositAccount>>
}
