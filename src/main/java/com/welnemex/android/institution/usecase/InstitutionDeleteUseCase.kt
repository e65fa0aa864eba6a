/*
 * Deletes the institution on the server under the current user's welnemexId, and runs the local
 * removal only after a 2xx status; any other status goes to the error handler and returns Failure
 * with local data untouched.
 */
package com.welnemex.android.institution.usecase

import com.welnemex.android.institution.model.InstitutionId
import com.welnemex.android.institution.network.InstitutionApi
import com.welnemex.android.institution.persistence.RemoveInstitutionAndAssociatedInformationUseCase
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase

/**
 * Removes an institution the user added: first on the server, then, once the server agreed, the
 * institution and its accounts, transactions and tags on the device.
 */
class InstitutionDeleteUseCase(
    private val removeInstitutionAndAssociatedInformationUseCase: RemoveInstitutionAndAssociatedInformationUseCase,
    private val requireCurrentUserUseCase: RequireCurrentUserUseCase,
    private val api: InstitutionApi,
    private val errorHandler: DefaultApiErrorHandler,
) {
    enum class InstitutionDeleteResults {
        Success,
        Failure,
    }

    suspend fun execute(institutionId: InstitutionId): InstitutionDeleteResults {
        val user = requireCurrentUserUseCase.run()
        val response = api.deleteInstitution(user.welnemexId, institutionId.id).await()
        // Any 2xx counts here, for example 204 with no body, unlike the search and locations use
        // cases, which require exactly 200.
        if (response.code !in 200..299) {
            errorHandler.handleResponse(response)
            return InstitutionDeleteResults.Failure
        }
        removeInstitutionAndAssociatedInformationUseCase.run(institutionId)
        return InstitutionDeleteResults.Success
    }

    /**
     * Lets callers write useCase(id) instead of calling execute.
     */
    suspend operator fun invoke(institutionId: InstitutionId): InstitutionDeleteResults = execute(institutionId)
}
