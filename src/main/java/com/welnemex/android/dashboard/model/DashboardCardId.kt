/*
 * Gives card ids their own type; equality compares the wrapped string.
 */
package com.welnemex.android.dashboard.model

data class DashboardCardId(val id: String)
