/*
 * Card kinds; DashboardAdCard always reports AD as its type.
 */
package com.welnemex.android.dashboard.model

enum class DashboardCardType {
    SUPPORT,
    MESSAGES,
    REMOTE_DEPOSITS,
    TRANSFERS,
    PAYMENTS,
    PLUGIN_FRAMEWORK,
    CARD_MANAGEMENT,
    TRANSACTIONS,
    AD,
}
