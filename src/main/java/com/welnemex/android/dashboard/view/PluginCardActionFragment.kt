/*
 * Shows a plugin card's page in a web view. Its URL is fetched through a view model keyed by
 * either an institution link id or a plain URL from the navigation arguments. onViewCreated sets
 * the toolbar title, enables JavaScript, wires the retry button, starts observing, and starts the
 * first fetch only while the state is still pending. render then shows the progress bar, the error
 * text with the retry button, or the web view, depending on the state.
 */
package com.welnemex.android.dashboard.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import arrow.core.left
import arrow.core.right
import com.welnemex.android.common.navigation.parcelableArgs
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.common.ui.welnemex.ToolbarCallbacks
import com.welnemex.android.common.ui.welnemex.ToolbarConfiguration
import com.welnemex.android.dashboard.R
import com.welnemex.android.dashboard.databinding.FragmentPluginCardActionBinding
import com.welnemex.android.dashboard.navigation.DashboardDestinations
import com.welnemex.android.dashboard.presentation.pluginframework.PluginCardActionViewModel
import com.welnemex.android.dashboard.presentation.pluginframework.PluginCardActionViewModelFactory
import com.welnemex.android.dashboard.presentation.pluginframework.PluginCardActionViewState
import com.welnemex.android.institution.model.InstitutionLinkId

/**
 * The page a plugin card's action or internal link opens: the card's URL, or the URL its
 * institution link resolves to, in a web view.
 */
class PluginCardActionFragment(
    viewModelFactory: () -> PluginCardActionViewModelFactory,
) : Fragment(R.layout.fragment_plugin_card_action) {

    private val args: DashboardDestinations.PluginCardAction.Args by parcelableArgs()

    /**
     * The factory block runs only when this fragment's view model is first created. Later reads
     * reuse the stored instance, so the arguments are read into it once.
     */
    private val viewModel: PluginCardActionViewModel by viewModels {
        val linkId = args.institutionLinkId
        // When an institution link id is present it wins over the URL and becomes the Right side.
        // Otherwise the URL becomes the Left side.
        viewModelFactory().create(if (linkId != null) InstitutionLinkId(linkId).right() else args.url.orEmpty().left())
    }

    private val views by viewBindings(FragmentPluginCardActionBinding::bind)

    /**
     * The suppression covers the JavaScript flag set on the web view below.
     */
    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as? ToolbarCallbacks)?.toolbarViewModel?.updateToolbarConfiguration(
            ToolbarConfiguration.Standard(args.title.asStringProvider())
        )
        views.webView.settings.javaScriptEnabled = true
        views.emptyView.setText(R.string.error_loading_page)
        // Retry asks the view model again. The observer below then redraws whatever state comes
        // back.
        views.retryButton.setOnClickListener { viewModel.getActionUrl() }
        viewModel.viewState.observe(viewLifecycleOwner, ::render)
        // Fetching only from the pending state means a recreated view, such as after rotation,
        // does not start a second fetch when the view model already has a result or an error.
        if (viewModel.viewState.value == PluginCardActionViewState.PendingGetActionUrl) {
            viewModel.getActionUrl()
        }
    }

    private fun render(viewState: PluginCardActionViewState) {
        // Exactly one of loading, error or page is visible for each state. Error turns on both the
        // message and the retry button.
        views.progressBar.isVisible = viewState == PluginCardActionViewState.PendingGetActionUrl
        views.emptyView.isVisible = viewState == PluginCardActionViewState.ErrorGetActionUrl
        views.retryButton.isVisible = viewState == PluginCardActionViewState.ErrorGetActionUrl
        views.webView.isVisible = viewState is PluginCardActionViewState.SuccessGetActionUrl
        // The page is loaded only when its URL differs from what the web view reports. This stops
        // the same success state, delivered again on re-observation, from reloading the page.
        if (viewState is PluginCardActionViewState.SuccessGetActionUrl && views.webView.url != viewState.url) {
            views.webView.loadUrl(viewState.url)
        }
    }
}
