package com.welnemex.android.common.ui

/**
 * Implemented by a fragment that handles back and up navigation itself. Each returns true when the
 * fragment handled the event; false lets the host navigate as usual.
 */
interface NavigationOverride {
    fun navigateBack(): Boolean
    fun navigateUp(): Boolean
}
