package com.welnemex.android.dashboard.presentation.organize

import com.welnemex.android.dashboard.model.DashboardCard
import com.welnemex.android.dashboard.model.DashboardCardType
import com.welnemex.android.dashboard.usecase.UserDashboardConfiguration

/**
 * The dashboard being organized: the user's configuration as edited so far, and the cards the
 * institution offers. Null configuration means it has not loaded yet.
 */
data class OrganizeDashboardViewState(
    val configuration: UserDashboardConfiguration?,
    val availableCards: List<DashboardCard>,
    val isSaving: Boolean,
)

/**
 * The offered cards not on the dashboard yet; the ad card is placed by the app, never added.
 */
fun OrganizeDashboardViewState.availableCardsToAdd(): List<DashboardCard> {
    val shownIds = configuration?.cards.orEmpty().map { it.card.id }.toSet()
    return availableCards.filter { it.type != DashboardCardType.AD && it.id !in shownIds }
}
