/*
 * Produces the user's dashboard layout by joining the stored card configuration with the available
 * cards, the primary institution and the account-threshold flag. Any change in the four sources
 * yields a new configuration. Nothing is emitted until the institution is non-null. Stored entries
 * are resolved to cards and filtered, and then an ad card may be inserted.
 */
package com.welnemex.android.dashboard.usecase

import com.welnemex.android.account.usecase.IsUserOverAccountThresholdUseCase
import com.welnemex.android.dashboard.model.DashboardCard
import com.welnemex.android.dashboard.model.DashboardCardId
import com.welnemex.android.dashboard.model.DashboardCardSize
import com.welnemex.android.dashboard.model.DashboardCardType
import com.welnemex.android.dashboard.persistence.DashboardCardLocalDataSource
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull

class ObserveUserDashboardConfigurationUseCase(
  private val dashboardCardLocalDataSource: DashboardCardLocalDataSource,
  private val observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
  private val isUserOverAccountThresholdUseCase: IsUserOverAccountThresholdUseCase,
  private val isTablet: Boolean,
) {
  fun observe(): Flow<UserDashboardConfiguration> =
    combine(
      dashboardCardLocalDataSource.allAvailableDashboardCards(),
      dashboardCardLocalDataSource.userDashboardConfiguration(),
      observePrimaryInstitutionUseCase.observe().filterNotNull(),
      isUserOverAccountThresholdUseCase.observe(),
    ) { cards, dashboardConfiguration, institution, isOverAccountThreshold ->
      val (
        configuration,
        cardPlacement,
        recentTransactionsDuration,
        hiddenAccountIds,
      ) =
        dashboardConfiguration
      val updatedConfig =
        configuration
          .mapNotNull { (cardId, cardSize) ->
            val card = cards.find { it.id == cardId }
            // An entry is skipped when its id matches no available card. The transactions card is
            // also hidden once the user is over the account threshold.
            if (card == null || (card.type == DashboardCardType.TRANSACTIONS && isOverAccountThreshold)) {
              return@mapNotNull null
            }
            UserDashboardCardConfiguration(
              dashboardCard = card,
              size = cardSize,
            )
          }
          .addAdCard(hasAdsAbility = institution.abilities.adsEnabled)
      UserDashboardConfiguration(
        updatedConfig,
        cardPlacement,
        recentTransactionsDuration,
        hiddenAccountIds,
      )
    }

  // Inserts the ad card after the first two cards (three on tablets), or at the end of a shorter list.
  private fun List<UserDashboardCardConfiguration>.addAdCard(
    hasAdsAbility: Boolean,
  ): List<UserDashboardCardConfiguration> =
    when (hasAdsAbility) {
      false -> this
      true -> {
        // The ad goes at min(card count, 2 or 3). With five cards on a phone it lands at index 2,
        // third on screen. With one card the index is 1, so the ad is appended.
        val adIndex =
          count().coerceAtMost(
            when (isTablet) {
              true -> 3
              false -> 2
            }
          )
        val adCard =
          UserDashboardCardConfiguration(
            dashboardCard =
              DashboardCard.DashboardAdCard(
                id = DashboardCardId("AdId"),
              ),
            size = DashboardCardSize.SMALL,
          )
        // toMutableList returns a new list, so the mapped list is left unchanged.
        toMutableList().apply { add(adIndex, adCard) }
      }
    }
}
