package com.welnemex.android.depositaccount.persistence

import com.welnemex.android.depositaccount.model.DepositAccount
import kotlinx.coroutines.flow.Flow

/**
 * The accounts registered for remote deposits, as stored on the device.
 */
interface DepositAccountLocalDataSource {
    suspend fun updateDepositAccount(depositAccount: DepositAccount)
    suspend fun updateDepositAccounts(depositAccounts: List<DepositAccount>)
    suspend fun getDepositAccounts(depositAccountIds: List<String>): List<DepositAccount>
    fun observeDepositAccounts(depositAccountIds: List<String>): Flow<List<DepositAccount>>
}
