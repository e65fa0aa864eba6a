/*
 * Builds a WebView in code, titles the activity from config, and either loads the request that
 * WebViewViewModel works out or restores the page after recreation. The view model is created
 * lazily on first access from the injected factory and config, so both must be ready before
 * onViewCreated reads it. webView is set in onCreateView and is saved only if it was created.
 */
package com.welnemex.grip.webview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.viewModels
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature
import com.welnemex.android.common.ui.welnemex.darkmode.DarkModeDetector
import com.welnemex.grip.fragment.BaseFragment
import com.welnemex.grip.module.FragmentComponent
import javax.inject.Inject

/**
 * Shows the web page that [config] names inside the app; subclasses say which page.
 */
abstract class WebViewFragment : BaseFragment() {

    @Inject
    lateinit var darkModeDetector: DarkModeDetector

    @Inject
    lateinit var viewModelFactory: WebViewViewModel.Factory

    abstract val config: WebViewConfiguration

    private val viewModel: WebViewViewModel by viewModels { viewModelFactory.create(config) }

    lateinit var webView: WebView

    override fun inject(fragmentComponent: FragmentComponent) = fragmentComponent.inject(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        webView = WebView(requireContext())
        return webView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().title = config.title
        webView.webViewClient = WebViewClient()
        if (darkModeDetector.isDarkModeEnabled() && WebViewFeature.isFeatureSupported(WebViewFeature.ALGORITHMIC_DARKENING)) {
            WebSettingsCompat.setAlgorithmicDarkeningAllowed(webView.settings, true)
        }
        // On a fresh start the request is observed and loaded. After recreation the WebView's
        // saved state, with its history, is restored instead, and the request is not loaded again.
        if (savedInstanceState == null) {
            viewModel.pageRequest.observe(viewLifecycleOwner) { webView.loadUrl(it.url, it.headers) }
        } else {
            webView.restoreState(savedInstanceState)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The check keeps a fragment whose view was never created from failing on the unset
        // lateinit.
        if (::webView.isInitialized) webView.saveState(outState)
    }
}
