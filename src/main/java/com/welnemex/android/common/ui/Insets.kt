package com.welnemex.android.common.ui

import android.view.WindowInsets

/**
 * The system window insets, in pixels, on each side.
 */
data class Insets(val left: Int, val top: Int, val right: Int, val bottom: Int)

fun WindowInsets.toInsets(): Insets =
    Insets(systemWindowInsetLeft, systemWindowInsetTop, systemWindowInsetRight, systemWindowInsetBottom)
