/*
 * Passes through the local source's flow of the user's documents settings; the update use case
 * writes to that same source after the server accepts new settings.
 */
package com.welnemex.android.document.usecase

import com.welnemex.android.document.model.DocumentsSettingsData
import com.welnemex.android.document.persistence.DocumentSettingsLocalDataSource
import kotlinx.coroutines.flow.Flow

/** The user's stored documents settings, null until synced. */
class ObserveDocumentSettingsDataUseCase(
    private val documentSettingsLocalDataSource: DocumentSettingsLocalDataSource,
) {
    fun run(): Flow<DocumentsSettingsData?> = documentSettingsLocalDataSource.observeDocumentSettings()
}
