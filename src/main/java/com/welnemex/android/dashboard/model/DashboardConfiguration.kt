package com.welnemex.android.dashboard.model

/**
 * The user's dashboard: the cards in order and how accounts are shown. A configuration read from
 * the server is the user's own, not the default one.
 */
data class DashboardConfiguration(
    val cards: List<DashboardCardConfiguration>,
    val accountMode: DashboardAccountMode,
    val shiftLastPositionRight: Boolean,
    val isDefaultConfig: Boolean = false,
    val supportsDashboardFeatureToggles: Boolean = false,
)
