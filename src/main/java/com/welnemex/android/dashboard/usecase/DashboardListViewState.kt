package com.welnemex.android.dashboard.usecase

import com.welnemex.android.dashboard.presentation.DashboardCardViewState

/**
 * The dashboard's cards in the user's order, with the layout settings of the configuration.
 */
data class DashboardListViewState(
    val cards: List<DashboardCardViewState>,
    val shiftLastPositionRight: Boolean,
    val isDefaultConfig: Boolean,
) {
    val dashboardCards: List<DashboardCardViewState> get() = cards
}
