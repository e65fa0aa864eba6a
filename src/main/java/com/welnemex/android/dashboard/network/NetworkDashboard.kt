/*
 * Serializable response body for getDashboard, holding the offered cards and the user's
 * configuration together.
 */
package com.welnemex.android.dashboard.network

import kotlinx.serialization.Serializable

@Serializable
data class NetworkDashboard(
    val availableCards: List<NetworkDashboardCard>,
    val configuration: NetworkDashboardConfiguration,
)
