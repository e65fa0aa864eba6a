/*
 * Holds a shared alpha for disabled colors and a bottom sheet width cap.
 */
package com.welnemex.android.common.ui.compose

const val DISABLED_COLOR_ALPHA = 0.3f

const val BOTTOM_SHEET_MAX_WIDTH_DP = 560
