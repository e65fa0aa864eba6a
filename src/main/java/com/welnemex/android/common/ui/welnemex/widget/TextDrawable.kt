/*
 * Draws one line of text as a Drawable. Its paint is built from the given color, size, boldness
 * and font family, and the text can be uppercased with the default locale. Its bounds are fixed at
 * construction to the measured text width and to the text size as height.
 */
package com.welnemex.android.common.ui.welnemex.widget

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.text.TextPaint
import androidx.annotation.ColorInt

class TextDrawable(text: String, @ColorInt color: Int, textSize: Float, width: Int, bold: Boolean = false, allCaps: Boolean = false, fontFamilyName: String) : Drawable() {
    private val fontHeight: Float = textSize
    /**
     * The width argument is used as the baseline y coordinate in draw.
     */
    private val verticalOffset: Int = width
    private val typeface: String = fontFamilyName
    private val text: String = if (allCaps) text.uppercase(java.util.Locale.getDefault()) else text
    private val paint: TextPaint = FloatingLabelTextPaint(color, fontHeight, bold, typeface)
    override fun draw(canvas: Canvas) {
        canvas.drawText(text, 0f, verticalOffset.toFloat(), paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    /**
     * The text size truncated, for example 14.7f gives 14.
     */
    override fun getIntrinsicHeight(): Int = fontHeight.toInt()
    override fun getIntrinsicWidth(): Int = paint.measureText(text).toInt()
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    /**
     * This runs after the property initializers, so paint and text exist before intrinsicWidth
     * measures them.
     */
    init {
        setBounds(0, 0, intrinsicWidth, intrinsicHeight)
    }
}
