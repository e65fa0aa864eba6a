package com.welnemex.android.transaction

import com.welnemex.android.account.model.AccountId
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Keeps transaction syncs of one account from running at the same time; syncs of different
 * accounts run freely.
 */
class TransactionSyncModel {
    private val accountLocks = ConcurrentHashMap<AccountId, Mutex>()

    suspend fun <T> runLockedOperation(accountId: AccountId, operation: suspend () -> T): T =
        accountLocks.getOrPut(accountId) { Mutex() }.withLock { operation() }
}
