/*
 * Makes a suspending lambda callable like the run wrappers, returning its SyncResult unchanged.
 */
package com.welnemex.android.sync.usecase

internal class SuspendOperationRun(private val receiver: suspend () -> SyncResult) {
    suspend operator fun invoke() = receiver()
}
