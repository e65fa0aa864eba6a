package com.welnemex.android.common.ui.welnemex

import androidx.annotation.ColorInt
import androidx.core.graphics.ColorUtils

object ColorUtil {
    /**
     * The color [fraction] of the way from [from] to [to], 0 giving [from] and 1 giving [to].
     */
    @ColorInt
    fun interpolatedColor(@ColorInt from: Int, @ColorInt to: Int, fraction: Float): Int =
        ColorUtils.blendARGB(from, to, fraction)
}
