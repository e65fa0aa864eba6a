package com.welnemex.android.common.ui.welnemex.widget

import android.content.Context
import android.util.AttributeSet

/**
 * A [ThemableImageView] that shows an icon.
 */
class ThemableIconImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ThemableImageView(context, attrs, defStyleAttr)
