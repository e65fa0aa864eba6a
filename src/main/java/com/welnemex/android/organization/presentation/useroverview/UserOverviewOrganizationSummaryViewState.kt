package com.welnemex.android.organization.presentation.useroverview

import com.welnemex.android.organization.model.OrganizationSummary

sealed class UserOverviewOrganizationSummaryViewState {
    object Loading : UserOverviewOrganizationSummaryViewState()

    /** Nothing is stored for the organization: the sync hasn't fetched it or failed to. */
    object FailedToLoad : UserOverviewOrganizationSummaryViewState()

    data class Loaded(val summary: OrganizationSummary) : UserOverviewOrganizationSummaryViewState()
}
