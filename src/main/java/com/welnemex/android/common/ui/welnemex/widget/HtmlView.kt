package com.welnemex.android.common.ui.welnemex.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import com.welnemex.android.common.ui.welnemex.darkmode.DarkModeDetector
import com.welnemex.android.common.ui.welnemex.enableDarkTheme
import com.welnemex.android.common.ui.welnemex.launchExternalViewer
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.IOException

/**
 * This IS NOT AN EFFECTIVE DEFENSE of most HTML injection vectors
 * do a google search for `javascript:alert('XSS');` and see what comes up
 * this IS NOT SAFE if some malevolent actor has any control over the HTML being passed in
 */
class HtmlView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * PROXY_URL is the relative path expected inside src attributes. ENDPOINT_URL is appended
     * directly to baseUrl, so baseUrl needs a trailing slash.
     */
    private companion object {
        const val PROXY_URL = "/a/consumer/api/node/messages/image"
        const val ENDPOINT_URL = "node/messages/image"
    }

    private val webView: WebView

    /**
     * These stay unset until initialize runs, so calling setHtml before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var darkModeDetector: DarkModeDetector
    private lateinit var okHttpClient: OkHttpClient

    /** The base url of the api which will be used to proxy requests for images
     */
    private lateinit var baseUrl: String

    /**
     * This must be called on this view for it to work
     */
    fun initialize(baseUrl: String, okHttpClient: OkHttpClient, darkModeDetector: DarkModeDetector) {
        this.baseUrl = baseUrl
        this.okHttpClient = okHttpClient
        this.darkModeDetector = darkModeDetector

        webView.webViewClient = HtmlWebViewClient(okHttpClient, context, baseUrl)
        // The WebView is attached only here, so initialize must run exactly once. Adding the same
        // child a second time throws.
        addView(webView)
    }

    fun setHtml(html: String) {
        //swap out the (relative) proxy URL for the actual one we need to call out to
        val proxyHTML = html.replace("src=\"$PROXY_URL", "src=\"$baseUrl$ENDPOINT_URL", false)
        webView.loadDataWithBaseURL(null, proxyHTML, "text/html", "UTF-8", null)
        // Dark mode is read on every call, so each new document picks up the current setting.
        webView.enableDarkTheme(darkModeDetector.isDarkModeEnabled())
    }

    init {
        webView = WebView(context).apply {
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            setBackgroundColor(Color.TRANSPARENT)
        }
    }

    private class HtmlWebViewClient(
        private val okHttpClient: OkHttpClient,
        private val context: Context,
        private val baseUrl: String,
    ) : WebViewClient() {
        /**
         * This is a prefix match, so any path or query under the endpoint counts.
         */
        private fun isEndpointUrl(url: String): Boolean = url.startsWith("$baseUrl$ENDPOINT_URL")

        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            // If we're attempting to load from the proxy URL, we actually want to load it directly inline.
            val requestUrl = request?.url.toString()
            if (isEndpointUrl(requestUrl)) {
                return false
            }
            // If we're attempting to load anything else, we'll wish to kick out of the context of any modified WebView, to let things proceed as they normally would.
            context.launchExternalViewer(request?.url.toString())
            return true
        }

        /**
         * WebView calls this off the main thread, so the blocking execute() below does not stall
         * the UI.
         */
        override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
            val url = request.url.toString()
            if (isEndpointUrl(url)) {
                val newRequest: Request = Request.Builder()
                    .url(url)
                    .build()
                return try {
                    val response = okHttpClient.newCall(newRequest).execute()
                    if (!response.isSuccessful) {
                        response.close()
                        return WebResourceResponse(null, null, null)
                    }
                    // A null body yields a null MIME type and a null stream.
                    val contentType = response.body?.contentType()?.toString()
                    val contentEncoding = response.body?.contentType()?.charset()?.name()
                    val inputStream = response.body?.byteStream()
                    WebResourceResponse(contentType, contentEncoding, inputStream)
                } catch (e: IOException) {
                    //we tried. we failed; return null, and have WebView do whatever it wants
                    null
                }
            }
            return super.shouldInterceptRequest(view, request)
        }
    }
}
