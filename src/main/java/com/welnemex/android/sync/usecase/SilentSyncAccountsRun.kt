/*
 * Wraps a SyncAccounts; invoking the instance suspends on its run(), just as SyncAccountsRun does.
 */
package com.welnemex.android.sync.usecase

internal class SilentSyncAccountsRun(private val receiver: SyncAccounts) {
    suspend operator fun invoke() = receiver.run()
}
