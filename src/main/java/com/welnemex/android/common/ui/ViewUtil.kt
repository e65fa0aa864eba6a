package com.welnemex.android.common.ui

import android.content.Context
import android.graphics.Rect
import android.util.TypedValue
import android.view.TouchDelegate
import android.view.View
import android.view.inputmethod.InputMethodManager

object ViewUtil {

    /** The smallest touch target, in dp, that accessibility guidelines allow. */
    private const val MINIMUM_TOUCH_SIZE_DP = 48f

    @JvmStatic
    fun dipToPixels(context: Context?, dip: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, requireNotNull(context).resources.displayMetrics)

    @JvmStatic
    fun dipToPixels(context: Context?, dip: Int): Float = dipToPixels(context, dip.toFloat())

    /**
     * Hides the soft keyboard shown for [view]'s window. A null view does nothing.
     */
    @JvmStatic
    fun hideKeyboard(view: View?) {
        view ?: return
        val inputMethodManager =
            view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        inputMethodManager?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    @JvmStatic
    fun showKeyboard(view: View?) {
        view ?: return
        view.requestFocus()
        val inputMethodManager =
            view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        inputMethodManager?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    @JvmStatic
    fun setPaddingLeft(view: View, paddingLeft: Int) {
        view.setPadding(paddingLeft, view.paddingTop, view.paddingRight, view.paddingBottom)
    }

    /**
     * Grows [view]'s touch area, through a [TouchDelegate] on its parent, to at least 48dp square.
     */
    @JvmStatic
    fun ensureViewHitRectForTouchSize(view: View) {
        val parent = view.parent as? View ?: return
        parent.post {
            val minimumSize = dipToPixels(view.context, MINIMUM_TOUCH_SIZE_DP).toInt()
            val hitRect = Rect()
            view.getHitRect(hitRect)
            val extraWidth = (minimumSize - hitRect.width()).coerceAtLeast(0) / 2
            val extraHeight = (minimumSize - hitRect.height()).coerceAtLeast(0) / 2
            hitRect.inset(-extraWidth, -extraHeight)
            parent.touchDelegate = TouchDelegate(hitRect, view)
        }
    }

    /**
     * Makes [view] reachable by accessibility focus, or hides it from accessibility services.
     */
    @JvmStatic
    fun setViewAccessibility(view: View, focusable: Boolean) {
        view.isFocusable = focusable
        view.importantForAccessibility = if (focusable) {
            View.IMPORTANT_FOR_ACCESSIBILITY_YES
        } else {
            View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
        }
    }
}
