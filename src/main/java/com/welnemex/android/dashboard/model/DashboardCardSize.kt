/*
 * Card sizes; plugin and ad cards default to SMALL.
 */
package com.welnemex.android.dashboard.model

enum class DashboardCardSize {
    SMALL,
    LARGE,
}
