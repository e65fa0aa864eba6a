/*
 * Sets up an indeterminate spinner that takes the platform progressBarStyle by default. It is
 * tinted only once, at construction, with the colour the theme gives for body text, so a later
 * theme change does not update it.
 */
package com.welnemex.android.common.ui.widget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import com.welnemex.android.common.ui.getColorIntFromAttr
import com.welnemex.android.common.ui.welnemex.R

/**
 * An endless progress spinner in the theme's color.
 */
class ProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.progressBarStyle,
) : android.widget.ProgressBar(context, attrs, defStyleAttr) {

    init {
        isIndeterminate = true
        indeterminateTintList = ColorStateList.valueOf(context.getColorIntFromAttr(R.attr.body_text_theme_color))
    }
}
