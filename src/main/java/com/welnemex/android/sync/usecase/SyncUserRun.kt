/*
 * Invoking the instance suspends on the wrapped SyncUser's run() and returns its result.
 */
package com.welnemex.android.sync.usecase

internal class SyncUserRun(private val receiver: SyncUser) {
    suspend operator fun invoke() = receiver.run()
}
