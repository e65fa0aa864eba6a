/*
 * Shows a web page in a WebViewFragment, taking the URL, title and authentication flag from
 * parcelable navigation arguments. Once the view exists, it turns on JavaScript and installs a
 * JavascriptBridgeWebViewClient. That client's callbacks are routed to a sync, to popping the
 * navigation back stack, to loading another URL in the same WebView, and to deep-link navigation.
 * The injected navigator and sync helper are filled in through inject, so they must be set before
 * any callback runs.
 */
package com.welnemex.grip.webview

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.welnemex.android.common.navigation.parcelableArgs
import com.welnemex.android.deeplink.navigation.DeepLinkNavigator
import com.welnemex.android.institutionlink.navigation.InstitutionLinkDestinations
import com.welnemex.android.sync.usecase.SyncUtil
import com.welnemex.android.webview.JavascriptBridgeWebViewClient
import com.welnemex.grip.module.FragmentComponent
import javax.inject.Inject

class JavascriptBridgeWebViewFragment : WebViewFragment() {

    @Inject lateinit var deepLinkNavigator: DeepLinkNavigator
    @Inject lateinit var syncUtil: SyncUtil

    private val args: InstitutionLinkDestinations.JavascriptBridgeWebView.Args by parcelableArgs()

    /**
     * Built lazily, so the arguments are read on first access rather than when the fragment is
     * constructed.
     */
    override val config: WebViewConfiguration by lazy {
        WebViewConfiguration(
            webViewUrl = args.url,
            title = args.title,
            authenticatedByWelnemex = args.authenticatedByWelnemex,
        )
    }

    override fun inject(fragmentComponent: FragmentComponent) {
        fragmentComponent.inject(this)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs the base setup before this fragment changes the WebView's settings and client.
        super.onViewCreated(view, savedInstanceState)
        webView.settings.javaScriptEnabled = true
        // Replaces any client already set on the WebView. A close request pops this fragment off
        // the navigation back stack, and a page request loads into the same WebView.
        webView.webViewClient = JavascriptBridgeWebViewClient(
            context = requireContext(),
            onSync = { syncUtil.sync() },
            onCloseWebView = { findNavController().popBackStack() },
            onLoadPage = { webView.loadUrl(it) },
            onDeepLink = { deepLink -> deepLinkNavigator.navigateToDeeplink(this, deepLink) }
        )
    }
}
