/*
 * Shows one account's details. The fragment builds its view model from the account id in its
 * navigation arguments and connects two list controllers to RecyclerViews. It then observes the
 * view model's LiveData streams and pushes each emission into the views: render draws the balance
 * card, renderFscc shows or hides the credit-card payment panel, and dialog state drives a
 * progress dialog and a confirmation dialog whose clicks come back through the Callbacks
 * overrides. Inside one of the two dual-pane parent fragments, closing the details and the toolbar
 * setup defer to that parent; otherwise the navigation controller and the hosting activity handle
 * them.
 */
package com.welnemex.android.account.view

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.transition.TransitionManager
import arrow.core.None
import arrow.core.Some
import arrow.core.some
import com.welnemex.android.account.AccountFormatting
import com.welnemex.android.account.R
import com.welnemex.android.account.databinding.AccountDetailsBinding
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.model.AccountType
import com.welnemex.android.account.navigation.AccountDestinations
import com.welnemex.android.account.presentation.details.AccountDetailsMenuController
import com.welnemex.android.account.presentation.details.AccountDetailsMetaDataController
import com.welnemex.android.account.presentation.details.AccountDetailsViewModel
import com.welnemex.android.account.presentation.details.AccountDetailsViewModelFactory
import com.welnemex.android.account.presentation.details.AccountDetailsViewState
import com.welnemex.android.account.presentation.details.FullServiceCreditCardState
import com.welnemex.android.account.presentation.details.accountVisibleForDaysText
import com.welnemex.android.account.presentation.details.buttonState
import com.welnemex.android.common.navigation.parcelableArgs
import com.welnemex.android.common.ui.NavigationDrawerCallbacks
import com.welnemex.android.common.ui.SelectableNavigationItem
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.getColorIntFromAttr
import com.welnemex.android.common.ui.renderConfirmationDialog
import com.welnemex.android.common.ui.renderProgressDialog
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.common.ui.welnemex.AccessibilityUtil
import com.welnemex.android.common.ui.welnemex.NavigationIcon
import com.welnemex.android.common.ui.welnemex.ToolbarCallbacks
import com.welnemex.android.common.ui.welnemex.ToolbarConfiguration
import com.welnemex.android.common.ui.welnemex.widget.DividerDecorator
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import java.time.Clock

/**
 * The clock is used only to work out the visible-for-days text in render, and the factory is
 * called only from the viewModels delegate to build the view model for accountId.
 */
class AccountDetailsFragment(
    private val systemClock: Clock,
    factory: AccountDetailsViewModelFactory
) : Fragment(R.layout.account_details),
    ViewStateConfirmationDialogFragment.Callbacks {
    private val args: AccountDestinations.AccountDetails.Args by parcelableArgs()
    /**
     * Lazy, so the id is built from the arguments on first use, which is at the latest when the
     * view model is first created.
     */
    val accountId by lazy { AccountId(args.accountId) }
    private val views: AccountDetailsBinding by viewBindings(AccountDetailsBinding::bind)
    /**
     * Both controllers are assigned in onViewCreated before any observer is registered, so render
     * and the other observers never reach them uninitialised.
     */
    private lateinit var menuController: AccountDetailsMenuController
    private lateinit var metaDataController: AccountDetailsMetaDataController

    /**
     * The factory lambda runs only when no view model exists yet for this fragment, so accountId
     * is read at that first access.
     */
    private val viewModel: AccountDetailsViewModel by viewModels { factory.create(accountId) }

    /**
     * Null unless the parent fragment is an AccountDualPaneFragment; lazy caches the result after
     * the first check.
     */
    private val listDualPaneViewModel: AccountDualPaneViewModel? by lazy {
        (parentFragment as? AccountDualPaneFragment)?.viewModel
    }

    /**
     * Null unless the parent is an AccountSearchDualPaneFragment; if both lookups are null, the
     * fragment is running on its own.
     */
    private val searchDualPaneViewModel: AccountSearchDualPaneViewModel? by lazy {
        (parentFragment as? AccountSearchDualPaneFragment)?.viewModel
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Menu item clicks are forwarded straight to the view model.
        menuController =
            AccountDetailsMenuController {
                viewModel.onMenuButtonClicked(it)
            }
        // Taps on an account-number error and on metadata extra details are passed as view model
        // method references.
        metaDataController =
            AccountDetailsMetaDataController(
                requireContext(),
                viewModel::onAccountNumberErrorClicked,
                viewModel::onMetaDataExtraDetailsClicked
            )
        views.accountDetailsMenu.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = menuController.adapter
            addItemDecoration(
                DividerDecorator(
                    context = requireContext(),
                    itemDividerResource = R.drawable.indented_divider_60dps
                )
            )
        }
        views.accountMetaData.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = metaDataController.adapter
        }
        // The amount gets focus only from accessibility services, and the container is marked as a
        // heading for screen readers.
        AccessibilityUtil.setFocusableForAccessibilityOnly(views.amount)
        AccessibilityUtil.setHeading(views.container)
        viewModel.navigation.observeWith(this)
        // After the toast, the details are closed in a fixed order: the list dual-pane parent is
        // checked first, then the search one, and only a standalone fragment pops the back stack.
        viewModel.accountNotFound.observe(viewLifecycleOwner) {
            Toast
                .makeText(
                    requireContext(),
                    R.string.account_updated_or_removed,
                    Toast.LENGTH_SHORT
                ).show()
            when {
                listDualPaneViewModel != null -> listDualPaneViewModel?.removeAccountDetails()
                searchDualPaneViewModel != null -> searchDualPaneViewModel?.removeAccountDetails()
                else -> findNavController().popBackStack()
            }
        }
        viewModel.accountNumberState.observe(viewLifecycleOwner) {
            metaDataController.accountNumbers = it
        }
        viewModel.accountViewState.observe(
            viewLifecycleOwner,
            ::render
        )

        // takeIf gives null when showingProgress is false, and the confirmation dialog gets null
        // when state.dialog is null; the tags keep the two dialogs apart.
        viewModel.dialogState.observe(viewLifecycleOwner) { state ->
            renderProgressDialog(R.string.loading_ellipses.takeIf { state.showingProgress }, TAG_PROGRESS)
            renderConfirmationDialog(state.dialog?.second, TAG_CONFIRMATION)
        }

        // Native FSCC
        viewModel.fullServiceCreditCardState.observe(
            viewLifecycleOwner,
            ::renderFscc
        )
    }

    /**
     * Idle, Loading, NonFsccAccount and GenericError all hide the payment panel. NativeFSCC also
     * shows the autopay content, and WebViewFSCCPaymentState shows only the due date, amount and
     * pay button.
     */
    internal fun renderFscc(state: FullServiceCreditCardState) {
        when (state) {
            FullServiceCreditCardState.Idle,
            FullServiceCreditCardState.Loading,
            FullServiceCreditCardState.NonFsccAccount,
            FullServiceCreditCardState.GenericError -> {
                // beginDelayedTransition must run before the visibility change, so that the next
                // layout pass animates it.
                TransitionManager.beginDelayedTransition(views.root as ViewGroup)
                views.fullServiceCreditCardPayment.visibility = View.GONE
            }
            is FullServiceCreditCardState.NativeFSCC -> {
                with(views) {
                    TransitionManager.beginDelayedTransition(views.root as ViewGroup)

                    fullServiceCreditCardPayment.visibility = View.VISIBLE
                    nativeAutopayContent.visibility = View.VISIBLE
                    paymentDueDateText.text = state.paymentDueLabel.provideString(requireContext())

                    paymentAmountText.text = state.amount.provideString(requireContext())

                    autopayTitle.text = state.autoPayTitleLabel.provideString(requireContext())

                    autopaySubtitle.text = state.autoPaySubtitleLabel.provideString(requireContext())

                    manageAutoPay.text = state.autoPayButtonTitle.provideString(requireContext())

                    // Listeners are replaced on every emission, so a click always acts on the most
                    // recently rendered state.
                    payButton.setOnClickListener { viewModel.onNativeFsccPaymentClicked() }
                    // enrolledInAutopay is captured from this emission: an enrolled account opens
                    // manage-autopay, and any other account opens create-autopay.
                    nativeAutopayContent.setOnClickListener {
                        if (state.enrolledInAutopay) {
                            viewModel.onManageAutopayClicked()
                        } else {
                            viewModel.onCreateAutoPayClicked()
                        }
                    }
                }
            }
            is FullServiceCreditCardState.WebViewFSCCPaymentState -> {
                with(views) {
                    TransitionManager.beginDelayedTransition(views.root as ViewGroup)
                    fullServiceCreditCardPayment.visibility = View.VISIBLE
                    paymentDueDateText.text =
                        state.paymentDate.provideString(requireContext())

                    paymentAmountText.text =
                        state.amount.provideString(requireContext())

                    // The payment link is captured from this state and passed to the view model
                    // when the button is tapped.
                    payButton.setOnClickListener {
                        viewModel.onWebViewFullServiceCreditCardPaymentClicked(state.link)
                    }
                }
            }
        }
    }

    /**
     * None shows only the loading view. Some hides it, shows the content, and redraws every field
     * from the overview and sync status.
     */
    internal fun render(state: AccountDetailsViewState) {
        when (val accountOverview = state.accountOverview) {
            is None -> {
                views.loadingView.visibility = View.VISIBLE
                views.content.visibility = View.GONE
            }
            is Some -> {
                val vo = accountOverview.value
                views.loadingView.visibility = View.GONE
                views.content.visibility = View.VISIBLE
                val syncStatus = state.syncStatus

                // Setting these controller properties refreshes the menu buttons, routing number
                // and metadata lists.
                menuController.buttons = vo.buttonState()
                metaDataController.routingNumber = vo.routingNumber?.value
                metaDataController.metaData = vo.account.metaData.some()
                val balanceLabel =
                    AccountFormatting.getBalanceLabel(vo.account, vo.displayBalance, syncStatus)
                // The three subtexts are nullable; each view is shown only when its value is
                // non-null.
                val (subtextOne, subtextTwo, subtextThree) =
                    AccountFormatting.getAccountSubText(
                        vo.isPrimaryInstitution,
                        vo.account,
                        vo.institution.name,
                        syncStatus,
                        false
                    )
                views.alertIndicator.visibility =
                    if (vo.hasLowBalanceAlert) View.VISIBLE else View.INVISIBLE
                views.accountName.text = vo.account.name
                views.subtextOne.isVisible = subtextOne != null
                views.subtextTwo.isVisible = subtextTwo != null
                views.subtextThree.isVisible = subtextThree != null
                // All three views are reset, hidden ones included, before only the non-null values
                // are rendered, so text from an earlier emission does not stay behind.
                views.subtextOne.reset()
                views.subtextTwo.reset()
                views.subtextThree.reset()
                subtextOne?.let { views.subtextOne.render(it, syncStatus) }
                subtextTwo?.let { views.subtextTwo.render(it, syncStatus) }
                subtextThree?.let { views.subtextThree.render(it, syncStatus) }
                views.amount.text = vo.displayBalance.formattedBalance
                views.amountLabel.reset()
                views.amountLabel.render(balanceLabel, syncStatus)
                // While a sync is RUNNING, the amount and its label are dimmed to 0.25 alpha and
                // the syncing spinner is shown; any other status restores full alpha and hides the
                // spinner.
                val isRunning = syncStatus == com.welnemex.android.sync.model.SyncStatus.RUNNING
                views.amount.alpha = if (isRunning) TRANSPARENT else OPAQUE
                views.amountLabel.alpha = if (isRunning) TRANSPARENT else OPAQUE
                views.accountSyncing.isVisible = isRunning

                // Only deposit accounts show the balance label row and get an info-button
                // listener. The button is clickable and focusable only when no sync is running, so
                // a deposit account mid-sync keeps its listener but cannot be tapped.
                val isDeposit = vo.account.type == AccountType.DEPOSIT
                views.amountLabelContainer.isVisible = isDeposit
                views.primaryInfoButton.setOnClickListener(
                    if (isDeposit) {
                        {
                            viewModel.onAvailableBalanceClicked()
                        }
                    } else {
                        null
                    }
                )
                views.primaryInfoButton.importantForAccessibility = if (isDeposit) {
                    View.IMPORTANT_FOR_ACCESSIBILITY_YES
                } else {
                    View.IMPORTANT_FOR_ACCESSIBILITY_AUTO
                }
                views.primaryInfoButton.isClickable =
                    isDeposit && syncStatus != com.welnemex.android.sync.model.SyncStatus.RUNNING
                views.primaryInfoButton.isFocusable =
                    isDeposit && syncStatus != com.welnemex.android.sync.model.SyncStatus.RUNNING
                // Built after both texts are set, so a screen reader hears the current label
                // followed by the amount rather than values from the previous render.
                views.amount.contentDescription =
                    resources.getString(
                        R.string.two_args_with_space,
                        views.amountLabel.text,
                        views.amount.text
                    )

                // Styling / Colors
                views.balanceHeader.setCardBackgroundColor(
                    requireContext()
                        .getColorIntFromAttr(
                            if (vo.isPrimaryInstitution) {
                                R.attr.account_card_primary_background_color
                            } else {
                                R.attr.account_card_secondary_background_color
                            }
                        )
                )

                // The same primary-or-secondary choice sets one text colour, which is applied to
                // every text, the info icon and the spinner tint so they match the card.
                val textColor =
                    requireContext()
                        .getColorIntFromAttr(
                            if (vo.isPrimaryInstitution) {
                                R.attr.account_card_primary_text_color
                            } else {
                                R.attr.account_card_secondary_text_color
                            }
                        )
                views.amount.setTextColor(textColor)
                views.amountLabel.setTextColor(textColor)
                views.amountLabelInfoIcon.setImageColor(textColor)
                views.accountName.setTextColor(textColor)
                views.subtextOne.setTextColor(textColor)
                views.subtextTwo.setTextColor(textColor)
                views.subtextThree.setTextColor(textColor)
                views.accountSyncing.indeterminateTintList = ColorStateList.valueOf(textColor)

                // A null text hides the view and clears its text; otherwise the text is resolved
                // against the current context.
                val visibleForDaysText = vo.accountVisibleForDaysText(systemClock)
                views.visibleForDays.isVisible = visibleForDaysText != null
                views.visibleForDays.text = visibleForDaysText?.provideString(requireContext())
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Only a standalone fragment sets the toolbar and highlights the Accounts drawer item;
        // inside a dual-pane parent the toolbar is left alone. The casts throw if the activity
        // does not implement these callbacks.
        if (listDualPaneViewModel == null && searchDualPaneViewModel == null) {
            (requireActivity() as ToolbarCallbacks).toolbarViewModel.updateToolbarConfiguration(
                ToolbarConfiguration.Standard(
                    title = StringProvider.stringProviderForResource(R.string.account_details),
                    navigationIcon = NavigationIcon.UpArrow
                )
            )
            (requireActivity() as NavigationDrawerCallbacks).setHighlightedNavigationDrawerItem(
                SelectableNavigationItem.Accounts
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the adapters detaches the RecyclerViews from the controllers' adapters, because
        // the controller fields outlive the view until onViewCreated assigns new ones.
        views.accountMetaData.adapter = null
        views.accountDetailsMenu.adapter = null
    }

    /**
     * The tag is ignored, so cancelling either dialog reaches the same view model method.
     */
    override fun onDialogCancelled(tag: String?) {
        viewModel.onDialogCancelled()
    }

    override fun onDialogClicked(
        type: DialogButton,
        tag: String?
    ) {
        // The button type is forwarded without the tag, so the view model decides which dialog it
        // belongs to.
        viewModel.onDialogButtonClicked(type)
    }

    companion object {
        /**
         * Alpha applied to the amount and its label while a sync is running.
         */
        private const val TRANSPARENT = .25f
        private const val OPAQUE = 1f // Neither TRANSPARENT nor OPAQUE are alpha 0
        /**
         * Fragment tags that let renderProgressDialog and renderConfirmationDialog find the
         * dialogs they showed earlier.
         */
        private const val TAG_PROGRESS = "PROGRESS"
        private const val TAG_CONFIRMATION = "CONFIRMATION"
    }
}
