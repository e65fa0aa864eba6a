/*
 * Adapts the DAO for coroutine callers. Option results become nullable values, and the Flowable
 * observer becomes a Flow. No call switches dispatcher; each runs on the caller's thread.
 */
package com.welnemex.android.transferaccount.persistence

import com.welnemex.android.account.model.AccountId
import com.welnemex.android.transferaccount.model.LinkedTransferAccount
import com.welnemex.android.transferaccount.model.TransferAccount
import com.welnemex.android.transferaccount.model.TransferAccountId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.reactive.asFlow

class TransferAccountLocalDataSource(private val transferAccountDao: TransferAccountDao) {

    /**
     * An empty Option from readTransferAccount turns into null here.
     */
    fun getTransferAccount(transferAccountId: TransferAccountId): TransferAccount? =
        transferAccountDao.readTransferAccount(transferAccountId).orNull()

    /**
     * Returns the DAO's list as is, keeping whatever order the DAO gives.
     */
    fun transferAccountsOrderedByType(): List<TransferAccount> = transferAccountDao.transferAccountsOrderedByType()

    /** Emits null while no linked transfer account belongs to the account. */
    fun observeLinkedTransferAccountByAccountId(accountId: AccountId): Flow<LinkedTransferAccount?> =
        transferAccountDao.observeLinkedTransferAccountByAccountId(accountId).asFlow().map { it.orNull() }

    /**
     * Hands the whole list to the DAO in a single call and returns whatever the DAO returns.
     */
    fun reconcileTransferAccounts(transferAccounts: List<TransferAccount>) =
        transferAccountDao.reconcileTransferAccounts(transferAccounts)
}
