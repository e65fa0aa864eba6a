/*
 * One-shot read of the institution's documents settings from local storage; the disclosure and
 * refresh use cases read the same value from the data source directly.
 */
package com.welnemex.android.document.usecase

import com.welnemex.android.document.model.InstitutionDocumentsSettings
import com.welnemex.android.document.persistence.DocumentSettingsLocalDataSource

/** The institution's stored documents settings, null until synced. */
class GetInstitutionDocumentSettingsUseCase(
    private val documentSettingsLocalDataSource: DocumentSettingsLocalDataSource,
) {
    fun run(): InstitutionDocumentsSettings? = documentSettingsLocalDataSource.getInstitutionDocumentSettings()
}
