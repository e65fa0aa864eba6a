package com.welnemex.android.organization.persistence

import com.welnemex.android.organization.model.OrganizationSummary
import com.welnemex.android.user.model.OrganizationId
import kotlinx.coroutines.flow.Flow

/**
 * The organization summaries kept on the device; null where none is stored yet.
 */
interface OrganizationSummaryLocalDataSource {
    suspend fun getOrganizationSummary(organizationId: OrganizationId): OrganizationSummary?

    suspend fun setOrganizationSummary(organizationSummary: OrganizationSummary)

    fun observeOrganizationSummary(organizationId: OrganizationId): Flow<OrganizationSummary?>
}
