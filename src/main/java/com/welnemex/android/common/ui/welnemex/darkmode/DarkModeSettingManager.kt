package com.welnemex.android.common.ui.welnemex.darkmode

import io.reactivex.Observable

/** A manager for storing and retrieving the app's dark mode setting. */
interface DarkModeSettingManager {

    fun clear()

    fun setDarkMode(enabled: Boolean)

    fun isDarkModeEnabled(): Boolean

    /**
     * This streams the same setting that isDarkModeEnabled returns.
     */
    fun observeDarkMode(): Observable<Boolean>
}
