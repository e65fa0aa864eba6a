/*
 * Contract through which a host exposes its toolbar view model and controls navigation focus and
 * elevation.
 */
package com.welnemex.android.common.ui.welnemex

interface ToolbarCallbacks {
    val toolbarViewModel: ToolbarViewModel
    fun setToolbarNavigationFocusable(focusable: Boolean)
    fun showToolbarElevation()
    fun hideToolbarElevation()
}
