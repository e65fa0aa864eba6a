package com.welnemex.android.dashboard.model

/**
 * One card the user put on the dashboard, at the size they chose.
 */
data class DashboardCardConfiguration(
    val id: DashboardCardId,
    val size: DashboardCardSize,
)
