/*
 * Wraps a SyncTransactions; invoking the instance suspends on its run(), just as
 * SyncTransactionsRun does.
 */
package com.welnemex.android.sync.usecase

internal class SilentSyncTransactionsRun(private val receiver: SyncTransactions) {
    suspend operator fun invoke() = receiver.run()
}
