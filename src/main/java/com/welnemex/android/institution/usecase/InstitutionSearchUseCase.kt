package com.welnemex.android.institution.usecase

import arrow.core.Either
import arrow.core.left
import arrow.core.right
import com.welnemex.android.institution.model.InstitutionId
import com.welnemex.android.institution.model.InstitutionSearchResult
import com.welnemex.android.institution.network.InstitutionApi
import com.welnemex.android.institution.network.NetworkInstitutionSearchResponse
import com.welnemex.android.institution.persistence.DeveloperOptionsManager
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SingleUseCase

/**
 * Finds the institutions the user can add whose names match the search text. With developer
 * options on, institutions kept for testing are found too. A failed search is Left with the
 * server's reason, after the shared error handler has seen the response.
 */
class InstitutionSearchUseCase(
    private val api: InstitutionApi,
    private val errorHandler: DefaultApiErrorHandler,
    private val developerOptionsManager: DeveloperOptionsManager,
    dispatchers: DispatcherProvider,
) : SingleUseCase<String, Either<String?, List<InstitutionSearchResult>>>(dispatchers) {

    override suspend fun run(params: String): Either<String?, List<InstitutionSearchResult>> {
        val response = api.searchInstitutions(
            search = params.trim(),
            includeTestInstitutions = developerOptionsManager.developerOptionsEnabled,
        ).await()
        if (response.code != 200) {
            errorHandler.handleResponse(response)
            return response.failureReason().left()
        }
        return response.body(NetworkInstitutionSearchResponse.serializer()).institutions
            .map { InstitutionSearchResult(InstitutionId(it.id), it.name) }
            .right()
    }
}
