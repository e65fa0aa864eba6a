package com.welnemex.grip.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/**
 * An overlay at the top of a screen that shows one view at a time.
 */
class DropDownOverlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /** Replaces what the overlay shows; null leaves it empty. */
    fun setContentView(view: View?) {
        removeAllViews()
        view?.let { addView(it) }
    }

    fun show() {
        visibility = VISIBLE
    }

    fun hide() {
        visibility = GONE
    }
}
