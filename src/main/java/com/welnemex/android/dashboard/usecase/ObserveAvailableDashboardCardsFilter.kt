/*
 * Removes transactions cards from the dashboard list when deposits is true; otherwise every card
 * is kept.
 */
package com.welnemex.android.dashboard.usecase

import com.welnemex.android.dashboard.model.DashboardCard
import com.welnemex.android.dashboard.model.DashboardCardType

internal fun List<DashboardCard>.filterAvailableDashboardCards(deposits: Boolean): List<DashboardCard> =
    filterNot {
        it.type == DashboardCardType.TRANSACTIONS && deposits
    }
