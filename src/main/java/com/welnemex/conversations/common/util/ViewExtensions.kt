package com.welnemex.conversations.common.util

import android.view.View
import com.welnemex.android.common.ui.ViewUtil

/**
 * Keeps the horizontal padding and sets the top and bottom padding.
 */
fun View.replaceVerticalPadding(top: Int, bottom: Int) {
    setPadding(paddingLeft, top, paddingRight, bottom)
}

/**
 * Grows the view's touch area to the minimum touch size.
 */
fun View.ensureViewHitRectForTouchSize() = ViewUtil.ensureViewHitRectForTouchSize(this)
