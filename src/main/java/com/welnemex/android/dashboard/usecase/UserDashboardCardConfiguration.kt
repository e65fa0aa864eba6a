package com.welnemex.android.dashboard.usecase

import com.welnemex.android.dashboard.model.DashboardCard
import com.welnemex.android.dashboard.model.DashboardCardSize

/**
 * A card on the user's dashboard with everything the dashboard shows of it.
 */
data class UserDashboardCardConfiguration(
    val card: DashboardCard,
    val size: DashboardCardSize,
) {
    /**
     * The same configuration built from a card of the institution's list. The trailing parameter
     * only tells this constructor apart from the primary one; calls never pass it.
     */
    constructor(
        dashboardCard: DashboardCard,
        size: DashboardCardSize,
        @Suppress("UNUSED_PARAMETER") fromAvailableCard: Unit = Unit,
    ) : this(card = dashboardCard, size = size)
}
