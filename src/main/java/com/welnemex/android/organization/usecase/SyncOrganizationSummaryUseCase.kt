/*
 * Fetches the current user's organization summary and writes it to local storage. Observers of
 * that storage, such as the overview screen, pick up the new value from there. The use case
 * reports only Success or Failure, never the summary itself.
 */
package com.welnemex.android.organization.usecase

import com.welnemex.android.organization.network.OrganizationNetworkService
import com.welnemex.android.organization.persistence.OrganizationSummaryLocalDataSource
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase

/**
 * Fetches the summary of the signed-in user's organization and stores it. A user outside any
 * organization has nothing to sync.
 */
class SyncOrganizationSummaryUseCase(
    private val organizationNetworkService: OrganizationNetworkService,
    private val organizationSummaryLocalDataSource: OrganizationSummaryLocalDataSource,
    private val requireCurrentUserUseCase: RequireCurrentUserUseCase,
) {
    suspend fun run(): Result {
        // If the user has no organization, the elvis operator returns Success early. No request is
        // made and nothing is stored.
        val organizationId = requireCurrentUserUseCase.run().organization?.organizationId ?: return Result.Success
        // fold takes the failure branch first. Any network failure maps to a Failure with a fixed
        // reason and leaves the stored summary as it was.
        return organizationNetworkService.getOrganizationSummary(organizationId).fold(
            { Result.Failure("Failed to fetch the organization summary") },
            { summary ->
                organizationSummaryLocalDataSource.setOrganizationSummary(summary)
                // Success is reached only after the summary has been written.
                Result.Success
            },
        )
    }

    sealed class Result {
        object Success : Result()

        /**
         * failureReason is nullable, although run always sets it.
         */
        data class Failure(val failureReason: String?) : Result()
    }
}
