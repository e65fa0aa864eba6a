/*
 * Shows the Compose payment screen for one destination account, whose id comes from the fragment's
 * parcelable arguments and keys the view model built by the injected factory. The screen and the
 * observers in onViewCreated share that one view model instance. onViewCreated routes navigation
 * events, requests to open the account selection bottom sheet, and view state, which drives the
 * toolbar subtitle and the navigation drawer lock. The account picked in the sheet comes back
 * through onAccountSelected, back and up presses are delegated to the view model, and onPause
 * hides the keyboard and unlocks the drawer.
 */
package com.welnemex.android.fscc.view

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.welnemex.android.account.AccountFormatting
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.common.navigation.LazyValueHolder
import com.welnemex.android.common.ui.BackgroundImageCallbacks
import com.welnemex.android.common.ui.NavigationDrawerCallbacks
import com.welnemex.android.common.ui.NavigationOverride
import com.welnemex.android.common.ui.SelectableNavigationItem
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.ViewUtil
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.welnemex.NavigationIcon
import com.welnemex.android.common.ui.welnemex.ToolbarCallbacks
import com.welnemex.android.common.ui.welnemex.ToolbarConfiguration
import com.welnemex.android.common.ui.compose.TabletAwareContent
import com.welnemex.android.common.ui.compose.composeContent
import com.welnemex.android.fscc.R
import com.welnemex.android.fscc.model.SelectableAccount
import com.welnemex.android.fscc.navigation.FSCCDestinations
import com.welnemex.android.fscc.presentation.FsccImmediatePaymentViewModelFactory
import com.welnemex.android.fscc.presentation.ImmediatePaymentViewModel
import com.welnemex.android.fscc.view.account_selection.FsccAccountSelectionBottomSheetFragment
import com.welnemex.android.fscc.view.account_selection.showFsccAccountSelection
import com.welnemex.android.fscc.view.immediate.ImmediatePaymentScreen
import com.welnemex.android.fscc.view.immediate.ImmediatePaymentState

class ImmediatePaymentFragment(
    immediatePaymentViewModelFactory: FsccImmediatePaymentViewModelFactory,
) : Fragment(),
    FsccAccountSelectionBottomSheetFragment.Callbacks,
    NavigationOverride {
    /**
     * The lambda takes the args from the arguments bundle under the key
     * "KEY_PARCELABLE_BUNDLE_ARGS", and the `!!` throws if that entry is absent or has another
     * type.
     */
    private val args by LazyValueHolder<FSCCDestinations.ImmediatePayment.Args> {
        val parcelable = requireArguments().getParcelable<Parcelable>("KEY_PARCELABLE_BUNDLE_ARGS")
        (parcelable as? FSCCDestinations.ImmediatePayment.Args)!!
    }

    /**
     * Lazy, so the arguments are read only on first use rather than during construction, before
     * the fragment has been given them.
     */
    internal val toAccountId by lazy { AccountId(args.toAccountId) }
    /**
     * The view model is scoped to this fragment, and the factory receives the destination account
     * id so each instance is tied to that account.
     */
    internal val viewModel by viewModels<ImmediatePaymentViewModel> {
        immediatePaymentViewModelFactory.create(toAccountId)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View =
        composeContent {
            TabletAwareContent {
                ImmediatePaymentScreen(immediatePaymentViewModel = viewModel)
            }
        }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // This observer is given the fragment itself, while the two below use viewLifecycleOwner.
        viewModel.navigation.observeWith(this)

        // Each non-null emission opens the selection sheet under TAG_SELECTION_SHEET. This
        // fragment implements the sheet's Callbacks, so the chosen account arrives in
        // onAccountSelected.
        viewModel.navigateToAccountSelection.observeNonNull(viewLifecycleOwner) {
            showFsccAccountSelection(it, TAG_SELECTION_SHEET)
        }

        viewModel.viewState.observe(viewLifecycleOwner) {
            // Loading leaves the subtitle empty. ImmediatePayment gives the account name, a space,
            // then the account numbers masked and wrapped in parentheses by AccountFormatting.
            val payingAccount =
                when (it) {
                    is ImmediatePaymentState.Loading -> {
                        ""
                    }

                    is ImmediatePaymentState.ImmediatePayment -> {
                        "${it.toAccountName} ${AccountFormatting.maskAccountNumberWrappedInParens(it.toAccountNumbers)}"
                    }
                }
            (requireActivity() as ToolbarCallbacks).toolbarViewModel.updateToolbarConfiguration(
                ToolbarConfiguration.Standard(
                    title = StringProvider.stringProviderForResource(R.string.make_a_payment),
                    subtitle = payingAccount.asStringProvider(),
                    navigationIcon = NavigationIcon.UpArrow,
                ),
            )
            (requireActivity() as NavigationDrawerCallbacks).apply {
                setHighlightedNavigationDrawerItem(SelectableNavigationItem.Accounts)
                // The drawer is locked only when the state is ImmediatePayment and isSubmitting is
                // true. Loading, or a payment state that is not submitting, unlocks it.
                setNavigationDrawerLocked(it.run { this is ImmediatePaymentState.ImmediatePayment && isSubmitting })
            }
        }
    }

    override fun onResume() {
        super.onResume()
        (requireActivity() as BackgroundImageCallbacks).showBackgroundImageAsSecondaryPage()
    }

    override fun onPause() {
        super.onPause()
        // Runs on every pause so that a drawer lock set during submission does not stay in place
        // after the user leaves this screen.
        ViewUtil.hideKeyboard(view)
        (requireActivity() as NavigationDrawerCallbacks).apply { setNavigationDrawerLocked(false) }
    }

    /**
     * Both overrides return the view model's Boolean as the result of the navigation override.
     */
    override fun navigateBack(): Boolean = viewModel.navigateBack()

    override fun navigateUp(): Boolean = viewModel.navigateUp()

    override fun onAccountSelected(account: SelectableAccount) {
        viewModel.onFromAccountSelected(account)
    }

    companion object {
        private const val TAG_SELECTION_SHEET = "TAG_SELECTION_SHEET"
    }
}
