/*
 * Shows themed snackbars on a view: public extensions that take a string or a string resource pick
 * an error or success theme, and all of them funnel into one private builder that colors the bar
 * and shows it for a long duration.
 */
@file:JvmName("SnackBarUtilKt")

package com.welnemex.android.common.ui.welnemex

import android.view.View
import androidx.annotation.StringRes
import com.welnemex.android.common.ui.welnemex.widget.ThemableSnackbar
import com.welnemex.android.common.ui.getColorIntFromAttr
import com.google.android.material.snackbar.Snackbar

fun View.renderErrorSnackbar(text: String) {
    this.renderSnackbar(text, SnackbarTheme.ERROR)
}

fun View.renderSuccessSnackbar(text: String) {
    this.renderSnackbar(text, SnackbarTheme.SUCCESS)
}

/**
 * getText keeps any styling in the resource text, which is why renderSnackbar takes a CharSequence
 * rather than a String.
 */
fun View.renderErrorSnackbar(@StringRes textResId: Int) {
    val text = this.resources.getText(textResId)
    this.renderSnackbar(text, SnackbarTheme.ERROR)
}

fun View.renderSuccessSnackbar(@StringRes textResId: Int) {
    val text = this.resources.getText(textResId)
    this.renderSnackbar(text, SnackbarTheme.SUCCESS)
}

/**
 * A top-level function taking the view as its first parameter compiles to the same JVM signature
 * as the matching extension, so it needs its own JVM name; the two overloads still differ by
 * parameter type.
 */
@JvmName("renderSuccessSnackbarOn")
fun renderSuccessSnackbar(view: View, text: String) = view.renderSuccessSnackbar(text)

@JvmName("renderSuccessSnackbarOn")
fun renderSuccessSnackbar(view: View, @StringRes textResId: Int) = view.renderSuccessSnackbar(textResId)

fun ThemableSnackbar.themedAsError(): ThemableSnackbar {
    return this.setTextColor(this.context.getColorIntFromAttr(R.attr.error_text_color))
            .setBackgroundColor(this.context.getColorIntFromAttr(R.attr.error_background_color))
}

fun ThemableSnackbar.themedAsSuccess(): ThemableSnackbar {
    return this.setTextColor(this.context.getColorIntFromAttr(R.attr.toast_text_color))
            .setBackgroundColor(this.context.getColorIntFromAttr(R.attr.body_text_completed_color))
}

private fun View.renderSnackbar(
    text: CharSequence,
    theme: SnackbarTheme,
    snackbarDuration: Int = Snackbar.LENGTH_LONG,
    primaryAction: SnackbarAction? = null
) {
    ThemableSnackbar.make(this, text, snackbarDuration).let { themableSnackbar ->
        val themedSnackbar = when (theme) {
            SnackbarTheme.ERROR -> themableSnackbar.themedAsError()
            SnackbarTheme.SUCCESS -> themableSnackbar.themedAsSuccess()
        }
        // No caller in this file passes an action, so for them this branch is skipped and the bar
        // has no action button.
        primaryAction?.let { themedSnackbar.setAction(it.textResId, it.listener) }

        themedSnackbar.show()
    }
}
