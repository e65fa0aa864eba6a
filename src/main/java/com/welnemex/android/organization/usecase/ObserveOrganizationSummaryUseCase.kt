package com.welnemex.android.organization.usecase

import com.welnemex.android.organization.model.OrganizationSummary
import com.welnemex.android.organization.persistence.OrganizationSummaryLocalDataSource
import com.welnemex.android.user.model.OrganizationId
import kotlinx.coroutines.flow.Flow

/**
 * The stored summary of an organization, as the sync keeps it; null while none is stored.
 */
class ObserveOrganizationSummaryUseCase(
    private val organizationSummaryLocalDataSource: OrganizationSummaryLocalDataSource,
) {
    fun observe(organizationId: OrganizationId): Flow<OrganizationSummary?> =
        organizationSummaryLocalDataSource.observeOrganizationSummary(organizationId)
}
