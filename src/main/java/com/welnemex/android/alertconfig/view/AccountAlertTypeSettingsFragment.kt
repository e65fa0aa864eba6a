/*
 * Shows one account alert type's settings in a bottom sheet, where the user can toggle its
 * delivery channels and save them. The view model drives the screen: the fragment observes its
 * view state, and each state either changes what is shown or dismisses the sheet. Channel toggles
 * and the save click go back to the view model, using the account and alert ids from the
 * navigation arguments. Any confirmation dialog click or cancel is passed back to the view model
 * as closeDialog.
 */
package com.welnemex.android.alertconfig.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.alertconfig.R
import com.welnemex.android.alertconfig.databinding.FragmentAlertTypeSettingsBinding
import com.welnemex.android.alertconfig.navigation.AlertConfigDestinations
import com.welnemex.android.alertconfig.presentation.AccountAlertTypeSettingsViewModel
import com.welnemex.android.alertconfig.useralerts.AlertConfigTypeSettingsViewState.Content
import com.welnemex.android.alertconfig.useralerts.AlertConfigTypeSettingsViewState.Error
import com.welnemex.android.alertconfig.useralerts.AlertConfigTypeSettingsViewState.Finished
import com.welnemex.android.alertconfig.useralerts.AlertConfigTypeSettingsViewState.Loading
import com.welnemex.android.alertconfig.useralerts.AlertTypeSettingsListController
import com.welnemex.android.common.navigation.parcelableArgs
import com.welnemex.android.common.ui.welnemex.widget.CallToActionStatefulButton
import com.welnemex.android.common.ui.welnemex.widget.DividerDecorator
import com.welnemex.android.common.ui.dialog.BaseBottomSheetDialogFragment
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.common.ui.renderConfirmationDialog

/**
 * The factory comes in through the constructor, so the fragment can only be created by a fragment
 * factory that supplies it.
 */
class AccountAlertTypeSettingsFragment(
    private val viewModelFactory: AccountAlertTypeSettingsViewModel.Factory,
) : BaseBottomSheetDialogFragment(),
    ViewStateConfirmationDialogFragment.Callbacks {

    private val args by parcelableArgs<AlertConfigDestinations.AccountAlertTypeSettings.Args>()

    /**
     * The factory takes no ids; the account and alert are passed later through
     * requestAlertSettings and update.
     */
    val viewModel by viewModels<AccountAlertTypeSettingsViewModel> {
        viewModelFactory.create()
    }

    /**
     * Assigned in onCreateView, so nothing may touch it before that runs.
     */
    private lateinit var views: FragmentAlertTypeSettingsBinding
    private lateinit var alertTypeSettingsListController: AlertTypeSettingsListController

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = FragmentAlertTypeSettingsBinding.inflate(inflater, container, false).also {
        views = it
    }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // LiveData delivers values only once the view lifecycle is started, which happens after
        // this method returns. By then the list controller set up below exists when render needs
        // it.
        viewModel.alertConfigViewState.observe(viewLifecycleOwner) {
            when (it) {
                Loading -> {
                    // Only render hides this layout again.
                    views.loadingLayout.visibility = VISIBLE
                }
                // A finished save and an error both close the sheet, and no error is shown here.
                Finished,
                Error -> dismiss()

                is Content -> render(it)
            }
        }

        // Each channel toggle is forwarded to the view model with its channel type and new value.
        alertTypeSettingsListController = AlertTypeSettingsListController { channelType, enabled ->
            viewModel.onUpdateChannelToggle(channelType, enabled)
        }
        views.alertChannelList.addItemDecoration(DividerDecorator(requireContext(), itemDividerResource = R.drawable.indented_divider_16dps))
        views.alertChannelList.adapter = alertTypeSettingsListController.adapter

        // Runs on every view creation, so a recreated view requests the settings again.
        viewModel.requestAlertSettings(AccountId(args.accountId), args.alertId)

        views.saveButton.setOnClickListener {
            // Only the ids are passed, so the channel values to save must come from the view
            // model's own state.
            viewModel.update(accountId = AccountId(args.accountId), alertId = args.alertId)
        }
    }

    private fun render(viewState: Content) {
        // The confirmation dialog is driven by the view state and shown under the fixed
        // DIALOG_TAG.
        renderConfirmationDialog(viewState.dialog, DIALOG_TAG)
        // While saving, back and outside taps cannot dismiss the sheet.
        isCancelable = !viewState.saving
        views.alertTypeName.setText(viewState.name)
        views.alertTypeDescription.setText(viewState.description)
        alertTypeSettingsListController.data = viewState.channelViewStates
        // Non-overridable alert types show their channels with no save button.
        views.saveButton.isVisible = viewState.isOverridable
        views.saveButton.state = (
            if (viewState.saving) CallToActionStatefulButton.State.PROGRESS else CallToActionStatefulButton.State.NORMAL
        )
        // Hidden last, after all content is filled in.
        views.loadingLayout.visibility = GONE
    }

    private fun TextView.setTextAndVisibility(string: String?) {
        setText(string)
        isGone = string.isNullOrBlank()
    }

    /**
     * The button type and tag are ignored; every click closes the dialog the same way.
     */
    override fun onDialogClicked(type: DialogButton, tag: String?) {
        viewModel.closeDialog()
    }

    override fun onDialogCancelled(tag: String?) {
        viewModel.closeDialog()
    }

    private companion object {
        private const val DIALOG_TAG = "DIALOG"
    }
}
