/*
 * Hosts the autopay enrollment screen as Compose content backed by a view model that is built for
 * the destination account named in the navigation arguments. View state is mirrored into the host
 * activity's toolbar and navigation drawer, and a view model event opens an account selection
 * bottom sheet. The account chosen in that sheet returns through the callback as the source
 * account. Back and up navigation go to the view model. The host activity must implement the
 * toolbar, navigation drawer and background image callbacks, because each is cast directly and a
 * mismatch throws.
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
import com.welnemex.android.fscc.presentation.CreateAutoPayViewModel
import com.welnemex.android.fscc.presentation.CreateAutoPayViewModelFactory
import com.welnemex.android.fscc.view.account_selection.FsccAccountSelectionBottomSheetFragment
import com.welnemex.android.fscc.view.account_selection.showFsccAccountSelection

class CreateAutoPayFragment(
    private val factory: CreateAutoPayViewModelFactory,
) : Fragment(), FsccAccountSelectionBottomSheetFragment.Callbacks, NavigationOverride {
    // Navigation arguments are stored as a single parcelable in the fragment's arguments bundle
    private val args: FSCCDestinations.CreateAutoPay.Args by LazyValueHolder {
        (requireArguments().getParcelable<Parcelable>("KEY_PARCELABLE_BUNDLE_ARGS") as? FSCCDestinations.CreateAutoPay.Args)!!
    }
    /**
     * The view model is created once for this fragment's lifecycle, keyed on the destination
     * account id from the arguments; args is read only when the factory first runs, which throws
     * if the bundle lacks an Args parcelable under the key.
     */
    internal val viewModel: CreateAutoPayViewModel by viewModels {
        factory.create(AccountId(args.toAccountId))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        composeContent {
            TabletAwareContent {
                CreateAutoPayScreen(viewModel)
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with the view lifecycle owner detaches these observers when the view is
        // destroyed, so events are not delivered to a dead view.
        viewModel.navigation.observeWith(this)
        viewModel.navigateToAccountSelection.observeNonNull(viewLifecycleOwner) { selectionArgs ->
            showFsccAccountSelection(selectionArgs, TAG_ACCOUNT_SELECTION_BOTTOM_SHEET)
        }
        // Each state change rebuilds the toolbar: the subtitle is the destination account name, a
        // space, then its masked number; with no destination account the subtitle is an empty
        // string.
        viewModel.viewState.observe(viewLifecycleOwner) { viewState ->
            val toAccountFormatted = viewState.toAccount?.let { account ->
                buildString {
                    val maskedNumber = AccountFormatting.maskAccountNumberWrappedInParens(account.numbers)
                    append("${account.name} $maskedNumber")
                }
            } ?: ""
            (requireActivity() as ToolbarCallbacks).toolbarViewModel.updateToolbarConfiguration(
                ToolbarConfiguration.Standard(
                    StringProvider.stringProviderForResource(R.string.enroll_in_autopay_no_period),
                    toAccountFormatted.asStringProvider(),
                    navigationIcon = NavigationIcon.UpArrow,
                ),
            )
            (requireActivity() as NavigationDrawerCallbacks).apply {
                setHighlightedNavigationDrawerItem(SelectableNavigationItem.Accounts)
                // The drawer is locked only while a submission is in progress and unlocks when the
                // state reports it finished.
                setNavigationDrawerLocked(viewState.isSubmitting)
            }
        }
    }

    override fun onResume() {
        super.onResume()

        (requireActivity() as BackgroundImageCallbacks).showBackgroundImageAsSecondaryPage()
    }

    override fun onPause() {
        super.onPause()

        // Leaving the screen mid-submit would otherwise keep the drawer locked on the next screen,
        // so it is explicitly unlocked here.
        ViewUtil.hideKeyboard(view)
        (requireActivity() as NavigationDrawerCallbacks).setNavigationDrawerLocked(false)
    }

    override fun navigateBack() = viewModel.navigateBack()
    override fun navigateUp() = viewModel.navigateUp()

    /**
     * An account picked in the bottom sheet always becomes the source of the payment, never the
     * destination.
     */
    override fun onAccountSelected(account: SelectableAccount) {
        viewModel.onFromAccountSelected(account)
    }

    companion object {
        /**
         * This tag identifies the bottom sheet in the fragment manager.
         */
        private const val TAG_ACCOUNT_SELECTION_BOTTOM_SHEET = "AccountSelectionBottomSheet"
    }
}
