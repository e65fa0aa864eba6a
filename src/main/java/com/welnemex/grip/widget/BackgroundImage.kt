package com.welnemex.grip.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.welnemex.grip.R

/**
 * The institution's background image behind the app's screens. Main pages show it as it is;
 * secondary pages cover it with the secondary pages' background colour, on which their words read.
 */
class BackgroundImage @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatImageView(context, attrs) {

    init {
        scaleType = ScaleType.CENTER_CROP
        setImageResource(R.drawable.fi_background_default)
    }

    fun showAsPrimaryPage() {
        visibility = VISIBLE
        clearOverlayColor()
    }

    fun showAsSecondaryPage() {
        visibility = VISIBLE
        setColorFilter(ContextCompat.getColor(context, R.color.secondary_page_background_color_default))
    }

    fun hide() {
        visibility = GONE
    }

    fun clearOverlayColor() {
        clearColorFilter()
    }
}
