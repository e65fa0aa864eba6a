/*
 * Wraps a Material Snackbar so callers can colour its text and background and add an action and a
 * callback through chained calls, then show or dismiss it. The constructor is private, so make is
 * the only way to build one.
 */
package com.welnemex.android.common.ui.welnemex.widget

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import com.google.android.material.snackbar.Snackbar

/**
 * A [Snackbar] whose text and background colors can be set, each setter returning the snackbar
 * for chaining.
 */
class ThemableSnackbar private constructor(private val snackbar: Snackbar) {

    val context: Context
        get() = snackbar.context

    fun setTextColor(@ColorInt color: Int): ThemableSnackbar = apply {
        // The action text takes the same colour as the message.
        snackbar.setTextColor(color)
        snackbar.setActionTextColor(color)
    }

    fun setBackgroundColor(@ColorInt color: Int): ThemableSnackbar = apply {
        snackbar.setBackgroundTint(color)
    }

    fun setAction(@StringRes textResId: Int, listener: View.OnClickListener): ThemableSnackbar = apply {
        snackbar.setAction(textResId, listener)
    }

    fun setAction(@StringRes textResId: Int, listener: (View) -> Unit): ThemableSnackbar = apply {
        snackbar.setAction(textResId, listener)
    }

    fun setCallback(callback: Snackbar.Callback): ThemableSnackbar = apply {
        // This uses addCallback, so each call adds another callback instead of replacing earlier
        // ones.
        snackbar.addCallback(callback)
    }

    fun show() {
        snackbar.show()
    }

    fun dismiss() {
        snackbar.dismiss()
    }

    companion object {
        @JvmStatic
        fun make(view: View, text: CharSequence, duration: Int): ThemableSnackbar =
            ThemableSnackbar(Snackbar.make(view, text, duration))

        /**
         * checkNotNull turns a null view into an IllegalStateException before Snackbar.make is
         * reached.
         */
        @JvmStatic
        fun make(view: View?, @StringRes textResId: Int, duration: Int): ThemableSnackbar =
            ThemableSnackbar(Snackbar.make(checkNotNull(view), textResId, duration))
    }
}
