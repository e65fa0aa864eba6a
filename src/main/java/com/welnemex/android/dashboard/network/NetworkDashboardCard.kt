package com.welnemex.android.dashboard.network

import kotlinx.serialization.Serializable

/**
 * A card the institution offers. Standard cards carry their sizes; plugin cards carry the
 * institution link they show and an optional action.
 */
@Serializable
data class NetworkDashboardCard(
    val id: String,
    val type: String,
    val title: String,
    val description: String,
    val defaultSize: String = "",
    val availableSizes: NetworkDashboardCardSizes = NetworkDashboardCardSizes(),
    val enabled: Boolean = true,
    val initialHeight: Int = 0,
    val icon: String = "",
    val institutionLinkId: String = "",
    val cardAction: NetworkDashboardCardAction? = null,
)
