package com.welnemex.android.common.ui.welnemex.darkmode

import android.content.Context
import android.content.res.Configuration
import com.welnemex.android.common.ui.welnemex.theme.AppThemeManager

/**
 * Determines whether the app should use its dark mode theme. This is determined by whether the
 * current theme has a dark variant, whether the OS is configured to be in dark mode, and if the app
 * is configured to use the dark theme instead of following OS settings.
 */
class DarkModeDetector(
    private val context: Context,
    private val appThemeManager: AppThemeManager,
    private val darkModeSettingManager: DarkModeSettingManager
) {
    fun isDarkModeEnabled(): Boolean =
        // Only a theme with a dark variant can be shown in dark mode.
        appThemeManager.getTheme()?.hasDarkTheme == true &&
            when (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
                // If the OS is in night mode, the app goes dark. Otherwise, including when night
                // mode is undefined, the app's own dark mode setting decides.
                Configuration.UI_MODE_NIGHT_YES -> true
                else -> darkModeSettingManager.isDarkModeEnabled()
            }
}
