/*
 * Gets a view model for the alert id from the navigation args and redraws the name, date and
 * message on each view state. The details button shows only when a deep link parsed. Button clicks
 * and dialog callbacks go to the view model, and its deep-link events open the named screen
 * through DeepLinkNavigator.
 */
package com.welnemex.android.message.view

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.welnemex.android.alert.model.AlertId
import com.welnemex.android.common.navigation.parcelableArgs
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.common.ui.renderConfirmationDialog
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.common.ui.welnemex.NavigationIcon
import com.welnemex.android.common.ui.welnemex.ToolbarCallbacks
import com.welnemex.android.common.ui.welnemex.ToolbarConfiguration
import com.welnemex.android.deeplink.navigation.DeepLinkNavigator
import com.welnemex.android.message.MessageUtil
import com.welnemex.android.message.R
import com.welnemex.android.message.databinding.FragmentAlertDetailsBinding
import com.welnemex.android.message.navigation.MessageDestinations
import com.welnemex.android.message.presentation.alertdetails.AlertDetailsViewModel
import com.welnemex.android.message.presentation.alertdetails.AlertDetailsViewModelFactory

/**
 * One alert of the message center; its link, when it has one, opens the screen it names.
 */
class AlertDetailsFragment(
    factory: AlertDetailsViewModelFactory,
    private val deepLinkNavigator: DeepLinkNavigator,
) : Fragment(R.layout.fragment_alert_details), ViewStateConfirmationDialogFragment.Callbacks {

    private val args by parcelableArgs<MessageDestinations.AlertDetails.Args>()
    /**
     * The factory receives an AlertId built from the args, so each alert screen has its own view
     * model.
     */
    val viewModel by viewModels<AlertDetailsViewModel> { factory.create(AlertId(args.alertId)) }
    private val views by viewBindings { FragmentAlertDetailsBinding.bind(it) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        views.viewDetailsButton.setOnClickListener { viewModel.onViewDetailsClicked() }
        views.deleteButton.setOnClickListener { viewModel.onDeleteClicked() }

        // Each emission redraws every field, so an alert that changes in storage updates in place.
        viewModel.viewState.observe(viewLifecycleOwner) { viewState ->
            views.title.text = viewState.alert.name
            views.date.text = MessageUtil.formatMessageDetailsDate(viewState.alert.date)
            views.message.text = viewState.alert.message
            views.viewDetailsButton.isVisible = viewState.deepLink != null
        }
        // The confirmation dialog is rendered under the DIALOG tag; the callbacks below receive
        // the tag but ignore it.
        viewModel.dialogState.observe(viewLifecycleOwner) { renderConfirmationDialog(it, DIALOG) }
        // A null event value opens nothing.
        viewModel.navigateToDeepLink.observe(viewLifecycleOwner) { deepLink ->
            deepLink?.let { deepLinkNavigator.navigateToDeeplink(this, it) }
        }
        // A deleted alert leaves the screen, unless it sits in the dual pane.
        viewModel.alertNotFound.observe(viewLifecycleOwner) {
            if (parentFragment !is MessageDualPaneFragment) findNavController().navigateUp()
        }
    }

    override fun onResume() {
        super.onResume()
        // In the dual pane, the list's bar stays.
        if (parentFragment !is MessageDualPaneFragment) {
            (requireActivity() as ToolbarCallbacks).toolbarViewModel.updateToolbarConfiguration(
                ToolbarConfiguration.Standard(StringProvider.stringProviderForResource(R.string.alerts), navigationIcon = NavigationIcon.UpArrow)
            )
        }
    }

    /**
     * Dialog buttons go to the view model, which decides what POSITIVE and NEGATIVE do.
     */
    override fun onDialogClicked(type: DialogButton, tag: String?) = viewModel.onDialogButtonClicked(type)

    /**
     * Dismissing the dialog clears its state in the view model.
     */
    override fun onDialogCancelled(tag: String?) = viewModel.onDialogCancelled()

    companion object {
        private const val DIALOG = "DIALOG"
    }
}
