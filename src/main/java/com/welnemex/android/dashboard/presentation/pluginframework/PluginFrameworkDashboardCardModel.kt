/*
 * Binds a plugin card through view binding. After the base bind it sets the title, the menu and
 * the action button. It then picks which of progress, error and web page to show from the view
 * state's url and failed flag, and sends the page's link taps to the model's listeners. The page
 * is loaded only when its address differs from what the web view already shows.
 */
package com.welnemex.android.dashboard.presentation.pluginframework

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.view.isVisible
import arrow.core.Either
import com.welnemex.android.common.ui.ViewBindingRecyclerHolder
import com.welnemex.android.common.ui.ViewBindingRecyclerModel
import com.welnemex.android.common.ui.setOnSingleClickListener
import com.welnemex.android.dashboard.databinding.CardPluginFrameworkBinding
import com.welnemex.android.dashboard.model.DashboardCard
import com.welnemex.android.dashboard.presentation.DashboardCardViewState
import com.welnemex.android.deeplink.DeepLink
import com.welnemex.android.deeplink.parseDeepLink

/**
 * A plugin card: the institution's page for the card, its action button, and a retry when the
 * page's address could not be had. Links on the page open in the app: deep links where they lead,
 * anything else in the plugin card's page.
 */
data class PluginFrameworkDashboardCardModel(
    val viewState: DashboardCardViewState.PluginFramework,
    val primaryActionClickListener: (title: String, institutionLinkId: String) -> Unit,
    val internalLinkClickListener: (title: String, url: String) -> Unit,
    val deepLinkClickListener: (DeepLink) -> Unit,
    val retryClickListener: () -> Unit,
    val menuClickListener: (DashboardCardViewState) -> Unit,
) : ViewBindingRecyclerModel<CardPluginFrameworkBinding>(CardPluginFrameworkBinding::inflate) {

    override fun bind(holder: ViewBindingRecyclerHolder<CardPluginFrameworkBinding>) {
        super.bind(holder)
        val title = viewState.config.card.title
        // Only plugin cards carry an action; for other card types action is null and the button is
        // hidden.
        val action = (viewState.config.card as? DashboardCard.DashboardPluginCard)?.cardAction
        holder.views.apply {
            pluginFrameworkCardTitle.text = title
            menuButton.setOnSingleClickListener { menuClickListener(viewState) }
            primaryAction.isVisible = action != null
            primaryAction.text = action?.label
            // With no action the click does nothing.
            primaryAction.setOnSingleClickListener { action?.let { primaryActionClickListener(title, it.institutionLinkId) } }
            // Three states: no url and not failed shows progress; failed shows the empty view and
            // retry, even with a url; a url without failure shows the page.
            progressBar.isVisible = viewState.url == null && !viewState.failed
            emptyView.isVisible = viewState.failed
            retryButton.isVisible = viewState.failed
            retryButton.setOnSingleClickListener { retryClickListener() }
            webView.isVisible = viewState.url != null && !viewState.failed
            // Replaced on every bind, so the callbacks use this model's title and listeners.
            webView.webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                    val url = request.url.toString()
                    when (val deepLink = parseDeepLink(url)) {
                        is Either.Right -> deepLinkClickListener(deepLink.value)
                        else -> internalLinkClickListener(title, url)
                    }
                    // Returning true stops the web view from loading any link itself, so every tap
                    // goes to a listener.
                    return true
                }
            }
            // Rebinding with the same url, e.g. after an unrelated state change, leaves the page
            // as it is.
            viewState.url?.takeIf { it != webView.url }?.let { webView.loadUrl(it) }
        }
    }
}
