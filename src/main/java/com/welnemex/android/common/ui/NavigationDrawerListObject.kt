package com.welnemex.android.common.ui

/**
 * A row of the navigation drawer.
 */
sealed interface NavigationDrawerListObject
