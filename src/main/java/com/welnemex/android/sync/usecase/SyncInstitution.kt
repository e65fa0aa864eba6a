/*
 * Syncs the primary institution through an etag-conditional GET whose path depends on whether a
 * user is signed in. On 200 the institution and any EULA are stored, 304 succeeds without writing,
 * and other codes go to the shared error handler.
 */
package com.welnemex.android.sync.usecase

import arrow.core.Either
import com.welnemex.android.institution.network.PrimaryInstitutionResult
import com.welnemex.android.institution.persistence.BuildLevelInstitutionProvider
import com.welnemex.android.institution.persistence.DeveloperOptionsManager
import com.welnemex.android.institution.persistence.InstitutionLocalDataSource
import com.welnemex.android.network.ApiServiceVariables
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.network.persistence.EtagRepository
import com.welnemex.android.sync.network.SyncApi
import com.welnemex.android.user.usecase.GetCurrentUserUseCase
import com.welnemex.android.useragreement.persistence.EulaManager
import java.net.HttpURLConnection

/**
 * Fetches the primary institution (the stored one, else the build's) and stores it with its EULA.
 * With a signed-in user it is read through the user's institutions, otherwise on its own.
 */
class SyncInstitution(
    private val api: SyncApi,
    private val institutionLocalDataSource: InstitutionLocalDataSource,
    private val getCurrentUserUseCase: GetCurrentUserUseCase,
    private val etagRepository: EtagRepository,
    private val eulaManager: EulaManager,
    @Suppress("unused") private val developerOptionsManager: DeveloperOptionsManager,
    private val defaultApiErrorHandler: DefaultApiErrorHandler,
    private val buildLevelInstitutionProvider: BuildLevelInstitutionProvider
) {
    suspend fun run(): SyncResult {
        // A stored primary institution wins; the build's institution id is the fallback, so there
        // is always an id to fetch.
        val institutionId = institutionLocalDataSource.getPrimaryInstitution()?.id
            ?: buildLevelInstitutionProvider.buildLevelInstitutionId
        // Unlike the other steps, this one tolerates having no signed-in user.
        val user = getCurrentUserUseCase.run()
        val response = if (user != null) {
            // Each branch keys its etag by its own URL form, so user-scoped and plain reads keep
            // separate etags.
            val etag = etagRepository.getEtag(
                ApiServiceVariables.welnemexUrl + "users/${user.welnemexId}/institutions/${institutionId.id}"
            )
            api.getPrimaryInstitution(user.welnemexId, institutionId.id, etag).await()
        } else {
            val etag = etagRepository.getEtag(ApiServiceVariables.welnemexUrl + "institutions/${institutionId.id}")
            api.getPrimaryInstitution(institutionId.id, etag).await()
        }
        return when (response.code) {
            HttpURLConnection.HTTP_OK ->
                Either.catch { response.body(PrimaryInstitutionResult::class.java) }
                    .processAndSucceed { result ->
                        institutionLocalDataSource.updatePrimaryInstitution(result.primaryInstitution)
                        // A null EULA leaves the stored one untouched.
                        result.eula?.let(eulaManager::updateEula)
                    }
            // A 304 means nothing changed since the etag, so the step succeeds with no write.
            HttpURLConnection.HTTP_NOT_MODIFIED -> SyncResult.Success
            else -> {
                defaultApiErrorHandler.handleResponse(response)
                response.toFailedSync()
            }
        }
    }
}
