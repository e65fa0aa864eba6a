/*
 * Adapts a collector so each account view state it receives is forwarded paired with one fixed
 * dashboard configuration.
 */
package com.welnemex.android.dashboard.usecase

import com.welnemex.android.dashboard.presentation.account.AccountViewState
import kotlinx.coroutines.flow.FlowCollector

internal class DashboardHeaderViewStateCollector(
    private val collector: FlowCollector<Pair<AccountViewState, UserDashboardConfiguration>>,
    private val configuration: UserDashboardConfiguration
) : FlowCollector<AccountViewState> {
    /**
     * Suspends until the downstream collector has taken the pair.
     */
    override suspend fun emit(value: AccountViewState) =
        collector.emit(
            Pair(value, configuration)
        )
}
