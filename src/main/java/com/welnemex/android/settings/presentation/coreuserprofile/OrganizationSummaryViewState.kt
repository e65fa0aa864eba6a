package com.welnemex.android.settings.presentation.coreuserprofile

import com.welnemex.android.organization.model.OrganizationSummary

/**
 * The business the user belongs to, while it loads, once loaded, or why it isn't shown.
 */
sealed class OrganizationSummaryViewState {
    object CheckingOrganizationId : OrganizationSummaryViewState()
    object Loading : OrganizationSummaryViewState()
    object FailedToLoad : OrganizationSummaryViewState()
    object NotAvailable : OrganizationSummaryViewState()
    data class Loaded(val organizationSummary: OrganizationSummary) : OrganizationSummaryViewState()
}
