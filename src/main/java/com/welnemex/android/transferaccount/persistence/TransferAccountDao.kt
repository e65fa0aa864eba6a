/*
 * Declares the storage operations for transfer accounts. Observers come back as RxJava Flowables,
 * plus one coroutine Flow for content changes; the remaining reads and writes return plain values.
 * It also covers external accounts with pending local renames: listing those awaiting sync,
 * changing a name, and clearing the pending mark for a given timestamp.
 */
package com.welnemex.android.transferaccount.persistence

import arrow.core.Option
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.transferaccount.model.ExternalTransferAccount
import com.welnemex.android.transferaccount.model.LinkedTransferAccount
import com.welnemex.android.transferaccount.model.TransferAccount
import com.welnemex.android.transferaccount.model.TransferAccountId
import io.reactivex.Flowable
import kotlinx.coroutines.flow.Flow

interface TransferAccountDao {
    fun observeTransferAccounts(): Flowable<List<TransferAccount>>
    fun externalTransferAccountsWithPendingStatus(): Flowable<List<ExternalTransferAccount>>
    fun updateExternalTransferAccountName(transferAccountId: TransferAccountId, accountName: String)
    fun markExternalTransferAccountAsNotPending(transferAccountId: TransferAccountId, pendingTimestamp: Long)
    /**
     * isTransferToAccount is passed separately from the account, whose own field the deserializer
     * always leaves false.
     */
    fun updateTransferAccount(transferAccount: TransferAccount, isTransferToAccount: Boolean)
    fun reconcileTransferAccounts(transferAccounts: List<TransferAccount>)
    fun deleteTransferAccount(transferAccountId: TransferAccountId)
    /**
     * An account that is not stored comes back as an empty Option, not as null.
     */
    fun readTransferAccount(transferAccountId: TransferAccountId): Option<TransferAccount>
    fun getLinkedTransferAccountByAccountId(accountId: AccountId): Option<LinkedTransferAccount>
    /**
     * Emits an empty Option whenever no linked transfer account refers to the given account.
     */
    fun observeLinkedTransferAccountByAccountId(accountId: AccountId): Flowable<Option<LinkedTransferAccount>>
    fun observeContentChanges(): Flow<Unit>
    fun getExternalTransferAccount(id: TransferAccountId): Option<ExternalTransferAccount>
    fun transferAccountsOrderedByType(): List<TransferAccount>
    fun allExternalTransferAccounts(): List<ExternalTransferAccount>
}
