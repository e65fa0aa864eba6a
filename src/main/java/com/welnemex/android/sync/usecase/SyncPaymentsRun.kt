/*
 * Invoking the instance suspends on the wrapped SyncPayments' run() and returns its result.
 */
package com.welnemex.android.sync.usecase

internal class SyncPaymentsRun(private val receiver: SyncPayments) {
    suspend operator fun invoke() = receiver.run()
}
