/*
 * Serializable dashboard settings: the account mode as a raw string and a flag for shifting the
 * last position right.
 */
package com.welnemex.android.dashboard.network

import kotlinx.serialization.Serializable

@Serializable
data class NetworkDashboardConfigurationSettings(
    val accountMode: String,
    val shiftLastPositionRight: Boolean,
)
