/*
 * Adapts DepositAccountDao to the DepositAccountLocalDataSource interface by forwarding each call
 * and result unchanged. No dispatcher switch happens here, so the DAO's blocking database work
 * runs on whatever context calls these suspend functions.
 */
package com.welnemex.android.database.deposit

import com.welnemex.android.depositaccount.model.DepositAccount
import com.welnemex.android.depositaccount.persistence.DepositAccountDao
import com.welnemex.android.depositaccount.persistence.DepositAccountLocalDataSource

import kotlinx.coroutines.flow.Flow

class SqliteDepositAccountLocalDataSource(
    private val depositAccountDao: DepositAccountDao
) : DepositAccountLocalDataSource {

    override suspend fun updateDepositAccount(depositAccount: DepositAccount) {
        depositAccountDao.updateDepositAccount(depositAccount)
    }

    override suspend fun updateDepositAccounts(depositAccounts: List<DepositAccount>) {
        depositAccountDao.updateDepositAccounts(depositAccounts)
    }

    override suspend fun getDepositAccounts(depositAccountIds: List<String>): List<DepositAccount> =
        depositAccountDao.getDepositAccounts(depositAccountIds)

    /**
     * This is not a suspend function, since it only hands back the DAO's flow and reads nothing
     * itself.
     */
    override fun observeDepositAccounts(depositAccountIds: List<String>): Flow<List<DepositAccount>> =
        depositAccountDao.observeDepositAccounts(depositAccountIds)
}
