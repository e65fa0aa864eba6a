/*
 * Invoking the instance suspends on the wrapped SyncDocumentDisclosureAcceptance's run() and
 * returns its result.
 */
package com.welnemex.android.sync.usecase

internal class SyncDocumentDisclosureAcceptanceRun(private val receiver: SyncDocumentDisclosureAcceptance) {
    suspend operator fun invoke() = receiver.run()
}
