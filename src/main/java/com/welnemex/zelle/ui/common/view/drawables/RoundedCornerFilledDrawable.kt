package com.welnemex.zelle.ui.common.view.drawables

import android.graphics.drawable.GradientDrawable
import androidx.annotation.ColorInt

/** Filled with [bgColor]; only the top-left corner is rounded, by [topLeftRadius] pixels. */
class RoundedCornerFilledDrawable(
    @ColorInt bgColor: Int,
    topLeftRadius: Int,
) : GradientDrawable() {

    init {
        setColor(bgColor)
        val radius = topLeftRadius.toFloat()
        cornerRadii = floatArrayOf(radius, radius, 0f, 0f, 0f, 0f, 0f, 0f)
    }
}
