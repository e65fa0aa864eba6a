package com.welnemex.android.dashboard.presentation

import com.welnemex.android.dashboard.presentation.account.AccountViewState
import com.welnemex.android.institution.model.RdcProvider
import com.welnemex.android.sync.model.SyncStatuses

/**
 * Everything the dashboard screen shows: the header (greeting, accounts, sync state), the cards
 * and the state of an institution link being opened.
 */
data class DashboardViewState(
    val institutionName: String,
    val accountViewState: AccountViewState?,
    val dashboardCards: List<DashboardCardViewState>,
    val greeting: DashboardGreeting,
    val addConnectionEnabled: Boolean,
    val switchUserEnabled: Boolean,
    val shiftLastPositionRight: Boolean,
    val isDefaultConfig: Boolean,
    val syncStatuses: SyncStatuses,
    val rdcProvider: RdcProvider?,
    val conversationsEnabled: Boolean,
    val contactEmail: String?,
    val loadingInstitutionLink: Boolean,
    val institutionLinkFailed: Boolean,
    val requiresUserProfile: Boolean?,
) {
    val showProgressForInstitutionLink: Boolean get() = loadingInstitutionLink
}
