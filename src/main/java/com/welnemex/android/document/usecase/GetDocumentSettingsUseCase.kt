/*
 * Reads the user's documents settings once from the local settings source, giving a snapshot
 * rather than updates.
 */
package com.welnemex.android.document.usecase

import com.welnemex.android.document.model.DocumentsSettingsData
import com.welnemex.android.document.persistence.DocumentSettingsLocalDataSource

/** The user's stored documents settings, null until synced. */
class GetDocumentSettingsUseCase(
    private val documentSettingsLocalDataSource: DocumentSettingsLocalDataSource,
) {
    fun run(): DocumentsSettingsData? = documentSettingsLocalDataSource.getDocumentSettings()
}
