/*
 * Shows an account's alerts and protection screen by joining two view models: one holds the card
 * list and its confirmation dialog, the other holds balance-alert configuration, the toolbar title
 * and the configure-alert dialog. Both are created in onCreate from injected factories, keyed by
 * the account id in the navigation arguments. onViewCreated then builds a list controller wired to
 * both view models' handlers and observes each view state, and each feeds its own render overload.
 * Dialog button presses and cancels come back through one callback and are routed to the right
 * view model by fragment tag.
 */
package com.welnemex.grip.account.alertsandprotection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.alert.navigation.AlertDestinations
import com.welnemex.android.common.navigation.parcelableArgs
import com.welnemex.android.common.ui.SelectableNavigationItem
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.renderConfirmationDialog
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.common.ui.welnemex.NavigationIcon
import com.welnemex.android.common.ui.welnemex.ToolbarCallbacks
import com.welnemex.android.common.ui.welnemex.ToolbarConfiguration
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.grip.R
import com.welnemex.grip.activity.BaseNavigationFragmentCallbacks
import com.welnemex.grip.alert.AlertConfigurationNavigation
import com.welnemex.grip.alert.AlertsConfigurationViewModel
import com.welnemex.grip.alert.AlertsConfigurationViewState
import com.welnemex.grip.alert.ConfigureAlertDialogFragment
import com.welnemex.grip.databinding.FragmentAccountAlertsAndProtectionBinding
import com.welnemex.grip.fragment.BaseFragment
import com.welnemex.grip.module.FragmentComponent
import com.welnemex.grip.navigation.AccountNavigation
import javax.inject.Inject

class AccountAlertsAndProtectionFragment : BaseFragment(), ViewStateConfirmationDialogFragment.Callbacks {

    /**
     * The factories below must be injected before onCreate runs, because onCreate calls create on
     * both of them.
     */
    @Inject
    lateinit var alertsConfigurationFactory: AlertsConfigurationViewModel.Factory

    lateinit var alertsConfigurationViewModel: AlertsConfigurationViewModel

    @Inject
    lateinit var alertsAndProtectionViewModelFactory: AccountAlertsAndProtectionViewModel.Factory
    /**
     * Rebuilt in every onViewCreated, so its adapter belongs to the current view; both render
     * overloads write to it and are only reached from observers registered after it is assigned.
     */
    internal lateinit var controller: AccountAlertsAndProtectionController
    private val args by parcelableArgs<AlertDestinations.AccountAlertsAndProtections.Args>()
    private lateinit var accountId: AccountId

    private lateinit var alertsAndProtectionViewModel: AccountAlertsAndProtectionViewModel

    private val views by viewBindings<FragmentAccountAlertsAndProtectionBinding>(FragmentAccountAlertsAndProtectionBinding::bind)

    /**
     * The cast throws if the host activity does not implement BaseNavigationFragmentCallbacks.
     */
    private val navigationCallbacks: BaseNavigationFragmentCallbacks
        get() = activity as BaseNavigationFragmentCallbacks

    /**
     * Dialog tags identify which view model owns a dialog's result; the configure-alert tag is
     * also used to look up an existing dialog.
     */
    companion object {
        private const val TAG_CONFIGURE_ALERT_DIALOG = "configureAlertDialog"
        private const val TAG_ALERT_CONFIG_CONFIRMATION_DIALOG = "confirmationDialog"
        private const val TAG_CONFIRMATION_DIALOG = "TAG_CONFIRMATION_DIALOG"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        accountId = AccountId(args.accountId)
        alertsAndProtectionViewModel =
            alertsAndProtectionViewModelFactory.create(this, accountId)
        alertsConfigurationViewModel =
            alertsConfigurationFactory.create(this, accountId)
    }

    override fun inject(fragmentComponent: FragmentComponent) {
        fragmentComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_account_alerts_and_protection, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Method references bind to the view model instances created in onCreate, so list clicks
        // reach the same view models the fragment observes.
        controller = AccountAlertsAndProtectionController(
            alertsAndProtectionViewModel::onRetryClicked,
            alertsAndProtectionViewModel::onCardSelected,
            alertsConfigurationViewModel::onEditAlertClicked,
            alertsConfigurationViewModel::onAddAlertClicked
        )

        views.content.accountAlertsAndProtectionList.layoutManager = LinearLayoutManager(context)
        views.content.accountAlertsAndProtectionList.adapter = controller.adapter

        // Observing with viewLifecycleOwner stops delivery when the view is destroyed, so render
        // never touches a stale binding.
        alertsConfigurationViewModel.viewState.observe(viewLifecycleOwner) { state ->
            render(state)
        }

        alertsAndProtectionViewModel.viewState.observe(viewLifecycleOwner) { viewState ->
            render(viewState)
        }

        // requireNotNull throws if this event ever carries a null card id.
        alertsAndProtectionViewModel.navigateToCardAlertsAndProtections.observe(viewLifecycleOwner) { cardId ->
            (activity as AccountNavigation).showCardAlertsAndProtections(requireNotNull(cardId))
        }

        alertsAndProtectionViewModel.exitProcess.observe(viewLifecycleOwner) {
            exitProcess()
        }
    }

    override fun onResume() {
        super.onResume()
        navigationCallbacks.setHighlightedNavigationDrawerItem(SelectableNavigationItem.Accounts)
        navigationCallbacks.showBackgroundImageAsSecondaryPage()
    }

    override fun handleOnUpPress() {
        navigationCallbacks.navigateToPreviousScreen()
    }

    private fun exitProcess() {
        navigationCallbacks.navigateToPreviousScreen()
    }

    // Alert configuration dialogs go to the alerts view model, the card confirmation dialog to this screen's view model.
    override fun onDialogClicked(type: DialogButton, tag: String?) {
        // A null tag or one matching no branch is ignored.
        when(tag) {
            TAG_ALERT_CONFIG_CONFIRMATION_DIALOG, TAG_CONFIGURE_ALERT_DIALOG ->
                alertsConfigurationViewModel.onDialogClicked(type)

            TAG_CONFIRMATION_DIALOG ->
                alertsAndProtectionViewModel.onDialogClicked(type)
        }
    }

    override fun onDialogCancelled(tag: String?) {
        when(tag) {
            TAG_ALERT_CONFIG_CONFIRMATION_DIALOG, TAG_CONFIGURE_ALERT_DIALOG ->
                alertsConfigurationViewModel.onDialogCancelled()

            TAG_CONFIRMATION_DIALOG ->
                alertsAndProtectionViewModel.onDialogCancelled()
        }
    }

    /**
     * Exactly one of the list and the progress view is visible: isLoading true hides the list and
     * shows the spinner.
     */
    private fun render(viewState: AccountAlertsAndProtectionViewState) {
        controller.alertAndProtectionState = viewState.cardListViewState

        views.content.accountAlertsAndProtectionList.visibility = if (viewState.isLoading) View.GONE else View.VISIBLE
        views.content.progressLoadingView.visibility = if (viewState.isLoading) View.VISIBLE else View.GONE
        renderConfirmationDialog(viewState.confirmationDialog, TAG_CONFIRMATION_DIALOG)
    }

    /**
     * Runs on every alerts state emission, so the toolbar is reset each time: the alert
     * preferences string as title and the account title as subtitle.
     */
    private fun render(state: AlertsConfigurationViewState) {
        controller.balanceAlertsState = state

        (requireActivity() as ToolbarCallbacks).toolbarViewModel.updateToolbarConfiguration(
            ToolbarConfiguration.Standard(StringProvider.stringProviderForResource(R.string.alert_preferences), state.accountTitle.asStringProvider(), navigationIcon = NavigationIcon.UpArrow)
        )

        // Dialog visibility follows the state: a non-null configureAlertViewState shows the
        // dialog, null dismisses it.
        if (state.configureAlertViewState != null) {
            showConfigureAlertDialog()
        } else {
            hideConfigureAlertDialog()
        }

        renderConfirmationDialog(state.dialog, TAG_ALERT_CONFIG_CONFIRMATION_DIALOG)

        // Exit reuses onBackPressed, which returns to the previous screen; its Boolean result is
        // not used here.
        if (state.navigation == AlertConfigurationNavigation.Exit) {
            onBackPressed()
        }
    }

    override fun onBackPressed(): Boolean {
        // Always handle back by returning to the previous screen.
        (activity as BaseNavigationFragmentCallbacks).navigateToPreviousScreen()
        return true
    }

    private fun showConfigureAlertDialog() {
        // Skips creation when the tagged dialog already exists, such as one the fragment manager
        // kept after recreation or one shown by an earlier emission, so repeated non-null states
        // do not stack dialogs.
        if (findConfigureAlertDialog() == null) {
            ConfigureAlertDialogFragment
                .newInstance(accountId.id)
                .show(childFragmentManager, TAG_CONFIGURE_ALERT_DIALOG)
        }
    }

    private fun hideConfigureAlertDialog() {
        // Does nothing when no configure-alert dialog is present.
        findConfigureAlertDialog()?.dismiss()
    }

    /**
     * as? returns null if the tag is held by a fragment of another type, which
     * showConfigureAlertDialog treats as no dialog shown.
     */
    fun findConfigureAlertDialog(): ConfigureAlertDialogFragment? =
        childFragmentManager.findFragmentByTag(TAG_CONFIGURE_ALERT_DIALOG) as? ConfigureAlertDialogFragment

}
