package com.welnemex.android.common.ui.welnemex.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatImageView

/**
 * An image view whose image and tint come from the theme, set in its layout or through
 * setThemedIcon.
 */
open class ThemableImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * Tints the image with [color]; a transparent color removes the tint.
     */
    fun setImageColor(@ColorInt color: Int) {
        imageTintList = if (color == Color.TRANSPARENT) null else ColorStateList.valueOf(color)
    }

    /** Tints the image with [colors], which follow the view's state. */
    fun setImageColor(colors: ColorStateList?) {
        imageTintList = colors
    }

    /** Shows the image in its own colors. */
    fun clearImageColor() {
        imageTintList = null
    }

    /** The tint last set through this property; setting it tints as [setImageColor] does. */
    @ColorInt
    var imageColor: Int = Color.TRANSPARENT
        @JvmName("assignImageColor")
        set(color) {
            field = color
            setImageColor(color)
        }
}
