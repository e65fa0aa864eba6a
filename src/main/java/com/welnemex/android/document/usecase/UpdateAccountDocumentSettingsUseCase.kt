/*
 * Pushes documents settings to the server for the current user, converting them with toNetwork,
 * and writes them to the local settings source only after a 2xx status. Other statuses go to the
 * shared error handler and return Failure, leaving the stored settings as they were, so readers of
 * the local settings see only values the server accepted.
 */
package com.welnemex.android.document.usecase

import com.welnemex.android.document.model.DocumentsSettingsData
import com.welnemex.android.document.network.DocumentApi
import com.welnemex.android.document.network.toNetwork
import com.welnemex.android.document.persistence.DocumentSettingsLocalDataSource
import com.welnemex.android.institution.persistence.DeveloperOptionsManager
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase

/**
 * Sends the user's documents settings (per account or for all accounts) and keeps them once the
 * server took them.
 */
class UpdateAccountDocumentSettingsUseCase(
    @Suppress("unused") private val developerOptionsManager: DeveloperOptionsManager,
    private val api: DocumentApi,
    private val requireCurrentUserUseCase: RequireCurrentUserUseCase,
    private val documentSettingsLocalDataSource: DocumentSettingsLocalDataSource,
    private val defaultApiErrorHandler: DefaultApiErrorHandler,
) {
    sealed class Result {
        object Success : Result()
        object Failure : Result()
    }

    suspend fun run(settings: DocumentsSettingsData): Result {
        val user = requireCurrentUserUseCase.run()
        val response = api.updateDocumentSettings(user.welnemexId, settings.toNetwork()).await()
        // The range check treats, for example, 204 as success and 400 as failure.
        if (response.code !in 200..299) {
            defaultApiErrorHandler.handleResponse(response)
            return Result.Failure
        }
        documentSettingsLocalDataSource.setDocumentSettings(settings)
        return Result.Success
    }
}
