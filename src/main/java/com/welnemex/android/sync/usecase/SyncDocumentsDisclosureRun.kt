/*
 * Invoking the instance suspends on the wrapped SyncDocumentsDisclosure's run() and returns its
 * result.
 */
package com.welnemex.android.sync.usecase

internal class SyncDocumentsDisclosureRun(private val receiver: SyncDocumentsDisclosure) {
    suspend operator fun invoke() = receiver.run()
}
