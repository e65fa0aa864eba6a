/*
 * Adapts the pending external transfer account DAO to its local-data-source interface. Reactive
 * DAO streams become Kotlin flows through asFlow. The one-shot reads return a list or a nullable
 * account, and saves and deletes are forwarded unchanged.
 */
package com.welnemex.android.database.pendingexternaltransferaccount

import com.welnemex.android.externaltransferaccount.pending.model.PendingExternalTransferAccount
import com.welnemex.android.externaltransferaccount.pending.model.PendingExternalTransferAccountId
import com.welnemex.android.externaltransferaccount.pending.persistence.PendingExternalTransferAccountDao
import com.welnemex.android.externaltransferaccount.pending.persistence.PendingExternalTransferAccountLocalDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.reactive.asFlow

/**
 * Passes every call straight to the DAO; the caller decides the thread. A missing account is
 * observed as null.
 */
class SqlitePendingExternalTransferAccountLocalDataSource(
    private val pendingExternalTransferAccountDao: PendingExternalTransferAccountDao
) : PendingExternalTransferAccountLocalDataSource {

    override fun observeAccounts(): Flow<List<PendingExternalTransferAccount>> =
        pendingExternalTransferAccountDao.observeAccounts().asFlow()

    /**
     * ObserveAccountMappingFlow receives the converted DAO stream and yields the nullable account
     * this method declares.
     */
    override fun observeAccount(id: PendingExternalTransferAccountId): Flow<PendingExternalTransferAccount?> =
        ObserveAccountMappingFlow(pendingExternalTransferAccountDao.observeAccount(id).asFlow())

    /**
     * The DAO's list is returned without further processing.
     */
    override suspend fun getAccounts(): List<PendingExternalTransferAccount> =
        pendingExternalTransferAccountDao.getAccounts()

    /**
     * orNull maps an absent account to null instead of an empty optional.
     */
    override suspend fun getAccount(accountId: PendingExternalTransferAccountId): PendingExternalTransferAccount? =
        pendingExternalTransferAccountDao.getAccount(accountId).orNull()

    /**
     * Batch and single saves both go straight to the DAO; how a batch treats rows that already
     * exist is decided there.
     */
    override suspend fun saveAccounts(accounts: List<PendingExternalTransferAccount>) {
        pendingExternalTransferAccountDao.saveAccounts(accounts)
    }

    override suspend fun saveAccount(account: PendingExternalTransferAccount) {
        pendingExternalTransferAccountDao.saveAccount(account)
    }

    /**
     * Removing the row is left to the DAO, and this method returns nothing to say whether a row
     * existed.
     */
    override suspend fun deleteAccount(pendingAccountId: PendingExternalTransferAccountId) {
        pendingExternalTransferAccountDao.deleteAccount(pendingAccountId)
    }
}
