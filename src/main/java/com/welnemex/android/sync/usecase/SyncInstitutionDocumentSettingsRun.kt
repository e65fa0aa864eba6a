/*
 * Invoking the instance suspends on the wrapped SyncInstitutionDocumentSettings' run() and returns
 * its result.
 */
package com.welnemex.android.sync.usecase

internal class SyncInstitutionDocumentSettingsRun(private val receiver: SyncInstitutionDocumentSettings) {
    suspend operator fun invoke() = receiver.run()
}
