/*
 * Assembles the dashboard header from four sources: the account view state for the current
 * dashboard configuration, the current user, the primary institution's abilities and the sync
 * statuses. The configuration flow is de-duplicated and switched with flatMapLatest, so a new
 * configuration drops the accounts subscription of the old one. The result is combined with the
 * other three sources, and a change in any of them emits a new header.
 */
package com.welnemex.android.dashboard.usecase

import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.sync.persistence.SyncStatusModel
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.reactive.asFlow

class ObserveDashboardHeaderViewStateUseCase(
    private val observeUserDashboardConfigurationUseCase: ObserveUserDashboardConfigurationUseCase,
    private val observeAccountsViewStateUseCase: ObserveAccountsViewStateUseCase,
    private val requireCurrentUserUseCase: RequireCurrentUserUseCase,
    private val observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
    private val syncStatusModel: SyncStatusModel,
) {
    /**
     * The accounts follow the user's latest configuration; the account mode they carry is the
     * configured one (AUTO stays AUTO), so saving the configuration back keeps it.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun observe(): Flow<DashboardHeaderViewState> {
        // Each value from DashboardHeaderViewStateFlow destructures into the account state and the
        // configuration it was built for. The map uses that pairing to replace the state's mode
        // with the configured one.
        val accountViewStates = observeUserDashboardConfigurationUseCase.observe()
            .distinctUntilChanged()
            .flatMapLatest { configuration ->
                DashboardHeaderViewStateFlow(observeAccountsViewStateUseCase.observe(configuration), configuration)
            }
            .map { (accountViewState, configuration) -> accountViewState.copy(mode = configuration.accountMode) }
        // combine emits only after every source has emitted once. The sync statuses come from an
        // Rx source converted with asFlow, and the three flags are read straight from the
        // institution's abilities.
        return combine(
            accountViewStates,
            requireCurrentUserUseCase.observe(),
            observePrimaryInstitutionUseCase.observe(),
            syncStatusModel.observeSyncStatuses().asFlow(),
        ) { accountViewState, user, institution, syncStatuses ->
            DashboardHeaderViewState(
                accountViewState = accountViewState,
                user = user,
                addConnectionEnabled = institution.abilities.externalAccountsEnabled,
                switchUserEnabled = institution.abilities.switchUserEnabled,
                syncStatuses = syncStatuses,
                requiresUserProfile = institution.abilities.requiresUserProfile,
            )
        }
    }
}
