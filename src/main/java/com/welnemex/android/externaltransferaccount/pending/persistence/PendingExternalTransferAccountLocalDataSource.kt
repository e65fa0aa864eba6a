/*
 * Coroutine and Flow access to stored pending accounts, where a missing account is null. The use
 * cases read an account by id first and then save the built or updated copy back.
 */
package com.welnemex.android.externaltransferaccount.pending.persistence

import com.welnemex.android.externaltransferaccount.pending.model.PendingExternalTransferAccount
import com.welnemex.android.externaltransferaccount.pending.model.PendingExternalTransferAccountId
import kotlinx.coroutines.flow.Flow

/**
 * Local store of external transfer accounts still waiting for their micro-deposits to be verified.
 */
interface PendingExternalTransferAccountLocalDataSource {
    fun observeAccounts(): Flow<List<PendingExternalTransferAccount>>
    /**
     * A null value means no account with that id is stored.
     */
    fun observeAccount(id: PendingExternalTransferAccountId): Flow<PendingExternalTransferAccount?>
    suspend fun getAccounts(): List<PendingExternalTransferAccount>
    /**
     * Null when no account has this id; the micro-deposit use cases treat that as not found.
     */
    suspend fun getAccount(accountId: PendingExternalTransferAccountId): PendingExternalTransferAccount?
    suspend fun saveAccounts(accounts: List<PendingExternalTransferAccount>)
    suspend fun saveAccount(account: PendingExternalTransferAccount)
    suspend fun deleteAccount(pendingAccountId: PendingExternalTransferAccountId)
}
