/*
 * Serializable pairing of a card id with the size chosen for it.
 */
package com.welnemex.android.dashboard.network

import kotlinx.serialization.Serializable

@Serializable
data class NetworkDashboardCardConfiguration(
    val id: String,
    val size: String,
)
