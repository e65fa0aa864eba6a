package com.welnemex.android.settings.persistence

import io.reactivex.Observable

/**
 * The signed-in user's security preferences kept on this device.
 */
interface SecurityPreferencesManager {
    var screenshotsEnabled: Boolean

    fun observeScreenshotsEnabled(): Observable<Boolean>
}
