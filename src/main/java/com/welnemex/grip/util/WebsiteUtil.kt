package com.welnemex.grip.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import com.welnemex.grip.R

/**
 * Opens web pages in the browser.
 */
class WebsiteUtil {

    /**
     * Does nothing without a context (e.g. a detached fragment); tells the user when no app can
     * open the page.
     */
    fun visitWebsite(context: Context?, url: String) {
        if (context == null) return
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(context, R.string.oops_something_went_wrong_on_our_end_please_try_again_later, Toast.LENGTH_SHORT).show()
        }
    }
}
