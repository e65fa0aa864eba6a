package com.welnemex.grip.activity

/**
 * Lets a screen take the whole window (no toolbar or system bars) and give it back.
 */
interface ScreenCallbacks {
    fun showFullScreen()
    fun showNonFullScreen()
}
