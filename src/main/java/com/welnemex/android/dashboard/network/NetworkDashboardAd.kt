/*
 * Serializable ad data: the image to show, a link and a clickthrough token.
 */
package com.welnemex.android.dashboard.network

import kotlinx.serialization.Serializable

@Serializable
data class NetworkDashboardAd(
    val imageUrl: String,
    val url: String,
    val clickthroughToken: String,
)
