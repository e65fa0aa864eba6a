/*
 * Invoking the instance suspends on the wrapped SyncDocumentAccountSettings' run() and returns its
 * result.
 */
package com.welnemex.android.sync.usecase

internal class SyncDocumentAccountSettingsRun(private val receiver: SyncDocumentAccountSettings) {
    suspend operator fun invoke() = receiver.run()
}
