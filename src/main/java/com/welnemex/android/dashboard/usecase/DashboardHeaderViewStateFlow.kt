/*
 * Wraps an account view state flow so that collecting it yields each source value paired with the
 * configuration given at construction.
 */
package com.welnemex.android.dashboard.usecase

import com.welnemex.android.dashboard.presentation.account.AccountViewState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class DashboardHeaderViewStateFlow(
    private val source: Flow<AccountViewState>,
    private val configuration: UserDashboardConfiguration
) : Flow<Pair<AccountViewState, UserDashboardConfiguration>> {
    override suspend fun collect(collector: FlowCollector<Pair<AccountViewState, UserDashboardConfiguration>>) {
        // Each call to collect collects the source again through a fresh pairing collector.
        source.collect(
            DashboardHeaderViewStateCollector(
                collector = collector,
                configuration = configuration
            )
        )
    }
}
