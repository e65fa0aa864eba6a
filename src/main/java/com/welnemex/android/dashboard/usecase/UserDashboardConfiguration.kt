package com.welnemex.android.dashboard.usecase

import com.welnemex.android.dashboard.model.DashboardAccountMode

/**
 * The dashboard as it is shown: the cards the institution still offers, in the user's order.
 */
data class UserDashboardConfiguration(
    val cards: List<UserDashboardCardConfiguration>,
    val accountMode: DashboardAccountMode,
    val shiftLastPositionRight: Boolean,
    val isDefaultConfig: Boolean,
)
