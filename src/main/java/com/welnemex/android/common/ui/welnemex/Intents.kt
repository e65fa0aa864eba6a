@file:JvmName("IntentsKt")

package com.welnemex.android.common.ui.welnemex

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.provider.Settings
import android.webkit.WebView
import arrow.core.Either
import androidx.core.content.FileProvider
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature
import java.io.File

/**
 * Opens [url] in whichever app handles it, such as the browser.
 */
fun Context.launchExternalViewer(url: String) {
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

/**
 * Opens the dialer with [phoneNumber] filled in; the user places the call.
 */
fun Context.callPhoneNumber(phoneNumber: String) {
    startActivity(Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phoneNumber, null)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

@JvmName("callPhoneNumberFrom")
fun callPhoneNumber(context: Context, phoneNumber: String) = context.callPhoneNumber(phoneNumber)

/**
 * Opens the store listing of [packageName]: the Play Store app when present, else its web page.
 */
fun openPlayStore(context: Context, packageName: String) {
    try {
        context.startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    } catch (e: ActivityNotFoundException) {
        context.launchExternalViewer("https://play.google.com/store/apps/details?id=$packageName")
    }
}

/**
 * Opens the Authy app's store listing.
 */
fun Context.launchAuthyAppDownload() = openPlayStore(this, AUTHY_PACKAGE_NAME)

private const val AUTHY_PACKAGE_NAME = "com.authy.authy"

/**
 * A chooser, titled [title], of the apps that can pick an image.
 */
fun Context.getImageChooserIntent(title: String): Intent =
    Intent.createChooser(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), title)

/**
 * Asks a camera app to take a photo into [file], shared through the app's attachment provider; with
 * [withCustomToolbar] the camera apps are offered in a chooser of their own.
 */
fun Context.getImageCaptureIntent(file: File, withCustomToolbar: Boolean = false): Intent {
    val uri = FileProvider.getUriForFile(this, "$packageName.attachment.provider", file)
    val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        .putExtra(MediaStore.EXTRA_OUTPUT, uri)
        .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
    return if (withCustomToolbar) Intent.createChooser(intent, null) else intent
}

fun goToSystemDateAndTimeSettings(context: Context) {
    context.startActivity(Intent(Settings.ACTION_DATE_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

/**
 * Draws the web content dark when [darkMode] is on and the WebView supports it.
 */
fun WebView.enableDarkTheme(darkMode: Boolean) {
    if (darkMode && WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
        WebSettingsCompat.setForceDark(settings, WebSettingsCompat.FORCE_DARK_ON)
    }
}

/**
 * Opens a mail to [supportEmails] whose body is the diagnostic [report], or the reason it could
 * not be made.
 */
fun Context.launchSendFeedback(supportEmails: List<String>, report: Either<Throwable, String>) {
    val body = report.fold({ it.message.orEmpty() }, { it })
    val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
        .putExtra(Intent.EXTRA_EMAIL, supportEmails.map { it.trim() }.filter { it.isNotEmpty() }.toTypedArray())
        .putExtra(Intent.EXTRA_TEXT, body)
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    try {
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        // No mail app is installed: nothing can send the feedback.
    }
}

@JvmName("launchSendFeedbackFrom")
fun launchSendFeedback(context: Context, supportEmails: List<String>, report: Either<Throwable, String>) =
    context.launchSendFeedback(supportEmails, report)
