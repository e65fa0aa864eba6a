package com.welnemex.android.common.ui

/**
 * A drawer group that opens to show its rows.
 */
enum class CollapsibleNavigationItem {
    Payments,
}
