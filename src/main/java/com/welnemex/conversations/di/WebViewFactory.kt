package com.welnemex.conversations.di

import android.content.Context
import android.webkit.WebView

/**
 * Builds the web views that show authenticated forms.
 */
class WebViewFactory {
    fun create(context: Context): WebView = WebView(context)
}
