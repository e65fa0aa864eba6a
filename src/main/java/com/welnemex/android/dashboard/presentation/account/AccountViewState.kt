package com.welnemex.android.dashboard.presentation.account

import com.welnemex.android.dashboard.model.DashboardAccountMode

/**
 * The dashboard's account area: the accounts as the user's mode shows them, the quick actions
 * under them, and that mode.
 */
data class AccountViewState(
    val displayAccounts: DisplayAccountsViewState,
    val quickActions: List<AccountQuickAction>,
    val mode: DashboardAccountMode = DashboardAccountMode.AUTO,
)
