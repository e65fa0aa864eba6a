/*
 * Invoking the instance suspends on the wrapped SyncOrganizationSummary's run() and returns its
 * result.
 */
package com.welnemex.android.sync.usecase

internal class SyncOrganizationSummaryRun(private val receiver: SyncOrganizationSummary) {
    suspend operator fun invoke() = receiver.run()
}
