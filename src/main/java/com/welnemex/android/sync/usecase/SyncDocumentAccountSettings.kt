/*
 * Fetches the user's documents settings and stores them; a non-200 answer or an unparseable or
 * empty body fails the step and leaves the stored settings unchanged.
 */
package com.welnemex.android.sync.usecase

import arrow.core.Either
import com.welnemex.android.document.network.DocumentApi
import com.welnemex.android.document.network.DocumentsSettingsDataResponse
import com.welnemex.android.document.persistence.DocumentSettingsLocalDataSource
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase

/**
 * Stores the user's documents settings, per account or for all accounts as the server keeps them.
 */
class SyncDocumentAccountSettings(
    private val api: DocumentApi,
    private val requireCurrentUserUseCase: RequireCurrentUserUseCase,
    private val documentSettingsLocalDataSource: DocumentSettingsLocalDataSource,
    private val defaultApiErrorHandler: DefaultApiErrorHandler,
) {
    suspend fun run(): SyncResult {
        val user = requireCurrentUserUseCase.run()
        val response = api.getDocumentSettings(user.welnemexId).await()
        // Any code but 200, including 304 or 404, counts as failure here.
        if (response.code != 200) {
            defaultApiErrorHandler.handleResponse(response)
            return response.toFailedSync()
        }
        // There are two failure paths: a parse exception fails with its own reason, while a body
        // whose mapping yields null fails with the fixed message below.
        return Either.catch { response.body(DocumentsSettingsDataResponse::class.java).toDomain() }.process { settings ->
            if (settings == null) {
                SyncResult.Failed("No documents settings in the response")
            } else {
                documentSettingsLocalDataSource.setDocumentSettings(settings)
                SyncResult.Success
            }
        }
    }
}
