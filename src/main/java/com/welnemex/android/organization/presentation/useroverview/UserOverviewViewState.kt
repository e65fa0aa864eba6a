package com.welnemex.android.organization.presentation.useroverview

import com.welnemex.android.organization.model.OrganizationUser

/**
 * The user is null until the list hands it on.
 */
data class UserOverviewViewState(
    val user: OrganizationUser?,
    val organizationSummaryViewState: UserOverviewOrganizationSummaryViewState,
)
