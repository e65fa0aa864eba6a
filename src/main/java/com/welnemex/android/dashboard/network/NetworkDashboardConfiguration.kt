/*
 * Serializable dashboard layout: a list of card id and size entries plus the dashboard-wide
 * settings.
 */
package com.welnemex.android.dashboard.network

import kotlinx.serialization.Serializable

@Serializable
data class NetworkDashboardConfiguration(
    val cards: List<NetworkDashboardCardConfiguration>,
    val settings: NetworkDashboardConfigurationSettings,
)
