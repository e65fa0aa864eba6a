/*
 * Serializable card action: a label paired with an institution link id.
 */
package com.welnemex.android.dashboard.network

import kotlinx.serialization.Serializable

@Serializable
data class NetworkDashboardCardAction(
    val label: String,
    val institutionLinkId: String,
)
