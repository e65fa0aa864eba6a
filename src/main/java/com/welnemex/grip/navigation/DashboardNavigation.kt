package com.welnemex.grip.navigation

/**
 * Implemented by the screen host that can show the dashboard.
 */
interface DashboardNavigation {
    fun showDashboard()
}
