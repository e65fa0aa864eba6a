package com.welnemex.android.common.ui.welnemex.theme

import com.welnemex.android.common.ui.ColorModeAttribute

/**
 * This class holds no logic and has no defaults. Callers choose between the status bar fields,
 * following the precedence noted below.
 */
class WelnemexMobileInstitutionColorModes(
    // Color mode of the android gesture bar.
    val androidGestureBarMode: ColorModeAttribute,

    // When the status bar is transparent and the hero/scroll view is at the top,
    // this color mode takes precedence over statusBarActionMode.
    val heroStatusBarMode: ColorModeAttribute,

    // the status bar chrome (wifi, clock, battery) when there's a hero image or scroll background
    val statusBarActionMode: ColorModeAttribute,

    // this represents the status bar chrome (wifi, clock, battery) when statusBarPrimaryBackgroundMode = LIGHT.
    val statusBarMode: ColorModeAttribute,

    // this represents the bottom navigation, global primary and secondary navigation.
    val statusBarPrimaryBackgroundMode: ColorModeAttribute,
)
