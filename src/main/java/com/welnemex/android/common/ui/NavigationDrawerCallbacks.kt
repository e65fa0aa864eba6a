package com.welnemex.android.common.ui

/**
 * Implemented by the host activity that owns the navigation drawer.
 */
interface NavigationDrawerCallbacks {
    fun setHighlightedNavigationDrawerItem(selectedNavigationItem: SelectableNavigationItem)
    fun setNavigationDrawerLocked(locked: Boolean)
    fun openNavigationDrawer()
    fun closeNavigationDrawer()
    fun isNavigationDrawerOpen(): Boolean
}
