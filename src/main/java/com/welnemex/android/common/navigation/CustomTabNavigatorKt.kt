/*
 * Opens a URL in a Custom Tab whose toolbar uses the given color. If no installed app can handle
 * the intent, it shows an alert dialog with the given theme, message and button text.
 */
@file:JvmName("CustomTabNavigatorKt")

package com.welnemex.android.common.navigation

import android.content.ActivityNotFoundException
import android.content.Context
import android.net.Uri
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.browser.customtabs.CustomTabsIntent
import com.google.android.material.dialog.MaterialAlertDialogBuilder

fun navigateToCustomTab(
    context: Context,
    url: String,
    @ColorInt
    toolbarColor: Int,
    errorDialogTheme: Int,
    @StringRes
    errorMessage: Int,
    @StringRes
    errorPositiveButtonText: Int,
) {
    val customTabsIntent = CustomTabsIntent.Builder()
        .setToolbarColor(toolbarColor)
        .build()
    try {
        // launchUrl throws ActivityNotFoundException when no activity resolves the intent; the
        // catch turns that case into the dialog.
        customTabsIntent.launchUrl(context, Uri.parse(url))
    } catch (e: ActivityNotFoundException) {
        // The dialog has no title and a single button, which only closes it.
        val dialog = MaterialAlertDialogBuilder(context, errorDialogTheme)
            .setTitle(null)
            .setMessage(errorMessage)
            .setPositiveButton(errorPositiveButtonText) { _, _ ->
                // Nothing to do; the button only dismisses the dialog.
            }.create()
        dialog.show()
    }
}
