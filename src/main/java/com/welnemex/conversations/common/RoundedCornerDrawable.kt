package com.welnemex.conversations.common

import android.content.Context
import android.graphics.drawable.GradientDrawable
import com.example.conversations.R

/**
 * A bubble background: a filled rectangle whose corners are each rounded or square. A message
 * inside a group keeps the corners that face its neighbours square.
 */
class RoundedCornerDrawable(
    context: Context,
    backgroundColor: Int,
    topStart: Boolean = true,
    bottomStart: Boolean = true,
    topEnd: Boolean = true,
    bottomEnd: Boolean = true,
    cornerRadius: Int? = null,
) : GradientDrawable() {
    init {
        val radius = cornerRadius?.let { it * context.resources.displayMetrics.density }
            ?: context.resources.getDimensionPixelSize(R.dimen.bubble_corner_radius_small).toFloat()
        fun corner(rounded: Boolean) = if (rounded) radius else 0f
        val isRtl = context.resources.configuration.layoutDirection == android.view.View.LAYOUT_DIRECTION_RTL
        val (topLeft, topRight) = if (isRtl) corner(topEnd) to corner(topStart) else corner(topStart) to corner(topEnd)
        val (bottomLeft, bottomRight) = if (isRtl) corner(bottomEnd) to corner(bottomStart) else corner(bottomStart) to corner(bottomEnd)
        cornerRadii = floatArrayOf(topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft)
        setColor(backgroundColor)
    }
}
