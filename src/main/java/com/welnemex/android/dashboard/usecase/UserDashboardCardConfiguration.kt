package com.welnemex.android.dashboard.usecase

import com.welnemex.android.dashboard.model.DashboardCard
import com.welnemex.android.dashboard.model.DashboardCardSize

/**
 * A card on the user's dashboard with everything the dashboard shows of it.
 */
data class UserDashboardCardConfiguration(
    val card: DashboardCard,
    val size: DashboardCardSize,
)
