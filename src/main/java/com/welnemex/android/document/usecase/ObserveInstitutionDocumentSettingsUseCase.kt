/*
 * Passes through the local source's flow of the institution's documents settings, the same value
 * whose enrollment flag decides whether a disclosure is offered.
 */
package com.welnemex.android.document.usecase

import com.welnemex.android.document.model.InstitutionDocumentsSettings
import com.welnemex.android.document.persistence.DocumentSettingsLocalDataSource
import kotlinx.coroutines.flow.Flow

/** The institution's stored documents settings, null until synced. */
class ObserveInstitutionDocumentSettingsUseCase(
    private val documentSettingsLocalDataSource: DocumentSettingsLocalDataSource,
) {
    fun run(): Flow<InstitutionDocumentsSettings?> = documentSettingsLocalDataSource.observeInstitutionDocumentSettings()
}
