package com.welnemex.android.dashboard.usecase

import com.welnemex.android.account.usecase.IsUserOverAccountThresholdUseCase
import com.welnemex.android.dashboard.model.DashboardCard
import com.welnemex.android.dashboard.model.DashboardCardType
import com.welnemex.android.dashboard.persistence.DashboardCardLocalDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/**
 * The cards the user may put on the dashboard: the institution's cards, without the transactions
 * card for users over the account threshold (the same rule the dashboard itself applies).
 */
class ObserveAvailableDashboardCardsUseCase(
    private val dashboardCardLocalDataSource: DashboardCardLocalDataSource,
    private val isUserOverAccountThresholdUseCase: IsUserOverAccountThresholdUseCase,
) {
    fun observe(): Flow<List<DashboardCard>> =
        combine(
            dashboardCardLocalDataSource.allAvailableDashboardCards(),
            isUserOverAccountThresholdUseCase.observe(),
        ) { cards, isOverAccountThreshold ->
            cards.filterNot { it.type == DashboardCardType.TRANSACTIONS && isOverAccountThreshold }
        }
}
