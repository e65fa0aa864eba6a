package com.welnemex.android.account.model

import java.time.Instant

/**
 * An account's reward programme for the current period: what must be done to qualify, what the
 * last period paid, and where to read the terms.
 */
data class AccountRewards(
    val title: String,
    val description: String,
    val rewardRequirements: List<RewardRequirement>,
    val previousReward: PreviousReward?,
    val lastUpdated: Instant,
    val rewardDetailsLink: RewardDetailsLink?,
)
