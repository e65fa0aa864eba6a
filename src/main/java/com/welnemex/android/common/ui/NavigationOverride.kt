package com.welnemex.android.common.ui

/**
 * Implemented by a fragment that handles back or up navigation itself. Each returns true when the
 * fragment handled the event; false, the default, lets the host navigate as usual.
 */
interface NavigationOverride {
    fun navigateBack(): Boolean = false
    fun navigateUp(): Boolean = false
}
