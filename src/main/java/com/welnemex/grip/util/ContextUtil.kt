package com.welnemex.grip.util

import android.content.Context
import android.provider.Settings

/**
 * Device settings the app checks before it trusts the device clock.
 */
class ContextUtil {

    /**
     * Whether the device takes its time from the network; one-time codes and session tokens fail
     * when the clock is set by hand and has drifted.
     */
    fun isAutoTimeEnabled(context: Context): Boolean =
        Settings.Global.getInt(context.contentResolver, Settings.Global.AUTO_TIME, 0) == 1
}
