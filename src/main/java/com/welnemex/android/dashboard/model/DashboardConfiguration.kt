package com.welnemex.android.dashboard.model

/**
 * The user's dashboard: the cards in order and how accounts are shown.
 */
data class DashboardConfiguration(
    val cards: List<DashboardCardConfiguration>,
    val accountMode: DashboardAccountMode,
    val shiftLastPositionRight: Boolean,
    val isDefaultConfig: Boolean,
)
