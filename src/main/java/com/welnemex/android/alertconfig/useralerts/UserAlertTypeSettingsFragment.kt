/*
 * Shows the settings for one alert type in a bottom sheet and saves the user's channel choices.
 * The alert type comes from the fragment arguments and is passed to the view model twice: once to
 * load the settings and again when Save is tapped. The fragment observes the view model's state
 * and redraws the sheet, and it closes itself on error or once saving is finished. Channel toggles
 * in the list go straight to the view model, so the view model, not the views, holds the pending
 * choices until they are saved.
 */
package com.welnemex.android.alertconfig.useralerts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.welnemex.android.alertconfig.R
import com.welnemex.android.alertconfig.databinding.FragmentAlertTypeSettingsBinding
import com.welnemex.android.alertconfig.navigation.AlertConfigDestinations
import com.welnemex.android.common.navigation.parcelableArgs
import com.welnemex.android.common.ui.renderConfirmationDialog
import com.welnemex.android.common.ui.welnemex.widget.CallToActionStatefulButton
import com.welnemex.android.common.ui.welnemex.widget.DividerDecorator
import com.welnemex.android.common.ui.dialog.BaseBottomSheetDialogFragment
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment

/**
 * The view model factory is a constructor argument, so the system can only recreate this fragment
 * through a FragmentFactory that supplies it.
 */
class UserAlertTypeSettingsFragment(
    private val viewModelFactory: UserAlertTypeSettingsViewModel.Factory,
) : BaseBottomSheetDialogFragment(), ViewStateConfirmationDialogFragment.Callbacks {

    private companion object {
        private const val DIALOG_TAG = "DIALOG"
    }

    /**
     * Parsed from the fragment arguments; its alertType is used both to load the settings and to
     * save them.
     */
    private val args: AlertConfigDestinations.UserAlertTypeSettings.Args by parcelableArgs()

    /**
     * The factory's create is called only on first access, and the view model is scoped to this
     * fragment.
     */
    val viewModel: UserAlertTypeSettingsViewModel by viewModels { viewModelFactory.create() }
    private lateinit var views: FragmentAlertTypeSettingsBinding
    private lateinit var alertTypeSettingsListController: AlertTypeSettingsListController

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        views = FragmentAlertTypeSettingsBinding.inflate(inflater, container, false)

        return views.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Loading only shows the spinner, and render hides it again. Error and Finished both close
        // the sheet.
        viewModel.alertConfigViewState.observe(viewLifecycleOwner) { viewState ->
            when (viewState) {
                AlertConfigTypeSettingsViewState.Loading -> {
                    views.loadingLayout.visibility = View.VISIBLE
                }
                is AlertConfigTypeSettingsViewState.Content -> render(viewState)
                AlertConfigTypeSettingsViewState.Error -> {
                    dismiss()
                }
                AlertConfigTypeSettingsViewState.Finished -> {
                    dismiss()
                }
            }
        }

        // render reads this controller, so it has to be assigned before any Content state reaches
        // the observer.
        alertTypeSettingsListController = AlertTypeSettingsListController { channelType, enabled ->
            viewModel.onUpdateChannelToggle(channelType, enabled)
        }

        views.alertChannelList.addItemDecoration(
            DividerDecorator(
                context = requireContext(),
                itemDividerResource = R.drawable.indented_divider_16dps,
            ),
        )
        views.alertChannelList.adapter = alertTypeSettingsListController.adapter

        // Called after the observer is registered, so the states produced by this request have a
        // listener.
        viewModel.requestAlertSettings(args.alertType)

        views.saveButton.setOnClickListener {
            viewModel.update(args.alertType)
        }
    }

    private fun render(viewStateConfig: AlertConfigTypeSettingsViewState.Content) {
        // The dialog comes from the view state and uses a fixed tag, so each render deals with the
        // same single dialog slot.
        renderConfirmationDialog(this, viewStateConfig.dialog, DIALOG_TAG)
        // While a save is in progress the sheet cannot be dismissed, so the save cannot be
        // abandoned halfway.
        isCancelable = !viewStateConfig.saving
        views.apply {
            alertTypeName.text = viewStateConfig.name
            alertTypeDescription.text = viewStateConfig.description
            alertTypeSettingsListController.data = viewStateConfig.channelViewStates
            // Save is shown only when isOverridable is true; any other value hides it.
            saveButton.visibility =
                when (viewStateConfig.isOverridable) {
                    true -> View.VISIBLE
                    else -> View.GONE
                }
            saveButton.state =
                when (viewStateConfig.saving) {
                    true -> CallToActionStatefulButton.State.PROGRESS
                    else -> CallToActionStatefulButton.State.NORMAL
                }
            loadingLayout.visibility = View.GONE
        }
    }

    /**
     * Any button, whatever the tag, just tells the view model to clear the dialog from the state.
     */
    override fun onDialogClicked(
        type: DialogButton,
        tag: String?,
    ) {
        viewModel.closeDialog()
    }

    override fun onDialogCancelled(tag: String?) {
        viewModel.closeDialog()
    }
}
