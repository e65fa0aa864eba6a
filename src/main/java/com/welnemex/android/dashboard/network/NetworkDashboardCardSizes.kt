/*
 * Serializable flags for whether a card offers small and large sizes; both default to false.
 */
package com.welnemex.android.dashboard.network

import kotlinx.serialization.Serializable

@Serializable
data class NetworkDashboardCardSizes(
    val small: Boolean = false,
    val large: Boolean = false,
)
