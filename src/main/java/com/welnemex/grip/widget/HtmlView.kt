/*
 * Renders an HTML string in a transparent WebView. Inline images pointing at a relative proxy path
 * are rewritten to absolute URLs under the configured base URL. Those requests are fetched through
 * the supplied OkHttp client instead of the WebView's own loader. Links to any other address open
 * in an external viewer. initialize must run once, before setHtml, because it sets the lateinit
 * fields and attaches the WebView.
 */
package com.welnemex.grip.widget

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.util.AttributeSet
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import com.welnemex.android.common.ui.welnemex.enableDarkTheme
import com.welnemex.android.common.ui.welnemex.darkmode.DarkModeDetector
import com.welnemex.android.common.ui.welnemex.launchExternalViewer
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.IOException

class HtmlView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private companion object {
        const val ENDPOINT_URL = "node/messages/image"
        const val PROXY_URL = "/a/consumer/api/$ENDPOINT_URL"
    }

    /**
     * The WebView is built once and added as a child only by initialize.
     */
    private val webView = WebView(context).apply {
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
        // Transparent, so the container's background shows behind the page.
        setBackgroundColor(Color.TRANSPARENT)
    }
    private lateinit var okHttpClient: OkHttpClient
    private lateinit var baseUrl: String
    private lateinit var darkModeDetector: DarkModeDetector

    fun initialize(baseUrl: String, okHttpClient: OkHttpClient, darkModeDetector: DarkModeDetector) {
        this.baseUrl = baseUrl
        this.okHttpClient = okHttpClient
        this.darkModeDetector = darkModeDetector
        webView.webViewClient = HtmlWebViewClient(okHttpClient, context, baseUrl)
        addView(webView)
    }

    fun setHtml(html: String) {
        // Replace SRC. This is a special case value that represents a requested resource
        // Replace this with the actual resource
        val fixedHtml = html.replace(
            """src="$PROXY_URL""",
            """src="${baseUrl}$ENDPOINT_URL"""
        )
        // A null base URL gives the page no origin to resolve relative paths against, which is why
        // image sources are made absolute first.
        webView.loadDataWithBaseURL(
            null,
            fixedHtml,
            "text/html",
            "UTF-8",
            null
        )
        // Applied after every load, using the detector's state at the time of the call.
        webView.enableDarkTheme(darkModeDetector.isDarkModeEnabled())
    }

    private class HtmlWebViewClient(
        private val okHttpClient: OkHttpClient,
        private val context: Context,
        private val baseUrl: String
    ) : WebViewClient() {

        /**
         * Matches on the endpoint path and the exact scheme, host and port of baseUrl. Uri returns
         * -1 for a port that isn't written, so an explicit default port doesn't match an implicit
         * one.
         */
        private fun isEndpointRequest(url: Uri): Boolean {
            val base = Uri.parse(baseUrl)
            return url.toString().contains(ENDPOINT_URL) &&
                url.scheme.equals(base.scheme, ignoreCase = true) &&
                url.host.equals(base.host, ignoreCase = true) &&
                url.port == base.port
        }

        /**
         * Returning true cancels navigation inside the WebView. Only URLs containing the endpoint
         * path load in place.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean =
            if (!request?.url.toString().contains(ENDPOINT_URL)) {
                context.launchExternalViewer(request?.url.toString())
                true
            } else {
                false
            }

        /**
         * WebView calls this off the UI thread, so the blocking execute() does not stall the UI.
         */
        override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? =
            if (isEndpointRequest(request.url)) {
                val authenticatedRequest = Request.Builder()
                    .url(request.url.toString())
                    .build()
                try {
                    // An error status gives an empty response, not the error body.
                    okHttpClient.newCall(authenticatedRequest).execute().let {
                        if (!it.isSuccessful) {
                            it.close()
                            WebResourceResponse(null, null, null)
                        } else WebResourceResponse(
                            it.body?.contentType()?.toString(),
                            it.body?.contentType()?.charset()?.name(),
                            it.body?.byteStream()
                        )
                    }
                } catch (e: IOException) {
                    // Returning null lets the WebView attempt the load itself.
                    null
                }
            } else {
                super.shouldInterceptRequest(view, request)
            }
    }
}
