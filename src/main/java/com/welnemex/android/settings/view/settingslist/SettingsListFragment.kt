/*
 * Shows the settings rows through a SettingsListController whose adapter is rebuilt with each
 * view. The view model receives every row click and toggle, and each click says whether a dual
 * pane parent hosts the list. When hosted, detail requests go to the dual pane's view model, and
 * that view model's current detail item marks the selected row. Other one-shot events reach the
 * host activity through safe casts to its callback interfaces: sign out, switch or add user, send
 * feedback, the developer options and the notification settings. An activity lacking an interface
 * silently drops those events.
 */
package com.welnemex.android.settings.view.settingslist

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.welnemex.android.common.ui.BackgroundImageCallbacks
import com.welnemex.android.common.ui.NavigationDrawerCallbacks
import com.welnemex.android.common.ui.SelectableNavigationItem
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.common.ui.renderConfirmationDialog
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.common.ui.welnemex.NavigationIcon
import com.welnemex.android.common.ui.welnemex.NotificationChannelId
import com.welnemex.android.common.ui.welnemex.ToolbarCallbacks
import com.welnemex.android.common.ui.welnemex.ToolbarConfiguration
import com.welnemex.android.common.ui.welnemex.launchSendFeedback
import com.welnemex.android.settings.R
import com.welnemex.android.settings.databinding.FragmentSettingsBinding
import com.welnemex.android.settings.presentation.settingslist.SettingsListViewModel
import com.welnemex.android.settings.view.SettingsDualPaneFragment
import com.welnemex.android.user.model.SignOutReason
import com.welnemex.android.user.view.UserNavigation

/**
 * The settings list. Inside the dual pane its details open beside it; on its own it navigates to
 * them.
 */
class SettingsListFragment(
    private val defaultNotificationChannelId: NotificationChannelId,
    factory: SettingsListViewModel.Factory,
) : Fragment(R.layout.fragment_settings), ViewStateConfirmationDialogFragment.Callbacks {

    /**
     * Created lazily by the factory on first access in onViewCreated.
     */
    val viewModel: SettingsListViewModel by viewModels { factory.create() }
    private val views by viewBindings(FragmentSettingsBinding::bind)

    /**
     * Computed on every access, so it is null whenever the parent is not a
     * SettingsDualPaneFragment.
     */
    private val dualPane: SettingsDualPaneFragment?
        get() = parentFragment as? SettingsDualPaneFragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The click listener checks dualPane at click time, so the view model learns whether the
        // detail can open beside the list.
        val controller = SettingsListController(
            settingsItemClickListener = { viewModel.onSettingsListItemClicked(it, dualPane != null) },
            settingsToggleListener = viewModel::onSettingsListItemToggled,
        )
        // A new controller per view; its adapter replaces any adapter left on the list.
        views.settingsList.adapter = controller.adapter

        // Each view state is given to the controller as its data.
        viewModel.viewState.observe(viewLifecycleOwner) { controller.data = it }
        // One state drives both the loading overlay during a power change and the confirmation
        // dialog.
        viewModel.dialogState.observe(viewLifecycleOwner) { dialogState ->
            views.loadingView.isVisible = dialogState.isPowerChangeLoading
            // Only the second part of the dialog pair is drawn; null passes null.
            renderConfirmationDialog(this, dialogState.dialog?.second, CONFIRMATION_DIALOG)
        }
        // Navigation commands are observed with this fragment.
        viewModel.navigation.observeWith(this)
        // Outside a dual pane, dualPane is null and the detail request is dropped.
        viewModel.showDualPaneDetail.observe(viewLifecycleOwner) { detail ->
            dualPane?.viewModel?.setDetails(detail)
        }
        // the row of the detail shown, which outlives the list's view (a full page over the pane), is marked
        dualPane?.viewModel?.detailItem?.observe(viewLifecycleOwner) { controller.selectedItemType = it }
        // Sign-out reads the user from the latest view state; with no user, nothing is deleted.
        viewModel.signOut.observe(viewLifecycleOwner) {
            // Deletes by the user's localId with RemoveRequested as the reason, through the
            // activity's UserNavigation.
            viewModel.viewState.value.user?.let { user ->
                (requireActivity() as? UserNavigation)?.deleteUser(user.localId, SignOutReason.RemoveRequested)
            }
        }
        // Both user events reach the activity only if it implements UserNavigation.
        viewModel.switchUser.observe(viewLifecycleOwner) { (requireActivity() as? UserNavigation)?.promptSwitchUser() }
        viewModel.addUser.observe(viewLifecycleOwner) { (requireActivity() as? UserNavigation)?.addUser() }
        // The emitted report supplies both the support emails and the report text.
        viewModel.launchSendFeedback.observe(viewLifecycleOwner) { report ->
            requireContext().launchSendFeedback(report.supportEmails, report.report)
        }
        viewModel.launchNotificationChannelSettingsIntent.observe(viewLifecycleOwner) {
            // Channel notification settings exist only from API 26, so on older devices the event
            // does nothing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Opens the system settings for this app's package and the default channel id
                // given to the constructor.
                startActivity(
                    Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS)
                        .putExtra(Settings.EXTRA_APP_PACKAGE, requireContext().packageName)
                        .putExtra(Settings.EXTRA_CHANNEL_ID, defaultNotificationChannelId.id)
                )
            }
        }
        // Handled only when the activity implements DeveloperOptionsCallbacks.
        viewModel.openDevOptions.observe(viewLifecycleOwner) {
            (requireActivity() as? DeveloperOptionsCallbacks)?.openDevOptions()
        }
    }

    /**
     * Runs each time the list returns to the front, so the background, drawer highlight and
     * toolbar are reset after any page changed them.
     */
    override fun onResume() {
        super.onResume()
        // Inside the dual pane too the list sets the bar: its pages leave it to the list.
        (requireActivity() as? BackgroundImageCallbacks)?.showBackgroundImageAsSecondaryPage()
        (requireActivity() as? NavigationDrawerCallbacks)?.setHighlightedNavigationDrawerItem(SelectableNavigationItem.Settings)
        (requireActivity() as? ToolbarCallbacks)?.toolbarViewModel?.updateToolbarConfiguration(
            ToolbarConfiguration.Standard(
                title = R.string.settings.asStringProvider(),
                navigationIcon = NavigationIcon.Drawer
            )
        )
    }

    /**
     * The pressed button's type is forwarded; the tag is not used.
     */
    override fun onDialogClicked(type: DialogButton, tag: String?) = viewModel.onDialogClicked(type)

    /**
     * A cancel goes to onDialogDismissed, not to a button handler.
     */
    override fun onDialogCancelled(tag: String?) = viewModel.onDialogDismissed()

    /** What the host activity does when the developer options row is chosen. */
    interface DeveloperOptionsCallbacks {
        // Called with no arguments when the view model emits openDevOptions.
        fun openDevOptions()
    }

    companion object {
        /**
         * Tag used for the list's confirmation dialog.
         */
        const val CONFIRMATION_DIALOG = "confirmationDialog"
    }
}
