package com.welnemex.grip.webview

/**
 * The page a [WebViewFragment] opens, its title, and whether the page is opened with the
 * session's Welnemex credentials.
 */
data class WebViewConfiguration(
    val webViewUrl: String,
    val title: String,
    val authenticatedByWelnemex: Boolean = false,
)
