package com.welnemex.android.dashboard.model

/**
 * How the dashboard header shows accounts; AUTO lets the app choose by the number of accounts.
 */
enum class DashboardAccountMode {
    AUTO,
    COMPACT,
    EXPANDED,
    TOTAL,
}
