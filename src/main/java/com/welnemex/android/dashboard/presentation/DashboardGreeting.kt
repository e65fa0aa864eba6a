package com.welnemex.android.dashboard.presentation

/**
 * How the dashboard greets the user: by the preferred name when there is one, else by the first
 * name.
 */
sealed class DashboardGreeting {
    object Loading : DashboardGreeting()

    object NoName : DashboardGreeting()

    data class Named(val name: String) : DashboardGreeting()

    companion object {
        fun forNames(preferredName: String?, firstName: String?): DashboardGreeting =
            (preferredName?.takeIf { it.isNotBlank() } ?: firstName?.takeIf { it.isNotBlank() })
                ?.let { Named(it) }
                ?: NoName
    }
}
