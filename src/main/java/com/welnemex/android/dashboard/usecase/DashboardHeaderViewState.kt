package com.welnemex.android.dashboard.usecase

import com.welnemex.android.dashboard.presentation.account.AccountViewState
import com.welnemex.android.sync.model.SyncStatuses
import com.welnemex.android.user.model.UserVo

/**
 * The top of the dashboard: the user, their accounts and what the institution lets them do there.
 */
data class DashboardHeaderViewState(
    val accountViewState: AccountViewState,
    val user: UserVo,
    val addConnectionEnabled: Boolean,
    val switchUserEnabled: Boolean,
    val syncStatuses: SyncStatuses,
    val requiresUserProfile: Boolean,
)
