package com.welnemex.android.common.ui.welnemex

import com.welnemex.android.common.ui.ColorModeAttribute

/**
 * The toolbar's configuration and what is drawn behind the status bar.
 */
data class ToolbarState(
    val configuration: ToolbarConfiguration,
    val statusBarBackgroundColor: StatusBarBackground = StatusBarBackground.TRANSPARENT,
) {
    /**
     * The color mode of the status bar icons: over a hero image that shows through (a hidden or
     * not yet opaque toolbar) the hero mode, over the toolbar the toolbar's mode.
     */
    fun statusBarIconColorMode(
        heroBackgroundColorMode: ColorModeAttribute,
        toolbarColorMode: ColorModeAttribute,
        actionModeColorMode: ColorModeAttribute,
        primaryBackgroundColorMode: ColorModeAttribute,
    ): ColorModeAttribute = when (statusBarBackgroundColor) {
        StatusBarBackground.TRANSPARENT -> when {
            configuration is ToolbarConfiguration.HiddenToolbar -> heroBackgroundColorMode
            configuration is ToolbarConfiguration.AlphaToolbar && configuration.alpha < OPAQUE -> heroBackgroundColorMode
            else -> toolbarColorMode
        }
        StatusBarBackground.ACTION_MODE_COLOR -> actionModeColorMode
        StatusBarBackground.DARK -> primaryBackgroundColorMode
    }

    private companion object {
        const val OPAQUE = 255
    }
}
