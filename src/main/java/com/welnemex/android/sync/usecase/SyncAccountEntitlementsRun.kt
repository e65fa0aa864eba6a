/*
 * Invoking the instance suspends on the wrapped SyncAccountEntitlements' run() and returns its
 * result.
 */
package com.welnemex.android.sync.usecase

internal class SyncAccountEntitlementsRun(private val receiver: SyncAccountEntitlements) {
    suspend operator fun invoke() = receiver.run()
}
