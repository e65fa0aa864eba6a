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

    /**
     * Carries out the navigation of a drawer row; the host is the [T] the row navigates with.
     */
    fun <T> navigate(navigationObject: SelectableNavigationDrawerListObject<T>)
}
