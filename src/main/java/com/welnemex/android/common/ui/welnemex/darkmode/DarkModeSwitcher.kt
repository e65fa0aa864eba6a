package com.welnemex.android.common.ui.welnemex.darkmode

import android.os.Build
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_NO
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_YES

/** Switches in and out of dark mode. This only works before Android Q. */
object DarkModeSwitcher {

    /**
     * API level 29 is Android Q. From Q on, the OS handles dark mode itself.
     */
    private const val DARK_MODE_VERSION_THRESHOLD = 29

    /** Forces the application into dark mode, only if the OS requires it. */
    fun refreshDarkMode(enabled: Boolean) {
        AppCompatDelegate.setDefaultNightMode(
            when {
                // Below Q, the app's choice is forced through AppCompat. From Q on, the system
                // setting is followed and enabled is ignored.
                darkModeNeedsToggle() ->
                    if (enabled) {
                        MODE_NIGHT_YES
                    } else {
                        MODE_NIGHT_NO
                    }
                else -> MODE_NIGHT_FOLLOW_SYSTEM
            }
        )
    }

    /** Returns true if the OS requires explicit switching into dark mode via Appcompat. */
    fun darkModeNeedsToggle(): Boolean = Build.VERSION.SDK_INT < DARK_MODE_VERSION_THRESHOLD
}
