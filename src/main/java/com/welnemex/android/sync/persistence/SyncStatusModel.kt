/*
 * Declares the shared record of sync progress: sync steps report per-account results, per-kind
 * completion and the start, end or failure of a whole sync, and observers read the statuses as
 * RxJava Flowables or as a coroutine Flow.
 */
package com.welnemex.android.sync.persistence

import com.welnemex.android.account.model.AccountId
import com.welnemex.android.sync.model.SyncStatus
import com.welnemex.android.sync.model.SyncStatuses
import io.reactivex.Flowable
import kotlinx.coroutines.flow.Flow

/** Holds the sync status of each account and of each kind of data. */
interface SyncStatusModel {
    fun observeAccountSyncStatuses(): Flowable<Map<AccountId, SyncStatus>>
    fun observeSyncStatuses(): Flowable<SyncStatuses>
    fun flowAccountSyncStatuses(): Flow<Map<AccountId, SyncStatus>>
    fun accountUpdated(accountId: AccountId)
    fun accountSyncError(accountId: AccountId)
    /**
     * Marks several accounts failed in one call.
     */
    fun accountSyncError(accountIds: List<AccountId>)
    fun allAccountsUpdated()
    fun depositsUpdated()
    fun cardsUpdated()
    fun messagesUpdated()
    fun transfersUpdated()
    fun transactionsUpdated()
    fun syncStarted()
    fun syncEnded()
    fun syncError()
}
