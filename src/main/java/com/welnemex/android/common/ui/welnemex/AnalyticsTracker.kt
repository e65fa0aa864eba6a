package com.welnemex.android.common.ui.welnemex

import android.app.Activity

/**
 * Reports the screens the user opens to the app's analytics.
 */
interface AnalyticsTracker {
    /**
     * Reports that [screenClass] was shown in [activity], for screens that analytics tracks.
     */
    fun trackOptionalScreenEvent(activity: Activity, screenClass: Class<*>)
}
