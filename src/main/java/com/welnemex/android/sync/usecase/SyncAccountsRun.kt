/*
 * Invoking the instance suspends on the wrapped SyncAccounts' run() and returns its result.
 */
package com.welnemex.android.sync.usecase

internal class SyncAccountsRun(private val receiver: SyncAccounts) {
    suspend operator fun invoke() = receiver.run()
}
