/*
 * Invoking the instance suspends on the wrapped SyncTransactions' run() and returns its result.
 */
package com.welnemex.android.sync.usecase

internal class SyncTransactionsRun(private val receiver: SyncTransactions) {
    suspend operator fun invoke() = receiver.run()
}
