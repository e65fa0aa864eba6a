/*
 * Fetches the institution's documents disclosure and hands the mapped body to the disclosure
 * manager, but only when the stored institution settings say enrollment is enabled.
 */
package com.welnemex.android.sync.usecase

import arrow.core.Either
import com.welnemex.android.document.model.isEnrollmentEnabled
import com.welnemex.android.document.network.DocumentApi
import com.welnemex.android.document.network.NetworkDocumentDisclosure
import com.welnemex.android.document.persistence.DocumentDisclosureManager
import com.welnemex.android.document.persistence.DocumentSettingsLocalDataSource
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase

/**
 * Keeps the institution's documents disclosure, which users accept before enrolling; nothing is
 * fetched when the institution offers no enrollment.
 */
class SyncDocumentsDisclosure(
    private val api: DocumentApi,
    private val documentSettingsLocalDataSource: DocumentSettingsLocalDataSource,
    private val documentDisclosureManager: DocumentDisclosureManager,
    private val requireCurrentUserUseCase: RequireCurrentUserUseCase,
    private val defaultApiErrorHandler: DefaultApiErrorHandler,
) {
    suspend fun run(): SyncResult {
        // Null settings and disabled enrollment both skip the request and count as success.
        if (documentSettingsLocalDataSource.getInstitutionDocumentSettings()?.isEnrollmentEnabled != true) {
            return SyncResult.Success
        }
        val user = requireCurrentUserUseCase.run()
        val response = api.getDocumentDisclosure(user.welnemexId).await()
        // Unlike the acceptance step, a 404 here is a failure: every code but 200 goes to the
        // shared handler and fails.
        if (response.code != 200) {
            defaultApiErrorHandler.handleResponse(response)
            return response.toFailedSync()
        }
        // Parse errors fail with their reason, and nothing is stored in that case.
        return process(Either.catch { response.body(NetworkDocumentDisclosure.serializer()).toDomain() }) {
            documentDisclosureManager.setDocumentDisclosure(it)
        }
    }
}
