package com.welnemex.android.webview

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import arrow.core.Either
import com.welnemex.android.deeplink.DeepLink
import com.welnemex.android.deeplink.parseDeepLink

/**
 * The web view client of the institution's bridge pages. A page asks the app for something by
 * opening a `welnemex:` URL: `welnemex://sync` syncs, `welnemex://close` closes the page, and any
 * other `welnemex:` URL naming an in-app screen opens that screen. Web pages load in the same web
 * view; other schemes (phone, mail) go to the apps that handle them.
 */
class JavascriptBridgeWebViewClient(
    private val context: Context,
    private val onSync: () -> Unit,
    private val onCloseWebView: () -> Unit,
    private val onLoadPage: (String) -> Unit,
    private val onDeepLink: (DeepLink) -> Unit,
) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
        handle(request.url)

    private fun handle(uri: Uri): Boolean {
        when (uri.scheme) {
            "http", "https" -> onLoadPage(uri.toString())
            BRIDGE_SCHEME -> when (uri.host) {
                "sync" -> onSync()
                "close" -> onCloseWebView()
                else -> (parseDeepLink(uri.toString()) as? Either.Right)?.let { onDeepLink(it.value) }
            }
            else -> try {
                context.startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            } catch (e: ActivityNotFoundException) {
                return false
            }
        }
        return true
    }

    companion object {
        const val BRIDGE_SCHEME = "welnemex"
    }
}
