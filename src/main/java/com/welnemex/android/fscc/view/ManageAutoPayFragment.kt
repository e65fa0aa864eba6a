/*
 * Hosts the manage-autopay screen as Compose content inside a Fragment, building its view model
 * from the injected factory with the destination account id taken from the navigation arguments.
 * Once the view exists, it forwards view-model navigation events and account-selection requests,
 * and for each view state it rewrites the toolbar and sets the navigation drawer lock. Back and up
 * presses and bottom-sheet account picks go straight to the view model. The hosting activity is
 * cast to several callback interfaces, so it must implement all of them or these calls throw
 * ClassCastException.
 */
package com.welnemex.android.fscc.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.welnemex.android.account.AccountFormatting
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.common.navigation.parcelableArgs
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
import com.welnemex.android.fscc.presentation.ManageAutoPayViewModel
import com.welnemex.android.fscc.presentation.ManageAutoPayViewModelFactory
import com.welnemex.android.fscc.view.account_selection.FsccAccountSelectionBottomSheetFragment
import com.welnemex.android.fscc.view.account_selection.showFsccAccountSelection

class ManageAutoPayFragment(
    private val factory: ManageAutoPayViewModelFactory
) : Fragment(),
    FsccAccountSelectionBottomSheetFragment.Callbacks,
    NavigationOverride {

    private val args by parcelableArgs<FSCCDestinations.ManageAutoPay.Args>()
    /**
     * Created lazily on first access, so the arguments must already be set by then; the raw id
     * from the arguments is wrapped in AccountId before reaching the factory.
     */
    internal val viewModel by viewModels<ManageAutoPayViewModel> { factory.create(AccountId(args.toAccountId)) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        composeContent {
            TabletAwareContent {
                ManageAutoPayScreen(viewModel)
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.navigation.observeWith(this)
        // Only non-null values open the bottom sheet; the chosen account comes back through
        // onAccountSelected.
        viewModel.navigateToAccountSelection.observeNonNull(viewLifecycleOwner) { fromAccount ->
            showFsccAccountSelection(fromAccount, TAG_ACCOUNT_SELECTION_BOTTOM_SHEET)
        }

        // The subtitle is the destination account name followed by its masked number, or an empty
        // string when the state has no destination account.
        viewModel.viewState.observe(viewLifecycleOwner) { viewState ->
            val updatedTitle = viewState.toAccount?.let { account ->
                val maskedNumber = AccountFormatting.maskAccountNumberWrappedInParens(account.numbers)
                "${account.name} $maskedNumber"
            }.orEmpty()
            (requireActivity() as ToolbarCallbacks).toolbarViewModel.updateToolbarConfiguration(
                ToolbarConfiguration.Standard(
                    title = StringProvider.stringProviderForResource(R.string.manage_autopay),
                    subtitle = updatedTitle.asStringProvider(),
                    navigationIcon = NavigationIcon.UpArrow
                )
            )
            (requireActivity() as NavigationDrawerCallbacks).apply {
                setHighlightedNavigationDrawerItem(SelectableNavigationItem.Accounts)
                // The drawer stays locked while either a submission or the turn-off request is in
                // progress, and unlocks when both flags are false.
                setNavigationDrawerLocked(viewState.isSubmitting || viewState.isTurningOffAutoPay)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        (requireActivity() as BackgroundImageCallbacks).showBackgroundImageAsSecondaryPage()
    }

    override fun onPause() {
        super.onPause()
        ViewUtil.hideKeyboard(view)
        (requireActivity() as NavigationDrawerCallbacks).setNavigationDrawerLocked(false)
    }

    /**
     * The view model's result is returned unchanged to the host.
     */
    override fun navigateBack(): Boolean =
        viewModel.navigateBack()

    override fun navigateUp(): Boolean =
        viewModel.navigateUp()

    /**
     * Called by the account-selection bottom sheet; the pick becomes the source account.
     */
    override fun onAccountSelected(account: SelectableAccount) {
        viewModel.onFromAccountSelected(account)
    }

    companion object {
        private const val TAG_ACCOUNT_SELECTION_BOTTOM_SHEET = "AccountSelectionBottomSheet"
    }
}
