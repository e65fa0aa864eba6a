/*
 * Setup function for a WebView that makes its background transparent and sets its dark theme from
 * the flag captured at construction.
 */
package com.welnemex.grip.support.view

import android.webkit.WebView
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import com.welnemex.android.common.ui.welnemex.enableDarkTheme

class ContactCardWebViewInit(private val darkMode: Boolean) : (WebView) -> Unit {
  override operator fun invoke(webView: WebView) {
    webView.setBackgroundColor(Color.Transparent.toArgb())
    webView.enableDarkTheme(darkMode)
  }
}
