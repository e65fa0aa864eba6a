package com.welnemex.grip.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.welnemex.android.common.ui.getColorIntFromAttr
import com.welnemex.grip.R

/**
 * The institution's background image behind the app's screens. Main pages show it as it is;
 * secondary pages cover it with the secondary background colour.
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
        setColorFilter(getColorIntFromAttr(context, R.attr.secondary_theme_background_color))
    }

    fun hide() {
        visibility = GONE
    }

    fun clearOverlayColor() {
        clearColorFilter()
    }
}
