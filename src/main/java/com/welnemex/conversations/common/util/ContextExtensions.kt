/*
 * Converts dp to pixels using the display density, and resolves a theme color attribute to a color
 * int.
 */
package com.welnemex.conversations.common.util

import android.content.Context
import android.util.TypedValue
import androidx.core.content.ContextCompat

fun Context.dipToPixels(dipValue: Float): Float {
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, resources.displayMetrics)
}

fun Context.getColorIntFromAttr(colorAttr: Int): Int {
    // If the attribute holds no resource reference, id 0 reaches getColor, which then throws.
    val array = theme.obtainStyledAttributes( intArrayOf(colorAttr))
    // get the color from the theme
    val color = ContextCompat.getColor(this, array.getResourceId(0, 0))
    array.recycle()
    return color
}
