/*
 * Turns each value of the refresher into a fresh lookup of the plugin card's institution link
 * address. A StateFlow emits only when its value changes, so writing the same number again does
 * not refetch, while incrementing it does.
 */
package com.welnemex.android.dashboard.usecase

import arrow.core.Either
import com.welnemex.android.dashboard.model.DashboardCard
import com.welnemex.android.dashboard.presentation.DashboardCardViewState
import com.welnemex.android.institution.model.InstitutionLinkId
import com.welnemex.android.institutionlink.usecase.GetInstitutionLinkUrlUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map

/**
 * A plugin card shows the signed address of its institution link; each value the refresher takes
 * fetches a new one (the address expires).
 */
class ObservePluginFrameworkCardViewStateUseCase(
    private val getInstitutionLinkUrlUseCase: GetInstitutionLinkUrlUseCase,
) {
    fun observe(
        refresher: MutableStateFlow<Int>,
        configuration: UserDashboardCardConfiguration,
    ): Flow<DashboardCardViewState.PluginFramework> =
        refresher.map {
            // If the configured card is not a plugin card, url is null here and the card shows the
            // failed state. A Left from the lookup also shows the failed state.
            val card = configuration.card as? DashboardCard.DashboardPluginCard
            when (val url = card?.let { getInstitutionLinkUrlUseCase(InstitutionLinkId(it.institutionLinkId)) }) {
                is Either.Right -> DashboardCardViewState.PluginFramework(configuration, url.value, failed = false)
                else -> DashboardCardViewState.PluginFramework(configuration, null, failed = true)
            }
        }
}
