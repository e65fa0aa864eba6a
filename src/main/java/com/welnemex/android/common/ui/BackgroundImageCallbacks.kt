package com.welnemex.android.common.ui

/**
 * Implemented by the host activity, which draws the institution's background image behind its
 * fragments.
 */
interface BackgroundImageCallbacks {
    fun showBackgroundImage()
    fun showBackgroundImageAsSecondaryPage()
    fun hideBackgroundImage()
}
