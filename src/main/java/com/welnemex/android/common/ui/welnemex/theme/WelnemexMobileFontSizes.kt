package com.welnemex.android.common.ui.welnemex.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.sp

/**
 * Defines the set of font sizes used in a welnemex mobile theme.
 *
 * These font sizes are not a complete list. Instead they are the sizes which should inform the core
 * Material Design Typography but are exposed to Composable declarations for cases where the
 * standard Material Design Typography system doesn't suffice or isn't in use.
 */
@Immutable
object WelnemexMobileFontSizes {
    /**
     * Each name ends with its size in sp, so changing a value means renaming the property too.
     */
    val xxxLarge30Sp = 30.sp
    val xxLarge24Sp = 24.sp
    val xLarge20Sp = 20.sp
    val large16Sp = 16.sp
    val medium14Sp = 14.sp
    val small12Sp = 12.sp
}
