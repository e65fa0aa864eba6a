package com.welnemex.android.common.ui

import android.os.SystemClock

/**
 * Lets through one navigation action per [DEBOUNCE_MILLIS] across the whole app, so a double tap
 * does not navigate twice.
 */
object NavigationDebounce {
    const val DEBOUNCE_MILLIS = 500L

    private var lastActionTime = 0L

    /**
     * Runs [action] unless another action ran less than [DEBOUNCE_MILLIS] ago.
     */
    fun debounce(action: () -> Unit) {
        val now = SystemClock.elapsedRealtime()
        if (lastActionTime == 0L || now - lastActionTime >= DEBOUNCE_MILLIS) {
            lastActionTime = now
            action()
        }
    }
}
