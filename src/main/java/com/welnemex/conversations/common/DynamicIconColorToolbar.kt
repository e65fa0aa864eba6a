/*
 * Toolbar that tints its navigation icon with a chosen color and keeps that tint when the icon is
 * replaced. The color is stored once, and a shared helper reapplies it after the color setter and
 * after each icon setter, so it does not matter whether the color or the icon is set first.
 */
package com.welnemex.conversations.common

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.AttributeSet

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.Toolbar

class DynamicIconColorToolbar : Toolbar {

    /**
     * Null until a color is set; while it is null, icons are left untinted.
     */
    private var color: Int? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun setNavigationIconColor(@ColorInt color: Int) {
        this.color = color
        updateNavigationIconColor()
    }

    override fun setNavigationIcon(icon: Drawable?) {
        super.setNavigationIcon(icon)
        updateNavigationIconColor()
    }

    override fun setNavigationIcon(@DrawableRes resId: Int) {
        super.setNavigationIcon(resId)
        updateNavigationIconColor()
    }

    private fun updateNavigationIconColor() {
        val icon = navigationIcon
        val c = color
        if (icon != null && c != null) {
            icon.setColorFilter(c, PorterDuff.Mode.SRC_IN)
            icon.invalidateSelf()
        }
    }
}
