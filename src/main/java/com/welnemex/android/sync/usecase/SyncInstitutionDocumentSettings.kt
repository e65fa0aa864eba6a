/*
 * Fetches the institution's electronic documents settings for the current user and stores the
 * parsed body as is; a non-200 code or a parse failure fails the step.
 */
package com.welnemex.android.sync.usecase

import arrow.core.Either
import com.welnemex.android.document.model.InstitutionDocumentsSettings
import com.welnemex.android.document.network.DocumentApi
import com.welnemex.android.document.persistence.DocumentSettingsLocalDataSource
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase

/**
 * Stores the institution's electronic documents settings; the other document steps run after it
 * and read them.
 */
class SyncInstitutionDocumentSettings(
    private val api: DocumentApi,
    private val requireCurrentUserUseCase: RequireCurrentUserUseCase,
    private val documentSettingsLocalDataSource: DocumentSettingsLocalDataSource,
    private val defaultApiErrorHandler: DefaultApiErrorHandler,
) {
    suspend fun run(): SyncResult {
        val user = requireCurrentUserUseCase.run()
        val response = api.getInstitutionDocumentSettings(user.welnemexId).await()
        // Every code but 200 is passed to the shared handler and ends the step with the response's
        // failure reason.
        if (response.code != 200) {
            defaultApiErrorHandler.handleResponse(response)
            return response.toFailedSync()
        }
        // The body is parsed straight into the domain type with no mapping; a parse exception
        // becomes a failed result instead of escaping.
        return process(Either.catch { response.body(InstitutionDocumentsSettings::class.java) }) {
            documentSettingsLocalDataSource.setInstitutionDocumentSettings(it)
        }
    }
}
