/*
 * Invoking the instance suspends on the wrapped SyncPayees' run() and returns its result.
 */
package com.welnemex.android.sync.usecase

internal class SyncPayeesRun(private val receiver: SyncPayees) {
    suspend operator fun invoke() = receiver.run()
}
