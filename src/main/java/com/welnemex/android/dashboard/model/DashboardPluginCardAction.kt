package com.welnemex.android.dashboard.model

/**
 * The button of a plugin card: its label and the institution link it opens.
 */
data class DashboardPluginCardAction(
    val label: String,
    val institutionLinkId: String,
)
