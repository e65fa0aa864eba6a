/*
 * Sets up the WebView's request interception and, when possible, dark rendering. It then redraws
 * title, date and HTML on each view state. Delete and its confirmation go through the view model,
 * and a missing message pops the screen unless it is hosted in the dual pane.
 */
package com.welnemex.android.message.view

import android.os.Bundle
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature
import com.welnemex.android.common.navigation.parcelableArgs
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.common.ui.renderConfirmationDialog
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.common.ui.welnemex.NavigationIcon
import com.welnemex.android.common.ui.welnemex.ToolbarCallbacks
import com.welnemex.android.common.ui.welnemex.ToolbarConfiguration
import com.welnemex.android.common.ui.welnemex.darkmode.DarkModeDetector
import com.welnemex.android.message.R
import com.welnemex.android.message.databinding.FragmentMessageDetailsBinding
import com.welnemex.android.message.model.MessageId
import com.welnemex.android.message.navigation.MessageDestinations
import com.welnemex.android.message.presentation.messagedetails.MessageDetailsViewModel
import com.welnemex.android.message.presentation.messagedetails.MessageDetailsViewModelFactory
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * One message of the institution. Its HTML is shown against the API's base URL, and resources it
 * loads from that host go through the app's HTTP client, so they carry the user's session.
 */
class MessageDetailsFragment(
    factory: MessageDetailsViewModelFactory,
    private val baseUrl: String,
    private val okHttpClient: OkHttpClient,
    private val darkModeDetector: DarkModeDetector,
) : Fragment(R.layout.fragment_message_details), ViewStateConfirmationDialogFragment.Callbacks {

    private val args by parcelableArgs<MessageDestinations.MessageDetails.Args>()
    /**
     * The factory receives a MessageId built from the args, so each message screen has its own
     * view model.
     */
    val viewModel by viewModels<MessageDetailsViewModel> { factory.create(MessageId(args.messageId)) }
    private val views by viewBindings { FragmentMessageDetailsBinding.bind(it) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        views.webView.webViewClient = object : WebViewClient() {
            // WebView calls this off the main thread, which is why the blocking execute call can
            // run here.
            override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
                val url = request.url.toString()
                // Returning null lets WebView load the URL itself; only URLs starting with baseUrl
                // go through okHttpClient.
                if (!url.startsWith(baseUrl)) return null
                // Any exception during the call becomes null, which hands the request back to
                // WebView.
                return runCatching {
                    val response = okHttpClient.newCall(Request.Builder().url(url).build()).execute()
                    // A response without a body also falls back to WebView loading the URL.
                    val body = response.body ?: return null
                    // The MIME type is rebuilt as type/subtype without parameters, e.g.
                    // "text/html; charset=utf-8" gives "text/html" plus charset "UTF-8" passed
                    // separately; both are null when no content type is given.
                    WebResourceResponse(body.contentType()?.let { "${it.type}/${it.subtype}" }, body.contentType()?.charset()?.name(), body.byteStream())
                }.getOrNull()
            }
        }
        // Darkening needs both the app's dark mode and WebView support for the feature; otherwise
        // the page keeps its own colors.
        if (darkModeDetector.isDarkModeEnabled() && WebViewFeature.isFeatureSupported(WebViewFeature.ALGORITHMIC_DARKENING)) {
            WebSettingsCompat.setAlgorithmicDarkeningAllowed(views.webView.settings, true)
        }
        views.deleteButton.setOnClickListener { viewModel.onDeleteClicked() }

        viewModel.viewState.observe(viewLifecycleOwner) { viewState ->
            views.title.text = viewState.title
            views.date.text = viewState.date
            // Relative links and resources in the HTML resolve against baseUrl, which sends them
            // through the interceptor above; no history URL is given.
            views.webView.loadDataWithBaseURL(baseUrl, viewState.messageHtml, "text/html", "UTF-8", null)
        }
        viewModel.dialogState.observe(viewLifecycleOwner) { renderConfirmationDialog(it, DIALOG) }
        viewModel.messageNotFound.observe(viewLifecycleOwner) {
            // A missing message pops back, except when the screen is hosted by
            // MessageDualPaneFragment.
            if (parentFragment !is MessageDualPaneFragment) findNavController().navigateUp()
        }
    }

    override fun onResume() {
        super.onResume()
        // In the dual pane, the list's bar stays.
        if (parentFragment !is MessageDualPaneFragment) {
            (requireActivity() as ToolbarCallbacks).toolbarViewModel.updateToolbarConfiguration(
                ToolbarConfiguration.Standard(StringProvider.stringProviderForResource(R.string.messages), navigationIcon = NavigationIcon.UpArrow)
            )
        }
    }

    /**
     * Dialog buttons go to the view model, which decides what POSITIVE and NEGATIVE do.
     */
    override fun onDialogClicked(type: DialogButton, tag: String?) = viewModel.onDialogButtonClicked(type)

    override fun onDialogCancelled(tag: String?) = viewModel.onDialogCancelled()

    companion object {
        private const val DIALOG = "DIALOG"
    }
}
