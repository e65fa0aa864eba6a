/*
 * Syncs the user's acceptance of the documents disclosure, gated on the institution document
 * settings already stored. A 200 body is mapped and saved through the disclosure manager, 404 is
 * success, and other codes fail.
 */
package com.welnemex.android.sync.usecase

import arrow.core.Either
import com.welnemex.android.document.model.isEnrollmentEnabled
import com.welnemex.android.document.network.DocumentApi
import com.welnemex.android.document.network.NetworkDocumentDisclosureAcceptance
import com.welnemex.android.document.persistence.DocumentDisclosureManager
import com.welnemex.android.document.persistence.DocumentSettingsLocalDataSource
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase

/**
 * Keeps the user's acceptance of the documents disclosure. A 404 means the user has accepted none
 * yet, which is no failure; nothing is fetched when the institution offers no enrollment.
 */
class SyncDocumentDisclosureAcceptance(
    private val api: DocumentApi,
    private val requireCurrentUserUseCase: RequireCurrentUserUseCase,
    private val documentSettingsLocalDataSource: DocumentSettingsLocalDataSource,
    private val documentDisclosureManager: DocumentDisclosureManager,
    private val defaultApiErrorHandler: DefaultApiErrorHandler,
) {
    suspend fun run(): SyncResult {
        // The != true check skips the fetch both when enrollment is off and when no institution
        // settings are stored yet, returning success in each case.
        if (documentSettingsLocalDataSource.getInstitutionDocumentSettings()?.isEnrollmentEnabled != true) {
            return SyncResult.Success
        }
        val user = requireCurrentUserUseCase.run()
        val response = api.getDocumentDisclosureAcceptance(user.welnemexId).await()
        when (response.code) {
            200 -> Unit
            // Nothing is written on 404, so any acceptance stored earlier stays.
            404 -> return SyncResult.Success
            else -> {
                defaultApiErrorHandler.handleResponse(response)
                return response.toFailedSync()
            }
        }
        // A parse failure fails the step with the exception's reason; otherwise the step succeeds
        // once the acceptance is stored.
        return process(Either.catch { response.body(NetworkDocumentDisclosureAcceptance.serializer()).toDomain() }) {
            documentDisclosureManager.setUserDocumentDisclosureAcceptance(it)
        }
    }
}
