package com.welnemex.android.dashboard.model

/**
 * A marketing ad for a dashboard card: its image, the link it opens and the token that reports a
 * click on it.
 */
data class DashboardAd(
    val imageUrl: String,
    val url: String,
    val clickthroughToken: String,
)
