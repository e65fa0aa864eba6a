/*
 * Synchronous storage for pending external accounts, with RxJava streams for observers: whole-list
 * save and read, plus get, save and delete of a single record, where a missing record is an empty
 * arrow Option rather than null. The coroutine-based PendingExternalTransferAccountLocalDataSource
 * offers the same operations with nullable results.
 */
package com.welnemex.android.externaltransferaccount.pending.persistence

import arrow.core.Option
import com.welnemex.android.externaltransferaccount.pending.model.PendingExternalTransferAccount
import com.welnemex.android.externaltransferaccount.pending.model.PendingExternalTransferAccountId
import io.reactivex.Flowable

interface PendingExternalTransferAccountDao {

    /** Replaces the stored accounts with these. */
    fun saveAccounts(accounts: List<PendingExternalTransferAccount>)

    fun getAccounts(): List<PendingExternalTransferAccount>

    fun observeAccounts(): Flowable<List<PendingExternalTransferAccount>>

    fun observeAccount(id: PendingExternalTransferAccountId): Flowable<Option<PendingExternalTransferAccount>>

    fun getAccount(id: PendingExternalTransferAccountId): Option<PendingExternalTransferAccount>

    fun saveAccount(account: PendingExternalTransferAccount)

    fun deleteAccount(accountId: PendingExternalTransferAccountId)
}
